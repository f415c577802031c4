package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

/**
 * Tween callback that, when fired, hands the component captured at construction to
 * ScriptLib.updateCountTime.
 */
class ScriptLib$31 implements TweenCallback {
    /**
     * The component given to the constructor, passed on unchanged on every firing.
     */
    private final Component val$overComponent;

    ScriptLib$31(Component component) {
        this.val$overComponent = component;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.updateCountTime(this.val$overComponent);
    }
}
