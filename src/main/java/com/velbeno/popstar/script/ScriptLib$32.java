package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.scene.Component;
import com.garrilio.lib.scene.TextTexture;
import com.garrilio.lib.tables.SystemHelper;
import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.LauncherListener;

/**
 * One tick of the over-screen countdown. When fired, it decrements gameOverTime and plays a sound,
 * but only if an over form is showing and no payment is in progress. It writes the value into the
 * label for the current gameOver_Style. It then either runs timeOverDo or calls updateCountTime
 * again with the same component.
 */
class ScriptLib$32 implements TweenCallback {
    private final Component val$overComponent;

    ScriptLib$32(Component component) {
        this.val$overComponent = component;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Cleared on every tick, before any check.
        ScriptLib.isPlayFireworks = false;
        // Counts down only while gameover, fight_pk_over or fight_rank_over is the current form
        // and isInPayment is false. Otherwise the unchanged value is just redisplayed.
        if (!(ScriptLib.isInPayment || FormRouter.currentForm() == null || (!FormRouter.currentForm().name.equals("gameover") && !FormRouter.currentForm().name.equals("fight_pk_over") && !FormRouter.currentForm().name.equals("fight_rank_over")))) {
            SystemHelper.playEffect(LauncherListener.EFF_OVER_CONTINUE);
            ScriptLib.gameOverTime--;
        }
        // Style 0 writes to overTime, 1 to pk_over_time, and any other value to rank_over_time. A
        // null label or texture is skipped.
        if (ScriptLib.gameOver_Style == 0) {
            if (!(ScriptLib.overTime == null || ((TextTexture) ScriptLib.overTime.texture) == null)) {
                ((TextTexture) ScriptLib.overTime.texture).setText(String.valueOf(ScriptLib.gameOverTime));
            }
        } else if (ScriptLib.gameOver_Style == 1) {
            if (!(ScriptLib.pk_over_time == null || ((TextTexture) ScriptLib.pk_over_time.texture) == null)) {
                ((TextTexture) ScriptLib.pk_over_time.texture).setText(String.valueOf(ScriptLib.gameOverTime));
            }
        } else if (!(ScriptLib.rank_over_time == null || ((TextTexture) ScriptLib.rank_over_time.texture) == null)) {
            ((TextTexture) ScriptLib.rank_over_time.texture).setText(String.valueOf(ScriptLib.gameOverTime));
        }
        // At 0 or below, timeOverDo runs and updateCountTime is not called again. For example, a
        // counting tick at 1 drops the value to 0 and stops here.
        if (ScriptLib.gameOverTime <= 0) {
            ScriptLib.timeOverDo();
        } else {
            ScriptLib.updateCountTime(this.val$overComponent);
        }
    }
}
