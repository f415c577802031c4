/*
 * Tween callback that returns to main, opens gamefight_rank after it, and clears isCloseOverForm
 * once both forms are shown.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$35 implements TweenCallback {
    ScriptLib$35() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        FormRouter.showForm(null, "main", false); // the game and its over form close
        // Opened after main, so it is the form shown last.
        FormRouter.showForm(null, "gamefight_rank");
        ScriptLib.isCloseOverForm = false;
    }
}
