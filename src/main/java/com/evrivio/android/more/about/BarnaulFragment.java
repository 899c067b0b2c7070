/*
 * Shows the screen held by ScreenAboutBarnaulBinding. onCreateView inflates the binding without
 * attaching it, because the fragment system attaches the returned root. onViewCreated then wires
 * the top bar's left icon to go back.
 */
package com.evrivio.android.more.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenAboutBarnaulBinding;

public class BarnaulFragment extends EvrivioFragment {
    /**
     * Assigned in onCreateView and read in onViewCreated, so that call order is required.
     */
    ScreenAboutBarnaulBinding binding;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenAboutBarnaulBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back icon hands off to the activity's own back handling.
        binding.topBar.leftIcon.setOnClickListener(v -> {
            getEvrivioActivity().onBackPressed();
        });
    }
}
