/*
 * Lets the user set a new password by typing it twice. Text watchers on both fields run
 * checkChangePassword, which enables Save once both trimmed values reach the length threshold and
 * clears any field errors. The click handler then requires the two values to match and to contain
 * no space before calling changePassword. On success an info dialog is shown and the activity's
 * back handling runs. A failed check marks both fields with an error instead.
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
import com.evrivio.android.databinding.ScreenChangePasswordBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;

public class ChangePasswordFragment extends EvrivioFragment implements IPreloader {

    /**
     * Set in onCreateView and used by every later method.
     */
    ScreenChangePasswordBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenChangePasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        binding.buttonSave.setOnClickListener(v -> {
            // Both values are trimmed, so leading and trailing spaces are dropped before the match
            // and space checks.
            String newPassword = binding.editNewPassword.getText().toString().trim();
            String confirmNewPassword = binding.editConfirmNewPassword.getText().toString().trim();
            // Matching is checked before spaces, so a mismatch error takes precedence.
            // "secret12"/"secret13" gives passwords_not_equals. "my pass1" typed twice gives
            // password_error. " secret12 " typed twice passes as "secret12".
            if(newPassword.equals(confirmNewPassword)) {
                if(!newPassword.contains(" ")) {
                    // The fragment passes itself as the IPreloader, so its progress methods
                    // bracket the request.
                    getApp().getApiService().changePassword(newPassword, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                        @Override
                        public void onData(DTOAnswer data) {
                            getEvrivioActivity().showInfoDialog(getResources().getString(R.string.password_changed), getResources().getString(R.string.info), null);
                            // After the confirmation dialog is requested, the activity's back
                            // handling runs.
                            getEvrivioActivity().onBackPressed();
                        }

                        @Override
                        public void onError(int code, String error) {

                        }
                    }, this, null);
                }else {
                    // The error is set on both fields so that each shows it.
                    binding.editNewPassword.setError(R.string.password_error);
                    binding.editConfirmNewPassword.setError(R.string.password_error);
                }
            }else {
                binding.editNewPassword.setError(R.string.passwords_not_equals);
                binding.editConfirmNewPassword.setError(R.string.passwords_not_equals);
            }
        });

        binding.editNewPassword.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChangePassword();
            }
        });
        binding.editConfirmNewPassword.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChangePassword();
            }
        });
        // Only clickability is set at start, not alpha. The first edit sets both.
        binding.buttonSave.setClickable(false);
    }

    // Both fields need at least 8 characters before saving is allowed
    private void checkChangePassword() {

        String newPassword = binding.editNewPassword.getText().toString().trim();
        String confirmNewPassword = binding.editConfirmNewPassword.getText().toString().trim();
        // A length above 7 means at least 8 characters: "abcdefg" keeps Save disabled, "abcdefgh"
        // in both fields enables it. Whether the two match is checked only on click.
        boolean canSave = newPassword.length() > 7 && confirmNewPassword.length() > 7;
        if (canSave) {
            binding.buttonSave.setClickable(true);
            binding.buttonSave.setAlpha(1f);
        } else {
            binding.buttonSave.setClickable(false);
            binding.buttonSave.setAlpha(0.2f);
        }
        // Each edit clears both errors, so a message from a failed click disappears once the user
        // types again.
        binding.editNewPassword.setError(null);
        binding.editConfirmNewPassword.setError(null);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The label is removed while the progress bar shows. dismissProgressBar puts back
        // R.string.save_change.
        binding.buttonSave.setText(null);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
    }
}
