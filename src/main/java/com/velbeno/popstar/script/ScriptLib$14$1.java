package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.GameUtils;

/**
 * Fires after the one-second delay and tweens BestPlayerScore with type 1 over one second.
 */
class ScriptLib$14$1 implements TweenCallback {
    final ScriptLib$14 this$0;

    ScriptLib$14$1(ScriptLib$14 this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        Tween.a(ScriptLib.BestPlayerScore, 1, 1.0f).a(1.0f, 1.0f).a(GameUtils.tweenManager);
    }
}
