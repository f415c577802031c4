package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.ui.FormRouter;

/**
 * Tween callback that settles shared state according to buyCrytalStyle and then resets that style
 * to 0. For style 1 with isMessageStyle_over set, an expired countdown can return to main. Any
 * other style except 2 opens the over form pending for the current gamePatten.
 */
class ScriptLib$25 implements TweenCallback {
    ScriptLib$25() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        // Cleared unconditionally, before either branch is chosen.
        ScriptLib.isMainGift = false;
        if (ScriptLib.buyCrytalStyle == 1) {
            if (ScriptLib.isMessageStyle_over) {
                // Navigation happens only when the countdown is at or below 0 and gameOver_Style
                // is 0. Other styles only clear isCloseOverForm here.
                if (ScriptLib.gameOverTime <= 0) {
                    ScriptLib.isCloseOverForm = false;
                    if (ScriptLib.gameOver_Style == 0) {
                        Globals.tweenManager.killAll();
                        FormRouter.showForm(null, "main", false, new Object[0]);
                    }
                }
                ScriptLib.isInOverFrom = true;
                ScriptLib.isInPayment = false;
            }
            ScriptLib.isMessageStyle_over = false;
        } else if (ScriptLib.buyCrytalStyle != 2 && ScriptLib.gameForm != null && ScriptLib.gameForm.isShowOver) {
            if (ScriptLib.gamePatten == 0) {
                FormRouter.showForm(null, "gameover");
            }
            // gamePatten 1 opens fight_pk_over and 2 opens fight_rank_over. Any other value except
            // 0 opens nothing but still clears isShowOver.
            if (ScriptLib.gamePatten == 1) {
                FormRouter.showForm(null, "fight_pk_over");
            } else if (ScriptLib.gamePatten == 2) {
                FormRouter.showForm(null, "fight_rank_over");
            }
            ScriptLib.gameForm.isShowOver = false;
        }
        // Reset on every path, so the next firing starts from style 0.
        ScriptLib.buyCrytalStyle = 0;
    }
}
