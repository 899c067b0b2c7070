/*
 * Shows a static description screen whose text comes from a string resource, with touchable spans
 * built by Utils.getSpanTouchIntent. Any string the span helper hands back is parsed as a URI and
 * opened through an ACTION_VIEW intent. The top bar's left icon routes to the host activity's back
 * handling.
 */
package com.evrivio.android.more.pushkin_card;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.databinding.ScreenPushkinCardBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.Utils;

public class PushkinCardFragment extends EvrivioFragment {

    /**
     * Set in onCreateView and read in onViewCreated, so the view must be inflated before any
     * listener is wired.
     */
    ScreenPushkinCardBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenPushkinCardBinding.inflate(inflater, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        Spannable text = Utils.getSpanTouchIntent(getText(R.string.pushkin_card_description),
                new ITransferData<String>() {
                    @Override
                    public void transfer(String s) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(s)));
                    }
                });
        binding.description.setText(text);
        // Without LinkMovementMethod the TextView does not pass touches to clickable spans, so the
        // links would show but never fire.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());

    }
}
