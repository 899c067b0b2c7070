/*
 * Sets up the advertising screen: a horizontal carousel of AdvertisingAdapter pages that snaps one
 * page at a time, a row of five dots marking the current page, a back arrow and two linked text
 * views passed to Utils.setLinkinViews. SnapOnScrollListener asks MySnapHelper which page is
 * snapped while the list scrolls, and on each change the callback repaints the dots.
 */
package com.evrivio.android.more.advertising;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.databinding.ScreenAdvertisingBinding;
import com.evrivio.android.utils.Utils;

import java.util.Arrays;

public class AdvertisingFragment extends EvrivioFragment {
    ScreenAdvertisingBinding binding;
    private View[] views;
    private TextView[] intentViews;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenAdvertisingBinding.inflate(inflater, container, false);
        // Dot order must follow adapter positions, since the snap callback indexes this array
        // directly with the snapped position.
        views = new View[]{binding.first, binding.second, binding.thrid, binding.fourth, binding.fifth};
        intentViews = new TextView[]{binding.aboutDepartmentAdvertising, binding.marketer};
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> {
            getEvrivioActivity().onBackPressed();
        });
        Utils.setLinkinViews(Arrays.asList(intentViews), requireActivity());
        binding.recycler.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setAdapter(new AdvertisingAdapter());
        MySnapHelper snapHelper = new MySnapHelper();
        // NOTIFY_ON_SCROLL reports page changes during the drag rather than after the list
        // settles, so the dot moves as soon as a new page becomes the snap target.
        SnapOnScrollListener snapOnScrollListener = new SnapOnScrollListener(snapHelper,
                SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL, new IOnSnapPositionChangeListener(){

            @Override
            public void onSnapPositionChange(int position) {
                for(View view: views){
                    // Every dot is reset first so exactly one ends up enabled, whichever page was
                    // highlighted before.
                    view.setBackgroundResource(R.drawable.circle_advertising);
                }
                views[position].setBackgroundResource(R.drawable.circle_advertising_enabled);
            }
        });
        snapHelper.attachToRecyclerView(binding.recycler);
        binding.recycler.addOnScrollListener(snapOnScrollListener);
    }
}
