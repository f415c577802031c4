/*
 * Holds localized strings parsed from XML, either the "localize.xml" asset or a supplied stream.
 * They sit in a map from a "language_country" key to a table of string keys and text. The first
 * getInstance call creates the singleton and parses the XML; later calls return it and ignore
 * their arguments. getString looks a key up in the current locale's table, falling back to the
 * en_US table.
 */
package com.telrelix.gamecenter.sdk.offline.util;

import android.content.Context;
import android.util.Xml;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Locale;

import org.xmlpull.v1.XmlPullParser;

public final class LocalizeManager {
	private static LocalizeManager instance = null;
	private Context context = null;
	private HashMap translations = new HashMap();
	private String currentLanguage = null;

	private LocalizeManager(Context context) {
		this.context = context;
		try {
			parseXml(context.getAssets().open("localize.xml"));
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	private LocalizeManager(Context context, InputStream stream) {
		this.context = context;
		parseXml(stream);
	}

	public static LocalizeManager getInstance(Context context) {
		if (instance == null) {
			instance = new LocalizeManager(context);
		}
		return instance;
	}

	public static LocalizeManager getInstance(Context context,
			InputStream stream) {
		if (instance == null) {
			instance = new LocalizeManager(context, stream);
		}
		return instance;
	}

	private void parseXml(InputStream stream) {
		XmlPullParser parser = Xml.newPullParser();
		try {
			parser.setInput(stream, "UTF-8");
			int eventType = parser.getEventType();
			HashMap langMap = null;
			// 1 and 2 are XmlPullParser END_DOCUMENT and START_TAG; all other events are skipped.
			while (eventType != 1) {
				switch (eventType) {
				case 2:
					if (parser.getName().equals("language")) {
						langMap = new HashMap();
						// Attributes are read by position, language first and country second, so
						// "zh" and "CN" form "zh_CN".
						String iso3Language = parser.getAttributeValue(0);
						String iso3Country = parser.getAttributeValue(1);
						String key = iso3Language + "_" + iso3Country;
						this.translations.put(key, langMap);
					} else if (parser.getName().equals("key")) {
						String attrKey = parser.getAttributeValue(0);
						// Moves to the element's text. A key element that comes before any
						// language element hits a null langMap, and the catch ends parsing there.
						parser.next();
						langMap.put(attrKey, parser.getText());
					}
					break;
				default:
					break;
				}
				eventType = parser.next();
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public final String getString(String key) {
		String lang = null;
		if (this.currentLanguage != null) {
			lang = this.currentLanguage;
		} else {
			Locale locale = Locale.getDefault();
			String iso3Language = locale.getLanguage();
			locale = Locale.getDefault();
			String iso3Country = locale.getCountry();
			// Built from the default Locale's language and country codes, in the same form as the
			// translation keys.
			lang = iso3Language + "_" + iso3Country;
		}
		if (!this.translations.containsKey(lang)) {
			// Locale.US.toString() is "en_US", so that table must exist; a key missing from the
			// chosen table returns null.
			lang = Locale.US.toString();
		}
		HashMap langMap = (HashMap) this.translations.get(lang);
		return (String) langMap.get(key);
	}
}
