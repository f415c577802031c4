package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.ui.FormRouter;

/**
 * Tween callback that animates the loading text while "splash" is the current form, by cycling its
 * trailing dots through three, two and one.
 */
class ScriptLib$1 implements TweenCallback {
    ScriptLib$1() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (FormRouter.currentForm() != null && FormRouter.currentForm().name.equals("splash")) {
            // cycle the number of trailing dots on the loading text
            switch (ScriptLib.loadTime % 3) {
                case 0:
                    ScriptLib.splash.setTexture(new TextTexture(ScriptLib.setString("正在努力加载中...", 0, 24, 0, 0, "center", ScriptLib.COLOR_BLUE_)));
                    break;
                case 1:
                    ScriptLib.splash.setTexture(new TextTexture(ScriptLib.setString("正在努力加载中..", 0, 24, 0, 0, "center", ScriptLib.COLOR_BLUE_)));
                    break;
                default:
                    ScriptLib.splash.setTexture(new TextTexture(ScriptLib.setString("正在努力加载中.", 0, 24, 0, 0, "center", ScriptLib.COLOR_BLUE_)));
                    break;
            }
            // Advance the counter and reschedule, so each callback fires the next frame of the
            // cycle.
            ScriptLib.loadTime++;
            ScriptLib.showload();
        }
    }
}
