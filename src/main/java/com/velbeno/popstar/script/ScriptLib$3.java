package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that only clears ScriptLib.ismove when it fires, holding the enclosing ScriptLib
 * instance.
 */
class ScriptLib$3 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$3(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.ismove = false;
    }
}
