// Stand-in for input-mask's MaskedTextChangedListener (com.redmadrobot input-mask, which no registry here serves).
// Masks: "[0..0]" is a run of digit slots, any other character is a literal, e.g. "+7 ([000]) [000]-[00]-[00]".
package com.redmadrobot.inputmask;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.redmadrobot.inputmask.helper.AffinityCalculationStrategy;

import java.util.List;

public class MaskedTextChangedListener implements TextWatcher {
    public static final Companion Companion = new Companion();

    public interface ValueListener {
        void onTextChanged(boolean maskFilled, String extractedValue, String formattedValue);
    }

    public static final class Companion {
        private Companion() {
        }

        public MaskedTextChangedListener installOn(EditText field, String primaryFormat,
                List<String> affineFormats, AffinityCalculationStrategy strategy, ValueListener listener) {
            MaskedTextChangedListener masked =
                    new MaskedTextChangedListener(field, primaryFormat, affineFormats, strategy, listener);
            // This stub only adds the text watcher, while the library's installOn also makes the
            // listener the field's focus listener.
            field.addTextChangedListener(masked);
            return masked;
        }
    }

    private final EditText field;
    private final String primaryFormat;
    private final List<String> affineFormats;
    private final AffinityCalculationStrategy strategy;
    private final ValueListener listener;
    private boolean formatting;

    public MaskedTextChangedListener(EditText field, String primaryFormat, List<String> affineFormats,
            AffinityCalculationStrategy strategy, ValueListener listener) {
        this.field = field;
        this.primaryFormat = primaryFormat;
        this.affineFormats = affineFormats;
        this.strategy = strategy;
        this.listener = listener;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable edit) {
        if (formatting) return;
        String typed = edit.toString();
        Result best = apply(primaryFormat, typed);
        int bestAffinity = strategy.calculateAffinity(typed, best.formatted);
        for (String format : affineFormats) {
            Result result = apply(format, typed);
            int affinity = strategy.calculateAffinity(typed, result.formatted);
            if (affinity > bestAffinity) {
                best = result;
                bestAffinity = affinity;
            }
        }
        // This stub always puts the caret at the end, while the library places it from where the
        // edit happened.
        if (!best.formatted.equals(typed)) {
            formatting = true;
            edit.replace(0, edit.length(), best.formatted);
            formatting = false;
            field.setSelection(best.formatted.length());
        }
        if (listener != null) listener.onTextChanged(best.complete, best.extracted, best.formatted);
    }

    private static final class Result {
        String formatted;
        String extracted;
        boolean complete;
    }

    /** Puts the typed digits into the mask's slots; literals show only before a filled slot or where typed. */
    private static Result apply(String format, String typed) {
        StringBuilder out = new StringBuilder();
        StringBuilder pending = new StringBuilder();
        StringBuilder extracted = new StringBuilder();
        boolean inSlots = false;
        boolean complete = true;
        int i = 0;
        for (int m = 0; m < format.length() && complete; m++) {
            char c = format.charAt(m);
            // This stub makes every character between brackets a required digit slot, while the
            // library also has optional digits (9), letters and alphanumerics.
            if (c == '[' || c == ']') {
                inSlots = c == '[';
            } else if (!inSlots) {
                if (i < typed.length() && typed.charAt(i) == c) {
                    out.append(pending).append(c);
                    pending.setLength(0);
                    i++;
                } else {
                    pending.append(c);
                }
            } else {
                while (i < typed.length() && !Character.isDigit(typed.charAt(i))) i++;
                if (i == typed.length()) {
                    complete = false;
                } else {
                    out.append(pending).append(typed.charAt(i));
                    extracted.append(typed.charAt(i++));
                    pending.setLength(0);
                }
            }
        }
        Result result = new Result();
        result.formatted = out.toString();
        result.extracted = extracted.toString();
        result.complete = complete;
        return result;
    }
}
