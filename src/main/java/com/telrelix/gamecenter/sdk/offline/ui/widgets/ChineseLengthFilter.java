/*
 * Caps input at 6 characters when either the current text or the incoming text has a character
 * from the listed CJK, punctuation or fullwidth blocks, and at 12 otherwise. The cap is rechecked
 * on every edit, so adding one such character shrinks the limit.
 */
package com.telrelix.gamecenter.sdk.offline.ui.widgets;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 根据输入内容是否含中文字符设置最大输入长度
 */
public final class ChineseLengthFilter implements InputFilter {
	
	private int longLimit = 12;
	private int shortLimit = 6;
	private int currentLength;

	private static boolean containsCjk(String str) {
		boolean result = false;
		// Null or empty strings yield false.
		for (int i = 0; str != null && !"".equals(str) && i < str.length(); i++) {
			Character.UnicodeBlock ub = Character.UnicodeBlock.of(str
					.charAt(i));
			if ((ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS)
					|| (ub == Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS)
					|| (ub == Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A)
					|| (ub == Character.UnicodeBlock.GENERAL_PUNCTUATION)
					|| (ub == Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION)
					|| (ub == Character.UnicodeBlock.HALFWIDTH_AND_FULLWIDTH_FORMS)) {
				result = true;
				break;
			}
		}
		return result;
	}

	@Override
	public CharSequence filter(CharSequence sequence, int start, int end,
			Spanned dstSpanned, int dstart, int dend) {
		// 判断已有内容或新输入内容是否含中文字符
		if (containsCjk(dstSpanned.toString())
				|| containsCjk(sequence.toString())) {
			currentLength = shortLimit;
		} else {
			currentLength = longLimit;
		}
		// dlen is the text kept outside the replaced range, and nlen is the room left. Example: 10
		// plain chars plus "xyz" typed at the end gives nlen 2, so "xy" is kept.
		int dlen = dstSpanned.length() - (dend - dstart);
		int nlen = currentLength - dlen;
		// Rejects the edit. Existing text longer than the new cap is kept, but nothing more can be
		// added; for example, 10 chars and then one CJK char gives nlen -4.
		if (nlen <= 0) {
			return "";
		}
		if (nlen >= end - start) {
			// Null accepts the input unchanged.
			return null;
		}
		return sequence.subSequence(start, nlen + start);
	}
}
