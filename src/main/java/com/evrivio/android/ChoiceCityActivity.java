/*
 * First-run screen for picking a city. A list adapter reports the chosen value, which enables the
 * save button. Saving stores that value in the application and finishes the activity with
 * RESULT_OK.
 */
package com.evrivio.android;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.adapter.BuilderCityItem;
import com.evrivio.android.databinding.ScreenFirstTimeChoiceCityBinding;

public class ChoiceCityActivity extends BaseEvrivioActivity {

    ScreenFirstTimeChoiceCityBinding binding;
    private int choiceCity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ScreenFirstTimeChoiceCityBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        binding.buttonSave.setOnClickListener(v -> {
            getApp().saveCityState(choiceCity);
            setResult(RESULT_OK);
            finish();
        });
        // This must follow setOnClickListener, which makes the view clickable again. It stops the
        // initial choiceCity of 0 from being saved before the adapter callback fires.
        binding.buttonSave.setClickable(false);

        binding.choiceCityRecycler.setLayoutManager(new LinearLayoutManager(this));
        binding.choiceCityRecycler.setAdapter(BuilderCityItem.createCityAdapter((value) -> {
            binding.buttonSave.setClickable(true);
            binding.buttonSave.setAlpha(1.0f);
            this.choiceCity = value;
        }, getApp().getCityState()));
    }
}
