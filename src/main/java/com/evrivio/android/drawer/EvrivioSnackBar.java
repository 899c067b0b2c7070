/*
 * Builds a custom transient bottom bar from an inflated layout whose message text sits higher
 * while the keyboard is open. The static make method inflates the content, wires a callback that
 * animates its vertical scale, and sets the message and duration. It also clears the text's bottom
 * margin when no keyboard is shown. Later, changeKeyboardVisibility finds the same text view
 * through the stored parent and sets that margin to zero or 48 dp, so the two calls must agree on
 * the layout's text id.
 */
package com.evrivio.android.drawer;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.view.ViewCompat;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.evrivio.android.R;
import com.evrivio.android.utils.Utils;

public class EvrivioSnackBar extends BaseTransientBottomBar<EvrivioSnackBar> {

    /**
     * Kept so changeKeyboardVisibility can look up the text view after creation; the lookup by id
     * returns the first matching descendant under this parent.
     */
    private ViewGroup parent;

    protected EvrivioSnackBar(@NonNull ViewGroup parent, @NonNull View content,
                              @NonNull com.google.android.material.snackbar.ContentViewCallback contentViewCallback) {
        super(parent, content, contentViewCallback);
        this.parent = parent;
    }

    public static EvrivioSnackBar make(ViewGroup parent, String message, int duration, boolean isKeyboardShowed) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View content = inflater.inflate(R.layout.evrivio_snackbar, parent, false);
        // The callback animates the inflated content view itself, not the base bar's outer view.
        final EvrivioSnackBar.ContentViewCallback viewCallback =  new EvrivioSnackBar.ContentViewCallback(content);
        final EvrivioSnackBar snackbar = new EvrivioSnackBar(parent, content, viewCallback);
        final TextView textView = content.findViewById(R.id.text);
        textView.setText(message);
        final View view = snackbar.getView();
        // Clearing the outer view's padding leaves all spacing to the inflated layout.
        view.setPadding(0, 0, 0, 0);
        snackbar.setDuration(duration);
        // Only the hidden-keyboard case touches the margin; with the keyboard shown, the margin
        // from the inflated layout is kept.
        if (!isKeyboardShowed) {
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
            layoutParams.bottomMargin = 0;
            textView.setLayoutParams(layoutParams);
        }
        return snackbar;
    }

    public void changeKeyboardVisibility(boolean isKeyboardShowed, Context context) {
        TextView textView = parent.findViewById(R.id.text);
        // Returns without change when no view with that id is found under the parent.
        if (textView == null)
            return;
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) textView.getLayoutParams();
        if (!isKeyboardShowed)
            layoutParams.bottomMargin = 0;
        else
            layoutParams.bottomMargin = (int) Utils.dpToPx(context, 48);
        // Setting the params again makes the view lay out anew so the margin change takes effect.
        textView.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public EvrivioSnackBar setDuration(int duration) {
        // Only delegates to the base; the generic base already returns this bar type, so calls can
        // be chained.
        return super.setDuration(duration);
    }

    /**
     * Grows the content vertically to full height on entry and collapses it to zero height on
     * exit, using the delay and duration passed in by the base bar.
     */
    private static class ContentViewCallback implements BaseTransientBottomBar.ContentViewCallback {
        private View content;

        ContentViewCallback(View content) {
            this.content = content;
        }

        @Override
        public void animateContentIn(int delay, int duration) {
            // The compat animator starts on its own once configured, so no explicit start call is
            // needed.
            ViewCompat.animate(content).scaleY(1f).setDuration(duration).setStartDelay(delay);
        }

        @Override
        public void animateContentOut(int delay, int duration) {
            ViewCompat.animate(content).scaleY(0f).setDuration(duration).setStartDelay(delay);
        }
    }
}
