/*
 * InputFilter that accepts only digit insertions and trims them so the field stays within
 * maxLength characters.
 */
package com.mirilor.android.cn.widget;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.text.StringsKt;

public final class DigitsLengthFilter implements InputFilter {
    public final int maxLength;

    /**
     *
     * @param maxLength: digits length max
     */
    public DigitsLengthFilter(int maxLength) {
        this.maxLength = maxLength;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String empty = "";
        String text;
        if (source == null || (text = source.toString()) == null) {
            text = "";
        }
        // Once the field holds maxLength characters, every edit is refused, even one that replaces
        // a selection. A non-digit anywhere in the inserted text rejects the whole insertion.
        if (String.valueOf(dest).length() < maxLength) {
            // 只接受数字
            for (int i = 0; i < text.length(); i++) {
                if (!StringsKt.contains("0123456789", String.valueOf(text.charAt(i)), false)) {
                    return empty;
                }
            }
            // This is the room left once the replaced range is removed: with maxLength 6, field
            // "1234" and "5678" pasted, keep is 2 and "56" is inserted.
            int keep = maxLength - (String.valueOf(dest).length() - (dend - dstart));
            if (text.length() > keep) {
                return text.substring(0, keep);
            }
            return text;
        }
        return empty;
    }
}
