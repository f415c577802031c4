/*
 * Middle stage: starts a one-second tween of type 0 on the captured component toward target values
 * 800 and 240. It attaches the stage that disposes and removes the component.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.scene.Component;

class ScriptLib$16$1 implements TweenCallback {
    /**
     * Received from the first stage and passed on unchanged to the last one.
     */
    private final Component val$com;
    final ScriptLib$16 this$0;

    ScriptLib$16$1(ScriptLib$16 this$0, Component component) {
        this.this$0 = this$0;
        this.val$com = component;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ((Tween) Tween.to(this.val$com, 0, 1.0f).target(800.0f, 240.0f).start(Globals.tweenManager)).setCallback(new ScriptLib$16$1$1(this, this.val$com));
    }
}
