/*
 * Tween callback that, when fired, opens the gameover form for gamePatten 0 if the game form has
 * an over screen pending. It then clears that pending flag in every pattern.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$13 implements TweenCallback {
    ScriptLib$13() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (ScriptLib.gameForm != null && ScriptLib.gameForm.isShowOver) {
            if (ScriptLib.gamePatten == 0) {
                FormRouter.showForm(null, "gameover");
            }
            ScriptLib.gameForm.isShowOver = false;
        }
    }
}
