package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;
import com.velbeno.popstar.PaymentLib;
import com.velbeno.popstar.PersonalData;

/**
 * Restart from the over form: closes form 14 (gameover), restores the level and charges gameOverRestar
 * crystals.
 */
class ScriptLib$33 implements TweenCallback {
    ScriptLib$33() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        FormRouter.close(14);
        ScriptLib.isCloseOverForm = false;
        // gameForm must be non-null here; the crystal charge happens only after the restore.
        ScriptLib.gameForm.resumeLevelData();
        PersonalData.updatePersonCrytal(-PaymentLib.gameOverRestar, null);
        PaymentLib.addPlace("1", PaymentLib.ItemID_RESTAR, null, null);
    }
}
