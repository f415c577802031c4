/*
 * Tween callback that, when fired, either shows the pending over screen or, after an ended game
 * whose over form is flagged to close, kills all tweens and returns to main.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.ui.FormRouter;

class ScriptLib$12 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$12(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // For any gamePatten other than 0, the pending flag is still cleared even though no form
        // opens.
        if (ScriptLib.gameForm != null && ScriptLib.gameForm.isShowOver) {
            if (ScriptLib.gamePatten == 0) {
                FormRouter.showForm(null, "gameover");
            }
            ScriptLib.gameForm.isShowOver = false;
        } else if (ScriptLib.gameForm != null && ScriptLib.gameForm.gameState == ScriptLib.gameForm.GAME_OVER && ScriptLib.isCloseOverForm) {
            Globals.tweenManager.killAll();
            FormRouter.showForm(null, "main", false, new Object[0]);
            ScriptLib.isCloseOverForm = false;
        }
    }
}
