/*
 * Displays the rules list taken from the config returned by getConfigOrFetch, wiring each rule
 * link to an ACTION_VIEW intent. The fragment implements IPreloader and passes itself into the
 * config lookup. showProgressBar and dismissProgressBar toggle the binding's progress bar, so they
 * need the view to exist.
 */
package com.evrivio.android.more.rules;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.databinding.ScreenRulesBinding;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;

public class RulesFragment extends EvrivioFragment implements IPreloader {

            ScreenRulesBinding binding;

            @Nullable
            @Override
            public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
                binding = ScreenRulesBinding.inflate(inflater, container, false);
                return binding.getRoot();
            }

            @Override
            public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
                super.onViewCreated(view, savedInstanceState);

                // Toolbar кнопка "Назад"
                binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());

                // Rules are read once when the view is created: the adapter gets the config's list
                // at that moment, and each link string it reports back is parsed as a URI and
                // opened externally.
                binding.rules.setAdapter(new RulesAdapter(getConfigOrFetch(this).getRules(), new ITransferData<String>() {
                    @Override
                    public void transfer(String data) {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(data)));
                    }
                }));
                // A vertical LinearLayoutManager stacks the numbered rules top to bottom; setting
                // it after the adapter is fine because layout only runs later.
                binding.rules.setLayoutManager(new LinearLayoutManager(getContext()));
            }

            @Override
            public void dismissProgressBar() {
                binding.progressBar.setVisibility(View.GONE);
            }

            @Override
            public void showProgressBar() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }
        }
