/*
 * Edits the account login. The field is pre-filled from the current profile. A text watcher
 * enables Save only while a profile exists and the text is over three characters and differs from
 * the stored login. On press, empty text is ignored and text with a space shows an error;
 * otherwise updateLogin is sent. On success an info dialog appears, the new login is written into
 * the profile and saved with saveClient, and Save is disabled again.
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
import com.evrivio.android.databinding.ScreenChangeLoginBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.Profile;

public class ChangeLoginFragment extends EvrivioFragment implements IPreloader {
    ScreenChangeLoginBinding binding;

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return (binding = ScreenChangeLoginBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(view1 -> getEvrivioActivity().onBackPressed());
        // Read once here; both the click handler and the watcher use this same profile object.
        Profile currClient = getApp().getCurrClient();

        if (currClient != null && currClient.getClient() != null) {
            if (currClient.getClient().getLogin() != null) {
                // Set before the watcher is attached, so pre-filling does not enable Save.
                binding.editLogin.setText(currClient.getClient().getLogin().trim());
            }
        }

        binding.buttonSave.setOnClickListener(view12 -> {
            // Trimmed first, so " john " is checked and sent as "john".
            String login = binding.editLogin.getText().toString().trim();
            if (login.isEmpty()) {
                return;
            }
            // Only the space character is checked: "john doe" is rejected, while other whitespace
            // inside the text passes.
            if (!login.contains(" ")) {
                getApp().getApiService().updateLogin(login, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        getEvrivioActivity().showInfoDialog(getResources().getString(R.string.login_msg_change), getResources().getString(R.string.info), null);
                        if (currClient != null && currClient.getClient() != null) {
                            // The field is read again when the reply arrives instead of reusing
                            // the login that was sent.
                            currClient.getClient().setLogin(binding.editLogin.getText().toString().trim());
                            getApp().saveClient(currClient);
                            // Save is disabled after success only when a profile exists; otherwise
                            // it stays clickable.
                            binding.buttonSave.setClickable(false);
                            binding.buttonSave.setAlpha(0.2f);

                        }
                    }

                    @Override
                    public void onError(int errCode, String errText) {
                    }
                }, this, null);
            } else {
                binding.editLogin.setError(R.string.login_error);
            }
        });
        binding.editLogin.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (currClient != null && currClient.getClient() != null) {
                    // Needs at least four characters after trimming, so "abc" keeps Save disabled
                    // and "abcd" enables it. The comparison with the stored login uses the
                    // untrimmed text.
                    if (!s.toString().trim().isEmpty() && s.toString().trim().length() > 3 && !s.toString().equals(currClient.getClient().getLogin())) {
                        binding.buttonSave.setClickable(true);
                        binding.buttonSave.setAlpha(1f);
                    } else {
                        binding.buttonSave.setClickable(false);
                        binding.buttonSave.setAlpha(0.2f);
                    }
                    // Errors are cleared only inside the profile branch; with no profile, edits
                    // leave the field and button as they are.
                    binding.editLogin.setError(null);
                }
            }
        });
        // Save starts unclickable until the watcher sees a qualifying change.
        binding.buttonSave.setClickable(false);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Hides the button label while the spinner shows; dismissProgressBar restores the
        // save_change text.
        binding.buttonSave.setText(null);
    }
}
