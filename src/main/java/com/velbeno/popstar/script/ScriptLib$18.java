package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

/**
 * Tween callback that opens the fight_rank_over form when it fires. It keeps a reference to the
 * enclosing ScriptLib instance.
 */
class ScriptLib$18 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$18(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        FormRouter.showForm(null, "fight_rank_over");
    }
}
