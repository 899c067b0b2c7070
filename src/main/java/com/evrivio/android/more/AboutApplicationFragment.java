/*
 * Builds the about-application screen from its view binding when the view is created. The back
 * icon returns through the host activity, the developer area opens a site link, and the version
 * line is filled in.
 */
package com.evrivio.android.more;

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
import com.evrivio.android.databinding.ScreenAboutApplicationBinding;
import com.evrivio.android.utils.ToolbarUtils;

import java.util.Calendar;

public class AboutApplicationFragment extends EvrivioFragment {

    ScreenAboutApplicationBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root to the
        // container itself.
        binding = ScreenAboutApplicationBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        binding.esystemArea.setOnClickListener(v -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.developer_link_site)))));
        // The format resource gets two arguments: the literal version text and the current
        // calendar year from the device clock, so the shown year follows the device date.
        binding.versionApplication.setText(getString(R.string.version_application, "2.1.16", String.valueOf(Calendar.getInstance().get(Calendar.YEAR))));
        ToolbarUtils.setCollapseSpaceChecker(binding.nestedScrollView, binding.appBar, binding.collapsingToolbarLayout, binding.nestedConstruct, requireContext());
    }
}
