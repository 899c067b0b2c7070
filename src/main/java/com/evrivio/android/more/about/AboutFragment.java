/*
 * Builds the About screen: a back arrow that returns through the host activity, a three-column
 * grid of cinema items whose taps open a per-city screen, a two-column grid of items with no tap
 * handling, and a set of text views passed to Utils.setLinkinViews. onCreateView inflates the
 * binding and collects those text views into intentViews, which onViewCreated then reads, so the
 * two must run in that order.
 */
package com.evrivio.android.more.about;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenAboutBinding;
import com.evrivio.android.more.BuilderMoreItem;
import com.evrivio.android.more.model.DTOHorizontalItem;
import com.evrivio.android.utils.Utils;

import java.util.Arrays;

public class AboutFragment extends EvrivioFragment {
    ScreenAboutBinding binding;
    private TextView[] intentViews;
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenAboutBinding.inflate(inflater, container, false);
        // Collected here so the array exists before onViewCreated hands it to
        // Utils.setLinkinViews; a new linked text view in the layout must be added here too.
        intentViews = new TextView[]{binding.questionsAndSuggestions, binding.cinemasBranaul,
        binding.cinemasBiysk, binding.cinemasNovosibirsk, binding.officesBranaul, binding.officesBiysk, binding.officesNovosibirsk};
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> {
            getEvrivioActivity().onBackPressed();
        });
        binding.firstHorizontalRecycler.setLayoutManager(new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false));
        // Maps the tapped item's cinema id to a screen: NOVOSIBIRSK and BIYSK have their own
        // branches, and any other id, including BARNAUL, falls through to ABOUT_BARNAUL.
        binding.firstHorizontalRecycler.setAdapter(new HorizontalAdapter(BuilderMoreItem.createFirstHorizontalItems(), idCinema -> {
            if(idCinema == DTOHorizontalItem.NOVOSIBIRSK){
                getEvrivioActivity().changeFragment(FragmentType.ABOUT_NOVOSIRIRSK, false);
            }else if(idCinema == DTOHorizontalItem.BIYSK){
                getEvrivioActivity().changeFragment(FragmentType.ABOUT_BIYSK, false);
            }else{
                getEvrivioActivity().changeFragment(FragmentType.ABOUT_BARNAUL, false);
            }
        }));
        binding.secondHorizontalRecycler.setLayoutManager(new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false));
        // Built with the one-argument constructor, so no click callback is set and these items
        // never navigate.
        binding.secondHorizontalRecycler.setAdapter(new HorizontalAdapter(BuilderMoreItem.createSecondHorizontalItems()));
        Utils.setLinkinViews(Arrays.asList(intentViews), requireActivity());
    }
}
