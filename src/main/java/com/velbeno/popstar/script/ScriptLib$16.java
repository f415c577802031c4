/*
 * First stage of a three-step sequence for one component. It waits through a two-second
 * TweenSequence, then the move tween runs, and finally the component is disposed and removed.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.tween.TweenSequence;

class ScriptLib$16 implements TweenCallback {
    private final Component val$com;

    ScriptLib$16(Component component) {
        this.val$com = component;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        TweenSequence.create(new Component(null), 2.0f).setCallback(new ScriptLib$16$1(this, this.val$com));
    }
}
