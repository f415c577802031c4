package com.garrilio.lib.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.utils.Array;
import com.garrilio.lib.scene.Component;

/**
 * The stack of open forms. The top form takes the input; every open form is painted, bottom to
 * top. A form is found again by its layout name or its XML id.
 */
public final class FormRouter {
	/**
	 * Index 0 is the bottom form; peek() returns the top one.
	 */
	private static final Array<Dialog2> forms = new Array<Dialog2>();

	public static void init() {
		forms.clear();
	}

	public static Dialog2 showForm(String name) {
		return showForm(null, name, true);
	}

	public static Dialog2 showForm(String cls, String name) {
		return showForm(cls, name, true);
	}

	/**
	 * Opens layout name in the component that class key cls gives (or the form manager's form for
	 * name, or a plain Dialog2), hands it params and puts it on top. keep false closes every open
	 * form first; otherwise an open form of the same name is closed with the forms above it.
	 */
	public static Dialog2 showForm(String cls, String name, boolean keep, Object... params) {
		if (!keep) {
			// Disposed from the top down.
			while (forms.size > 0) {
				forms.pop().dispose();
			}
		} else {
			for (int i = 0; i < forms.size; i++) {
				// Only the lowest open form with this name is looked for. It and every form above
				// it are closed before reopening.
				if (forms.get(i).name.equals(name)) {
					while (forms.size > i) {
						forms.pop().dispose();
					}
					break;
				}
			}
		}
		// When the class key gives no component, the layout is parsed on its own.
		Component custom = cls == null ? null : Component.customComponent(null, cls);
		Dialog2 form = (Dialog2) (custom == null ? Component.parseXml(name) : Component.parseXml(custom, name));
		if (form == null) {
			Gdx.app.error("FormRouter", "can't open form " + name);
			return null;
		}
		// An empty XML name takes the layout name, so later same-name lookups find this form.
		if (form.name.length() == 0) {
			form.name = name;
		}
		// Params are passed before the form is pushed and entered, so _enter already sees them.
		form.recvParams(params);
		if (forms.size > 0) {
			// The previous top form is paused, not disposed; close() resumes it.
			forms.peek().pause();
		}
		forms.add(form);
		form._enter();
		return form;
	}

	public static Dialog2 currentForm() {
		return forms.size == 0 ? null : forms.peek();
	}

	/** Closes the topmost open form whose XML id is id; nothing when none is open. */
	public static void close(int id) {
		for (int i = forms.size - 1; i >= 0; i--) {
			if (forms.get(i).id == id) {
				close(forms.get(i));
				return;
			}
		}
	}

	public static void close(Dialog2 form) {
		// Read before removal, because currentForm() changes once the form is removed.
		boolean top = form == currentForm();
		if (forms.removeValue(form, true)) {
			form.dispose();
			// Closing a form below the top leaves the top form running as it is.
			if (top && forms.size > 0) {
				forms.peek().resume();
				forms.peek()._enter();
			}
		}
	}

	/** The back key, run on the GL thread: the top form's onBack code, or it closes. */
	public static void handleBack() {
		// Posted so the back action runs on the GL thread, not the caller's thread.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				back();
			}
		});
	}

	private static void back() {
		Dialog2 form = currentForm();
		if (form != null) {
			form.back();
		}
	}

	public static void render(SpriteBatch batch) {
		// Loops over a copy, so run() may open or close forms without disturbing this loop.
		for (Dialog2 form : forms.toArray(Dialog2.class)) {
			if (form.isValid()) {
				form.run();
				form.paint(batch);
			}
		}
	}
}
