/*
 * Drives password recovery from one input field. The user types a login or e-mail, and the restore
 * button becomes clickable once the field has more than three non-blank characters. A click
 * normalizes the input with LoginUtils.checkLogin, classifies it, and sends a restore request
 * through the V3 API service. The response then chooses between an info dialog and a code dialog.
 * A code entered in the code dialog is confirmed through getApiService, and success shows the new
 * password and leaves the screen. The phone awaiting confirmation is kept in the app through
 * savePhoneForAccept, so reopening the screen goes straight to the code dialog.
 */
package com.evrivio.android.autorization;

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
import com.evrivio.android.api.dto.DTOPasswordRestore;
import com.evrivio.android.databinding.ScreenForgotPasswordBinding;
import com.evrivio.android.dialogs.CodeDialog;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.dialogs.NewPasswordDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.dialog.IRestoreDialogClick;
import com.evrivio.android.utils.LoginUtils;

public class ForgotPasswordFragment extends EvrivioFragment implements IPreloader {

    /**
     * These strings are the contact-source values sent to the API: the first two are used by
     * tryRestore, and "cellular" is used only when confirming a code.
     */
    private static final String STRING_AUTH_TYPE_LOGIN = "login";
    private static final String STRING_AUTH_TYPE_EMAIL = "email";
    private static final String STRING_AUTH_TYPE_PHONE = "cellular";

    /**
     * These are internal codes stored in currentAuthType; defineTypeLogin returns only EMAIL or
     * LOGIN.
     */
    private static int AUTH_TYPE_LOGIN = 0;
    private static int AUTH_TYPE_EMAIL = 1;
    private static int AUTH_TYPE_PHONE = 2;

    ScreenForgotPasswordBinding binding;

    /**
     * Set in onRestoreClick before the request goes out, and read in successSendedCode when the
     * answer arrives, so the answer is handled according to the latest click.
     */
    private int currentAuthType;
    private String phone;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenForgotPasswordBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        binding.buttonRestore.setOnClickListener(v -> onRestoreClick());
        binding.editLoginEmailPhone.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed length must exceed 3: "abc" or "  ab  " keep the button disabled, while
                // "abcd" enables it.
                if (s.toString().trim().length() > 3) {
                    binding.buttonRestore.setAlpha(1);
                    binding.buttonRestore.setClickable(true);
                } else {
                    binding.buttonRestore.setAlpha((float) 0.2);
                    binding.buttonRestore.setClickable(false);
                }
                // Any edit clears a server or validation error shown under the field.
                binding.editLoginEmailPhone.setError(null);
            }
        });
        // The button starts non-clickable until the watcher sees enough text.
        binding.buttonRestore.setClickable(false);
        // A phone saved by an earlier, unfinished restore reopens the code dialog at once.
        phone = getApp().getPhoneForAccept();
        if (phone != null) {
            showCodeDialog(phone, false);
        }
    }


    private int defineTypeLogin(String login) {
        if (LoginUtils.checkEmail(login)) {
            return AUTH_TYPE_EMAIL;
        }
        return AUTH_TYPE_LOGIN;
    }

    private void onRestoreClick() {
        String login = binding.editLoginEmailPhone.getText().toString().trim();

        // The text is already trimmed, so this rejects only empty input or inner spaces such as
        // "john doe".
        if (login.isEmpty() || login.contains(" ")) {
            binding.editLoginEmailPhone.setError(R.string.login_error);
        } else {
            // Classification and the request both use the normalized value returned by checkLogin,
            // not the raw text.
            login = LoginUtils.checkLogin(login, getContext());
            currentAuthType = defineTypeLogin(login);
            tryRestore(currentAuthType, login);
        }
    }

    private void requestRestorePassword(String login, String contactSource) {
        // Passing this as the preloader lets the call toggle showProgressBar and
        // dismissProgressBar; errors show the server message under the input.
        getApp().getApiServiceV3().passwordRestore(login, null, contactSource, null, getEvrivioActivity(),
                new IApiCallback<DTOPasswordRestore>() {
                    @Override
                    public void onData(DTOPasswordRestore data) {
                        successSendedCode(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        binding.editLoginEmailPhone.setError(errorMsg);
                    }
                }, this, null);
    }

    /**
     * Confirms the restore with the entered code. On any error the dialog reopens in its error
     * state for the same phone.
     */
    private void sendCode(String code, String phone) {
        // The phone is sent with the "cellular" source and the user's code; the result either
        // leads to success or reopens the code dialog.
        getApp().getApiService().passwordRestore(phone, STRING_AUTH_TYPE_PHONE, code, calls,
                getEvrivioActivity(), new IApiCallback<DTOPasswordRestore>() {
                    @Override
                    public void onData(DTOPasswordRestore data) {
                        success(data);
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        showCodeDialog(phone, true);
                    }
                }, null, null);
    }


    /**
     * The error flag is passed straight to CodeDialog. Cancel clears the stored phone, so the
     * screen no longer opens the dialog by itself.
     */
    private void showCodeDialog(String phone, boolean error) {
        new CodeDialog(
                getContext(),
                getString(R.string.code_sended),
                new IRestoreDialogClick() {
                    @Override
                    public void onCancelClick() {
                        getApp().savePhoneForAccept(null);
                    }

                    @Override
                    public void onRestoreClick(String code) {
                        sendCode(code, phone);
                    }
                },
                error).show();
    }

    private void success(DTOPasswordRestore restore) {
        // The dialog shows the password from the response; then the pending phone is cleared and
        // the screen is left.
        new NewPasswordDialog(getContext(), restore.getNewPassword()).show();
        getApp().savePhoneForAccept(null);
        getEvrivioActivity().onBackPressed();
    }

    private void successSendedCode(DTOPasswordRestore info) {

        // The e-mail path only reports that mail was sent. The phone path stores and shows the
        // returned cellular number.
        if (currentAuthType == AUTH_TYPE_EMAIL) {
            showInfoDialog(getResources().getString(R.string.restore_pass_sen_to_mail_info),
                    getResources().getString(R.string.info));
        } else if (currentAuthType == AUTH_TYPE_PHONE) {
            // Storing the phone is skipped while the fragment has no context, but the local field
            // is still set.
            if (getContext() != null) {
                getApp().savePhoneForAccept(info.getCellular());
            }
            phone = info.getCellular();
            // The code dialog opens only when the response holds a non-blank number.
            if (phone != null && !phone.trim().equals("")) {
                showCodeDialog(info.getCellular(), false);
            }
        } else if (currentAuthType == AUTH_TYPE_LOGIN) {
            // For a plain login the response decides: a non-blank e-mail means the mail info
            // dialog, otherwise the code dialog opens with the returned cellular number, without
            // the blank check used above.
            String email = info.getEmail();
            if (email != null && !email.trim().equals("")) {
                showInfoDialog(getResources().getString(R.string.restore_pass_sen_to_mail_info),
                        getResources().getString(R.string.info));
            } else {
                if (getContext() != null) {
                    getApp().savePhoneForAccept(info.getCellular());
                }

                showCodeDialog(info.getCellular(), false);
            }
        }
    }

    private void tryRestore(int type, String login) {
        // Only AUTH_TYPE_LOGIN maps to "login"; every other type is sent as "email".
        if (type == AUTH_TYPE_LOGIN) {
            requestRestorePassword(login, STRING_AUTH_TYPE_LOGIN);
        } else {
            requestRestorePassword(login, STRING_AUTH_TYPE_EMAIL);
        }
    }

    @Override
    public void showProgressBar() {
        // The button label is removed while loading and put back in dismissProgressBar.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.buttonRestore.setText(null);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonRestore.setText(R.string.restoring_password);
    }

    private void showInfoDialog(String message, String title) {
        // Null texts become empty strings; closing the dialog goes back from this screen.
        if (message == null) {
            message = "";
        }
        if (title == null) {
            title = "";
        }
        new InfoDialog(getContext(), title, message, () -> getEvrivioActivity().onBackPressed()).show();
    }
}
