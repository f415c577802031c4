/*
 * Starts a one-second TweenSequence on a new Component built from null. It hands the sequence the
 * nested callback, which runs when the sequence calls back.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class ScriptLib$14 implements TweenCallback {
    ScriptLib$14() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        TweenSequence.create(new Component(null), 1.0f).setCallback(new ScriptLib$14$1(this));
    }
}
