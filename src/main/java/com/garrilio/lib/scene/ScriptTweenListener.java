/*
 * Tween callback that ignores event type and source and, on every event, only calls
 * ScriptSync.begin() then ScriptSync.end().
 */
package com.garrilio.lib.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.garrilio.lib.engine.ScriptSync;

final class ScriptTweenListener implements TweenCallback {
    final DialogController owner;

    ScriptTweenListener(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(int type, BaseTween source) {
        ScriptSync.begin();
        ScriptSync.end();
    }
}
