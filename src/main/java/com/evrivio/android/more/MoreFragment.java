/*
 * Shows the "more" menu as a vertical list and picks the menu variant by the current city. The
 * adapter is kept in a field and built only once. When the view is recreated, that same adapter,
 * and so the list chosen the first time, is attached to the new RecyclerView.
 */
package com.evrivio.android.more;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.Const;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenMoreBinding;

public class MoreFragment extends EvrivioFragment {

    ScreenMoreBinding binding;
    private MoreAdapter adapter;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenMoreBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The top-left icon here opens the options menu instead of going back.
        binding.topBar.leftIcon.setOnClickListener(clickedView -> getEvrivioActivity().openOptionsMenu());
        binding.recyclerMore.setLayoutManager(new LinearLayoutManager(getContext()));
        // For Const.CITY_BIYSK the list without the VIP row is used; every other city gets the
        // full list. Since this runs only while adapter is null, a later city change does not swap
        // the list.
        if (adapter == null)
            adapter = new MoreAdapter(
                    getApp().getCityState() == Const.CITY_BIYSK
                        ? BuilderMoreItem.createMoreItemsWithoutVip()
                        : BuilderMoreItem.createAllMoreItems(),
                    getEvrivioActivity().getFragmentChangeListener()
            );
        binding.recyclerMore.setAdapter(adapter);
    }
}
