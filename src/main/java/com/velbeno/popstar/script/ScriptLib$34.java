package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

/**
 * Returns to the PK fight with interface style 1, clearing the fireworks and close-over flags.
 */
class ScriptLib$34 implements TweenCallback {
    ScriptLib$34() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.gamePK_InterStyle = 1;
        ScriptLib.isShowSmallYanHua = false;
        ScriptLib.isCloseOverForm = false;
        // "main" (closing the game) is shown before "gamefight_pk" so the fight form sits on top.
        FormRouter.showForm(null, "main", false); // the game and its over form close
        FormRouter.showForm(null, "gamefight_pk");
    }
}
