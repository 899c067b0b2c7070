/*
 * Shows the discount program description with tappable links, plus a back icon that returns
 * through the host activity.
 */
package com.evrivio.android.more;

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
import com.evrivio.android.databinding.ScreenDiscountProgramBinding;
import com.evrivio.android.utils.Utils;

public class DiscountProgramFragment extends EvrivioFragment {

    ScreenDiscountProgramBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenDiscountProgramBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(view1 -> getEvrivioActivity().onBackPressed());
        // getSpanTouchIntent receives the description text and a callback that gets the URL of the
        // touched link. Each URL is opened with an ACTION_VIEW intent, so whichever app handles
        // that URL is started.
        Spannable spanText = Utils.getSpanTouchIntent(
                getText(R.string.discount_program_description),
                (url) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)))
        );

        binding.description.setText(spanText);
        // Without LinkMovementMethod the spans would still render, but taps on them would not
        // reach the callback.
        binding.description.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
