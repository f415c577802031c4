/*
 * Second stage of a delayed effect: starts a one-second tween of type 1 on BestPlayerScore toward
 * target values 1.0 and 1.0, on the shared tween manager.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;

class ScriptLib$15$1 implements TweenCallback {
    final ScriptLib$15 this$0;

    ScriptLib$15$1(ScriptLib$15 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween.to(ScriptLib.BestPlayerScore, 1, 1.0f).target(1.0f, 1.0f).start(Globals.tweenManager);
    }
}
