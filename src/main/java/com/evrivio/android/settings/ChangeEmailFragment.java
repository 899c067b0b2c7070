/*
 * Edits the account email. The field is pre-filled from the current profile, and a text watcher
 * enables Save only while the text is non-empty and differs from the stored email. On press the
 * trimmed text must pass LoginUtils.checkEmail before updateEmail is sent; otherwise the field
 * shows an error, which the next edit clears. On success an info dialog is shown and the screen
 * goes back; this code does not change the stored profile.
 */
package com.evrivio.android.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.databinding.ScreenChangeEmailBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.Profile;
import com.evrivio.android.utils.LoginUtils;

public class ChangeEmailFragment extends EvrivioFragment implements IPreloader {
    ScreenChangeEmailBinding binding;
    /**
     * Read once in onViewCreated; the watcher compares typed text with this profile's email.
     */
    private Profile client;

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (binding = ScreenChangeEmailBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(view1 -> getEvrivioActivity().onBackPressed());

        client = getApp().getCurrClient();
        if (client != null && client.getClient() != null && client.getClient().getEmail() != null) {
            // Pre-filling happens before the watcher is added, so it does not enable Save.
            binding.editEmail.setText(client.getClient().getEmail().trim());
        }

        binding.buttonSave.setOnClickListener(view12 -> {
            String email = binding.editEmail.getText().toString().trim();
            if (LoginUtils.checkEmail(email)) {
                getApp().getApiService().updateEmail(email, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        getEvrivioActivity().showInfoDialog(getResources().getString(R.string.email_msg_change), getResources().getString(R.string.info), null);
                        // Goes back right after showing the dialog; the email stored in the
                        // profile is left unchanged here.
                        getEvrivioActivity().onBackPressed();
                    }

                    @Override
                    public void onError(int errCode, String errText) {

                    }
                }, this, null);
            } else {
                // Invalid input is only marked with an error, and no request is made.
                binding.editEmail.setError(R.string.email_error);
            }
        });
        binding.editEmail.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // With no profile or client the stored email is null, so any non-empty text
                // enables Save.
                String stored = client != null && client.getClient() != null ? client.getClient().getEmail() : null;
                if (!s.toString().trim().isEmpty() && !s.toString().equals(stored)) {
                    binding.buttonSave.setClickable(true);
                    binding.buttonSave.setAlpha(1f);
                } else {
                    binding.buttonSave.setClickable(false);
                    binding.buttonSave.setAlpha(0.2f);
                }
                // Any edit clears a shown validation error.
                binding.editEmail.setError(null);
            }
        });

        // Starts unclickable, since the pre-filled text has not been changed yet.
        binding.buttonSave.setClickable(false);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The button's text is hidden while the spinner shows and is restored by
        // dismissProgressBar.
        binding.buttonSave.setText(null);
    }
}
