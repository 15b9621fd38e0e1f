package com.quavonex.common.util;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Drops whitespace from typed or pasted text.
 */
public class BlankFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder();
        boolean changed = false;
        // Only the inserted range start..end is scanned, so whitespace already in dest stays where
        // it is.
        for (int i = start; i < end; i++) {
            char c = source.charAt(i);
            if (Character.isWhitespace(c)) {
                changed = true;
            } else {
                sb.append(c);
            }
        }
        // null keeps the input as it is
        return changed ? sb.toString() : null;
    }
}
