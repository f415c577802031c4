/*
 * Tween callback that moves the game on from its finished state when it fires, then has the game
 * form run SaveEffect whenever a game form exists.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$11 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$11(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // A pending over screen takes priority. The flag is cleared even when gamePatten is not 0
        // and no form opens, so a later firing will not try again.
        if (ScriptLib.gameForm != null && ScriptLib.gameForm.isShowOver) {
            if (ScriptLib.gamePatten == 0) {
                FormRouter.showForm(null, "gameover");
            }
            ScriptLib.gameForm.isShowOver = false;
        } else if (!(ScriptLib.gameForm == null || ScriptLib.gameForm.gameState != ScriptLib.gameForm.GAME_OVER || !ScriptLib.isCloseOverForm)) {
            Globals.tweenManager.killAll();
            FormRouter.showForm(null, "main", false, new Object[0]);
            ScriptLib.isCloseOverForm = false;
        }
        // Runs whichever branch above was taken, including when neither was.
        if (ScriptLib.gameForm != null) {
            ScriptLib.gameForm.SaveEffect();
        }
    }
}
