package com.evrivio.android.inputFilter;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * не позволяет начинать с пробела
 * применять:
 * etLogin.setFilters(new InputFilter[]{new NoStartSpace()});
 */

public class NoStartSpace implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // Drops a single space inserted at position 0. Spaces typed elsewhere, or longer
        // insertions, are kept.
        if (dstart == 0 && source.equals(" ")) return "";
        return null;
    }
}
