/*
 * Tween callback whose event handler does nothing when fired; it only keeps a reference to the
 * enclosing ScriptLib instance.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

class ScriptLib$10 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$10(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
    }
}
