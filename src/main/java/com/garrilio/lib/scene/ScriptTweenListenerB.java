/*
 * Behaves like ScriptTweenListener: each tween event, whatever its type or source, runs
 * ScriptSync.begin() followed by ScriptSync.end().
 */
package com.garrilio.lib.scene;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;
import com.garrilio.lib.engine.ScriptSync;

final class ScriptTweenListenerB implements TweenCallback {
    final DialogController owner;

    ScriptTweenListenerB(DialogController owner) {
        this.owner = owner;
    }

    @Override
    public final void onEvent(int type, BaseTween source) {
        ScriptSync.begin();
        ScriptSync.end();
    }
}
