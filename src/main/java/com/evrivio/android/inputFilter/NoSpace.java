package com.evrivio.android.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * для запрета ввода пробела в поле ввода
 * применять:
 * etLogin.setFilters(new InputFilter[]{new NoSpace()});
 */

public class NoSpace implements InputFilter {
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Only an insertion of exactly one space is dropped. Returning null keeps any other input
        // unchanged.
        if (source.equals(" ")) return "";
        return null;
    }
}
