package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;

/**
 * Tween callback that restores the game form's level data, clears isInOverFrom, charges
 * PaymentLib.gameOverRestar crystals and records the ItemID_RESTAR place call, in that order.
 */
class ScriptLib$30 implements TweenCallback {
    final ScriptLib this$0;

    ScriptLib$30(ScriptLib this$0) {
        this.this$0 = this$0;
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        ScriptLib.gameForm.resumeLevelData();
        ScriptLib.isInOverFrom = false;
        // The amount is negated, so a gameOverRestar of 5 updates crystals by -5.
        PersonalData.updatePersonCrytal(-PaymentLib.gameOverRestar, null);
        PaymentLib.addPlace("1", PaymentLib.ItemID_RESTAR, null, null);
    }
}
