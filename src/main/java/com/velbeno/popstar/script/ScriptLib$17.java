package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

/**
 * Tween callback that opens the fight_pk_over form when it fires. It keeps a reference to the
 * enclosing ScriptLib instance.
 */
class ScriptLib$17 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$17(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        FormRouter.showForm(null, "fight_pk_over");
    }
}
