/*
 * Lets the user pick a city from a list and save it. The Save button stays unclickable and faded
 * at alpha 0.2 until a city other than the current one is chosen. For an authorized user the city
 * name is sent to the server first, and local state changes only after a successful reply.
 * Otherwise it is saved locally at once. Both paths then clear the stored dates, refresh the city
 * name and open the movies screen.
 */
package com.evrivio.android.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.adapter.BuilderCityItem;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.databinding.ScreenChangeCityBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;

public class ChangeCityFragment extends EvrivioFragment implements IPreloader {
    ScreenChangeCityBinding binding;
    /**
     * A 1-based city number that starts at the current city. It indexes city_array as
     * cities[choiceCity - 1], so city 3 is sent as the array's third entry.
     */
    private int choiceCity;

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (binding = ScreenChangeCityBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.recyclerCities.setLayoutManager(new LinearLayoutManager(getContext()));
        choiceCity = getApp().getCityState();

        binding.recyclerCities.setAdapter(BuilderCityItem.createCityAdapter(cityState -> {
            // Picking the current city again disables Save but leaves choiceCity at the earlier
            // pick. That pick cannot be sent while the button is unclickable.
            if (cityState != getApp().getCityState()) {
                binding.buttonSave.setClickable(true);
                binding.buttonSave.setAlpha(1f);
                choiceCity = cityState;
            } else {
                binding.buttonSave.setClickable(false);
                binding.buttonSave.setAlpha(0.2f);
            }
        }, getApp().getCityState()));

        binding.buttonSave.setOnClickListener(view1 -> {
            String[] cities = getApp().getResources().getStringArray(R.array.city_array);
            if (getApp().isAuthorized()) {
                // The server gets the city name rather than its number.
                getApp().getApiService().updateCity(cities[choiceCity - 1], calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        getApp().saveCityState(choiceCity);
                        // Dates are cleared after any city change, so date data is not kept from
                        // the previous city.
                        getApp().setDates(null);
                        getEvrivioActivity().initCityName();
                        binding.buttonSave.setClickable(false);
                        binding.buttonSave.setAlpha(0.2f);
                        getEvrivioActivity().changeFragment(FragmentType.MOVIES, true);
                    }

                    @Override
                    public void onError(int errCode, String errText) {

                    }
                }, this, null);
            } else {
                getApp().saveCityState(choiceCity);
                getEvrivioActivity().initCityName();
                getApp().setDates(null);
                binding.buttonSave.setClickable(false);
                binding.buttonSave.setAlpha(0.2f);
                getEvrivioActivity().changeFragment(FragmentType.MOVIES, false);
            }
        });
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        // Save starts unclickable until the adapter reports a different city.
        binding.buttonSave.setClickable(false);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The label is blanked while the spinner shows; dismissProgressBar puts the save_change
        // text back.
        binding.buttonSave.setText(null);
    }
}
