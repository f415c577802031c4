/*
 * Handles the outcome of the name input. On type 0 it filters the entered name, rejects it if it
 * is over five characters, and otherwise asks the server to update the nickname. On success it
 * stores and redraws the name. Type 1 only ends the edit, and isChangeName is false on every path
 * out.
 */
package com.velbeno.popstar.script;

import aurelienribon.tweenengine.BaseTween;
import aurelienribon.tweenengine.TweenCallback;

import com.garrilio.lib.HlgeActivity;
import com.garrilio.lib.scene.TextTexture;
import com.velbeno.popstar.PersonalData;
import com.velbeno.popstar.SeiverData;

class ScriptLib$73 implements TweenCallback {
	final ScriptLib lib;

	ScriptLib$73(ScriptLib lib) {
		this.lib = lib;
	}

	@Override
	public void onEvent(int type, BaseTween<?> source) {

		switch (type) {
		case 0:

			if (HlgeActivity.text != null) {
				String newName = HlgeActivity.text.trim();
				// The library's hint field collects the filtered name, so it is reset first to
				// keep earlier text from carrying over.
				this.lib.hint = "";
				int textLength = newName.length();
				// Drop emoji characters from the entered name
				for (int i = 0; i < textLength; i++) {
					char textChar = newName.charAt(i);
					if (!ScriptLib.isEmojiCharacter(textChar))
						this.lib.hint += textChar;
				}
				// Length is counted after emoji removal, so a 7-character input holding 2 emoji
				// passes at 5. An over-long name is cut to 5 in hint, but nothing is sent to the
				// server.
				if (this.lib.hint.length() > 5) {
					this.lib.hint = this.lib.hint.substring(0, 5);
					HlgeActivity.setMessage("长度超出限制");
					ScriptLib.isChangeName = false;
					return;
				}
				// The local name, saved data and label change only when updateNickName returns
				// true; otherwise the old name stays.
				if (SeiverData.updateNickName(this.lib.hint)) {
					PersonalData.personName = this.lib.hint;
					PersonalData.saveInitPerson();
					ScriptLib.center_person_name.setTexture(new TextTexture(
							ScriptLib.setString("名称：" + PersonalData.personName, 0, 24, 0, 0, "left", ScriptLib.PERSON_NAME_COLOR)));
				}
				ScriptLib.isChangeName = false;
			}
			break;
		case 1:
			ScriptLib.isChangeName = false;
			break;
		}
		ScriptLib.isChangeName = false;
	}
}
