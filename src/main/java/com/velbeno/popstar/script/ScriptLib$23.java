package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that, when fired, runs ScriptLib.eff_HuXi on the giftOK component, holding the
 * enclosing ScriptLib instance.
 */
class ScriptLib$23 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$23(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.eff_HuXi(ScriptLib.giftOK);
    }
}
