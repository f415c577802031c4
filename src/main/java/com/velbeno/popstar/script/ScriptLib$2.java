package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

/**
 * Tween callback that, when fired, disables the main_option, main_help, main_more and _kefu
 * components with setValid(false). It then clears the shared ismove flag.
 */
class ScriptLib$2 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$2(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.main_option.setValid(false);
        ScriptLib.main_help.setValid(false);
        ScriptLib.main_more.setValid(false);
        ScriptLib._kefu.setValid(false);
        ScriptLib.ismove = false;
    }
}
