/*
 * Last stage of the component's sequence: disposes the captured component and then removes it from
 * the game form's displayables, in that order.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;

class ScriptLib$16$1$1 implements TweenCallback {
    /**
     * The same component that was passed down from the first stage, through the move stage.
     */
    private final Component val$com;
    final ScriptLib$16$1 this$0;

    ScriptLib$16$1$1(ScriptLib$16$1 this$0, Component component) {
        this.this$0 = this$0;
        this.val$com = component;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        this.val$com.dispose();
        ScriptLib.gameForm.rmDisplayable(this.val$com);
    }
}
