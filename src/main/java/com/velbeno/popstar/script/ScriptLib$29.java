package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that passes the overTime component to ScriptLib.updateOverTime and then sets
 * gameOver_Style to 0, in that order.
 */
class ScriptLib$29 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$29(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.updateOverTime(ScriptLib.overTime);
        ScriptLib.gameOver_Style = 0;
    }
}
