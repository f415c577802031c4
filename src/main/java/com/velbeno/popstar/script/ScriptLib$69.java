/*
 * Periodic check for the intertitle form that runs only while inter display isn't stopped, none is
 * present and some form is current. On the two fight forms it counts down checkShowInterTime and
 * opens intertitle at zero. It then calls checkShowInter() again unless gameform is current.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.ui.FormRouter;

class ScriptLib$69 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$69(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {
		if ((!ScriptLib.isStopInterTime) && (!ScriptLib.isHasInter) && (FormRouter.currentForm() != null)) {
			if ((FormRouter.currentForm().name.equals("gamefight_pk"))
					|| (FormRouter.currentForm().name.equals("gamefight_rank"))) {
				// After firing, the counter is reset and then decremented below, so it fires once
				// every CHECK_SHOW_INTER_TIME calls; with 3 it fires on every third call.
				if (ScriptLib.checkShowInterTime <= 0) {
					ScriptLib.checkShowInterTime = ScriptLib.CHECK_SHOW_INTER_TIME;
					FormRouter.showForm(null, "intertitle");
				}
				ScriptLib.checkShowInterTime -= 1;
			}
			// While gameform is current, checkShowInter() is not called from here.
			if (!FormRouter.currentForm().name.equals("gameform"))
				this.lib.checkShowInter();
		}
	}
}
