package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.PaymentLib;

/**
 * Tween callback that, when fired, calls PaymentLib.setPaymentID with 2, 0, 0. What that ID
 * selects is decided inside PaymentLib.
 */
class ScriptLib$27 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$27(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        PaymentLib.setPaymentID(2, 0, 0);
    }
}
