/*
 * Shows one onboarding page with an icon, a title, a message and a logo. Its values are passed
 * through the fragment's arguments bundle, so the fragment can be recreated with the same content.
 */
package com.evrivio.android.onboarding;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.evrivio.android.databinding.FragmentOnboardingOneBinding;

public class SampleSlide extends Fragment {

    private static final String ARG_LAYOUT_ICON_ID = "layoutIconId";
    private static final String ARG_LAYOUT_TITLE_ID = "layoutTitleId";
    private static final String ARG_LAYOUT_TEXT_ID = "layoutTextId";
    private static final String ARG_LAYOUT_PAGE_ID = "layoutPageId";

    private int layoutIconId;
    private String layoutTitle;
    private String layoutText;
    private int layoutPageId;
    FragmentOnboardingOneBinding binding;

    /**
     * Builds the slide only through its arguments, because Android restores a recreated fragment
     * from these arguments, not from constructor parameters.
     */
    static SampleSlide createSlide(int layoutPageId, int layoutIconId, String layoutTitle, String layoutText) {
        SampleSlide sampleSlide = new SampleSlide();

        Bundle args = new Bundle();
        args.putInt(ARG_LAYOUT_ICON_ID, layoutIconId);
        args.putString(ARG_LAYOUT_TITLE_ID, layoutTitle);
        args.putString(ARG_LAYOUT_TEXT_ID, layoutText);
        args.putInt(ARG_LAYOUT_PAGE_ID, layoutPageId);
        sampleSlide.setArguments(args);

        return sampleSlide;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fields are read only when the icon, title and text keys are all present. The page id
        // is not checked, and if it is missing, getInt returns 0.
        if (getArguments() != null
                && getArguments().containsKey(ARG_LAYOUT_ICON_ID)
                && getArguments().containsKey(ARG_LAYOUT_TITLE_ID)
                && getArguments().containsKey(ARG_LAYOUT_TEXT_ID)) {
            layoutIconId = getArguments().getInt(ARG_LAYOUT_ICON_ID);
            layoutTitle = getArguments().getString(ARG_LAYOUT_TITLE_ID);
            layoutText = getArguments().getString(ARG_LAYOUT_TEXT_ID);
            layoutPageId = getArguments().getInt(ARG_LAYOUT_PAGE_ID);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentOnboardingOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.imageViewCenter.setImageResource(layoutIconId);
        binding.textViewTitle.setText(layoutTitle);
        binding.textViewMessage.setText(layoutText);
        // Only page 1 keeps the logo. INVISIBLE hides it but keeps its space, so the other parts
        // stay in the same place on every page.
        if (layoutPageId != 1) {
            binding.imageViewLogo.setVisibility(View.INVISIBLE);
        }
    }


}
