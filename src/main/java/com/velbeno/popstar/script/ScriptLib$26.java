package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that, when fired, runs ScriptLib.eff_HuXi on messageOK and then on message_zen,
 * in that order.
 */
class ScriptLib$26 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$26(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.eff_HuXi(ScriptLib.messageOK);
        ScriptLib.eff_HuXi(ScriptLib.message_zen);
    }
}
