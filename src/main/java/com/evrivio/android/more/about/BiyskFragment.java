/*
 * Shows the Biysk about screen: the top bar's left icon goes back through the host activity, and
 * the rules view opens the link_biysk string as a URL in whatever app handles ACTION_VIEW.
 */
package com.evrivio.android.more.about;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.databinding.ScreenAboutBiyskBinding;

public class BiyskFragment extends EvrivioFragment {
    ScreenAboutBiyskBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenAboutBiyskBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> {
            getEvrivioActivity().onBackPressed();
        });

        // The URL is read from string resources at tap time, so changing the address only needs
        // the resource edited.
        binding.rules.setOnClickListener(v-> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.link_biysk)))));
    }
}
