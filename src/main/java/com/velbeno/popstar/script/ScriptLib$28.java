package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.Globals;
import com.garrilio.lib.ui.FormRouter;

/**
 * Tween callback that settles game-over state according to buyCrytalStyle and then resets that
 * style to 0. With style 1 and isMessageStyle_over set, an expired countdown returns to main. For
 * gameOver_Style 1 or 2 it also opens the matching fight form. Any other style except 2 opens the
 * over form pending for the current gamePatten.
 */
class ScriptLib$28 implements TweenCallback {
    ScriptLib$28() {
    }

    @Override
    public void onEvent(int type, BaseTween<?> source) {
        if (ScriptLib.buyCrytalStyle == 1) {
            if (ScriptLib.isMessageStyle_over) {
                // A gameOverTime of 0 or less means the countdown ran out. A positive value skips
                // the navigation but still sets the two flags below.
                if (ScriptLib.gameOverTime <= 0) {
                    ScriptLib.isCloseOverForm = false;
                    if (ScriptLib.gameOver_Style == 0) {
                        Globals.tweenManager.killAll();
                        FormRouter.showForm(null, "main", false, new Object[0]);
                    } else if (ScriptLib.gameOver_Style == 1) {
                        FormRouter.showForm(null, "main", false, new Object[0]);
                        FormRouter.showForm(null, "gamefight_pk");
                    } else if (ScriptLib.gameOver_Style == 2) {
                        FormRouter.showForm(null, "main", false, new Object[0]);
                        FormRouter.showForm(null, "gamefight_rank");
                    }
                }
                // Set whenever isMessageStyle_over was true, whether or not the countdown had
                // expired.
                ScriptLib.isInOverFrom = true;
                ScriptLib.isInPayment = false;
            }
            ScriptLib.isMessageStyle_over = false;
        } else if (ScriptLib.buyCrytalStyle != 2 && ScriptLib.gameForm != null && ScriptLib.gameForm.isShowOver) {
            if (ScriptLib.gamePatten == 0) {
                FormRouter.showForm(null, "gameover");
            }
            if (ScriptLib.gamePatten == 1) {
                FormRouter.showForm(null, "fight_pk_over");
            } else if (ScriptLib.gamePatten == 2) {
                FormRouter.showForm(null, "fight_rank_over");
            }
            ScriptLib.gameForm.isShowOver = false;
        }
        // Reset on every path, so each firing starts from style 0.
        ScriptLib.buyCrytalStyle = 0;
    }
}
