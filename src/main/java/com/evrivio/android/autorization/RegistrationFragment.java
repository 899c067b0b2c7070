/*
 * Registers a client from a login field (e-mail or phone), two password fields and a city picked
 * in a dialog. registerUser validates all fields at once and then calls requestRegister, which
 * creates the client by e-mail or by phone. E-mail success shows a dialog that leads to sign-in.
 * Phone success shows an info dialog, then a code dialog whose code goes to contactVerify; on
 * success the client is saved and signed in. Field values are mirrored into an activity-scoped
 * RegistrationViewModel, so leaving for the rules screen and coming back refills the form.
 */
package com.evrivio.android.autorization;

import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.databinding.ScreenRegistrationBinding;
import com.evrivio.android.dialogs.ChoiceCityDialog;
import com.evrivio.android.dialogs.CodeDialog;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.dialog.IRestoreDialogClick;
import com.evrivio.android.model.ConvertToProfile;
import com.evrivio.android.utils.LoginUtils;

public class RegistrationFragment extends EvrivioFragment implements IPreloader {

    ScreenRegistrationBinding binding;
    /**
     * Set in registerUser and read later by successfulRegisterAnswer and requestAccept; null means
     * the e-mail path was taken.
     */
    private String phone;
    private RegistrationViewModel viewModel;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenRegistrationBinding.inflate(inflater, container, false);
        // Scoping the view model to the activity keeps entered values alive while this fragment is
        // replaced by the rules screen.
        viewModel = new ViewModelProvider(requireActivity()).get(RegistrationViewModel.class);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Restoring happens before the text watchers are attached, so refilling the fields does
        // not fire them.
        viewStateRestore();

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        binding.buttonRegistration.setOnClickListener(v -> registerUser());
        setClickableButton(true);
        binding.conditionsUseService.setOnClickListener(v -> {
            // The flag is set before navigating, so viewStateRestore knows to refill the form on
            // return.
            viewModel.setReturnFromRules(true);
            getEvrivioActivity().changeFragment(FragmentType.RULES, false);
        });
        // The link text is colored and underlined from character index 60 to its end. The label
        // must be at least 60 characters long, or setSpan throws.
        String text = (String) binding.conditionsUseService.getText();
        Spannable spannable = new SpannableString(text);
        spannable.setSpan(
                new ForegroundColorSpan(getResources().getColor(R.color.firm_red)),
                60, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(
                new UnderlineSpan(),
                60, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.conditionsUseService.setText(spannable);
        binding.editLogin.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each field watcher copies its text into the view model and clears that field's
                // error.
                checkRegistrationData();
                binding.editLogin.setError(null);
                viewModel.setEmail(s.toString());
            }
        });
        binding.editPassword.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Editing either password clears the errors on both password fields, since a
                // mismatch marks both.
                checkRegistrationData();
                binding.editPassword.setError(null);
                binding.editConfirmPassword.setError(null);
                viewModel.setPassword(s.toString());
            }
        });
        binding.editConfirmPassword.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkRegistrationData();
                binding.editPassword.setError(null);
                binding.editConfirmPassword.setError(null);
                viewModel.setPasswordConfirm(s.toString());
            }
        });
        initSpinner();
    }

    private String getPhone(String login) {
        if (login.contains("@")) {
            return null;
        }
        if (login.matches(".*[a-zA-Z]+.*")) {
            return null;
        }
        return login;
    }

    /**
     * Every check runs instead of stopping at the first failure, so each bad field shows its own
     * error at once. The login fails only when clearPhone leaves an empty string and the text is
     * not a valid e-mail.
     */
    private boolean isValid(String password, String passwordConfirm,
                            String email, String phone, String city) {
        boolean result = true;
        if ("".equals(LoginUtils.clearPhone(phone, getContext())) && !LoginUtils.checkEmail(email)) {
            binding.editLogin.setError(getString(R.string.email_phone_not_empty));
            result = false;
        }
        if (password == null || password.isEmpty()) {
            binding.editPassword.setError(getString(R.string.empty_password_error));
            result = false;
        } else {
            // Length is counted after trimming, so only inner spaces can trigger the space error:
            // "abcd efgh" passes the length check and then fails here.
            if (password.length() < 8) {
                binding.editPassword.setError(getString(R.string.short_password_error));
                result = false;
            } else if (password.contains(" ")) {
                binding.editPassword.setError(R.string.password_error);
                result = false;
            }
        }
        if (passwordConfirm.isEmpty()) {
            binding.editConfirmPassword.setError(getString(R.string.empty_password_error));
            result = false;
        }
        // A mismatch such as "abcdefgh" against "abcdefgi" puts the same error on both fields,
        // overwriting any earlier password error.
        if (!passwordConfirm.equals(password)) {
            binding.editPassword.setError(getString(R.string.passwords_not_equals));
            binding.editConfirmPassword.setError(getString(R.string.passwords_not_equals));
            result = false;
        }
        // The picker shows the choice_city placeholder text until setChoiceCity replaces it.
        if (city.equals(getString(R.string.choice_city))) {
            setErrorChoiceCity(true);
            result = false;
        }
        return result;
    }

    private void registerUser() {
        String password = binding.editPassword.getText().toString().trim();
        String passwordConfirm = binding.editConfirmPassword.getText().toString().trim();
        String login = binding.editLogin.getText().toString().trim();
        // phone is derived from the login, so requestRegister takes the phone or the e-mail branch.
        phone = getPhone(login);
        getResources().getStringArray(R.array.city_array);
        String city = binding.spinner.getText().toString();
        if (isValid(password, passwordConfirm, login, phone, city)) {
            // Exactly one of login and phone is non-null here, which selects the branch in
            // requestRegister.
            requestRegister(password, phone == null ? login : null, phone, city);
        }
    }

    private void requestRegister(String password, String login, String phone, String city) {
        // The e-mail branch passes calls while the phone branch passes null. Both show server
        // errors under the login field.
        if (login != null) {
            getApp().getApiService().createClientByEmail(password, login, getString(R.string.unknown),
                    getString(R.string.unknown), city, calls,
                    getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                        @Override
                        public void onData(DTOAnswer data) {
                            successfulRegisterAnswer();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            binding.editLogin.setError(errorMsg);
                        }
                    }, this, null);
        }
        if (phone != null) {
            // The phone is passed in two argument positions, and two further arguments get
            // R.string.unknown.
            getApp().getApiService().createClientByPhone(password, phone, phone,
                    getString(R.string.unknown),
                    getString(R.string.unknown), city, null,
                    getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                        @Override
                        public void onData(DTOAnswer data) {
                            successfulRegisterAnswer();
                        }

                        @Override
                        public void onError(int code, String errorMsg) {
                            binding.editLogin.setError(errorMsg);
                        }
                    }, this, null);
        }

    }

    private void checkRegistrationData() {

    }

    private void setChoiceCity(String nameCity) {
        // Shows the city label and white styling, clears the city error, and stores the name so
        // viewStateRestore can bring it back.
        binding.topSignChoiceCity.setVisibility(View.VISIBLE);
        binding.spinner.setText(nameCity);
        binding.spinner.setTextColor(getResources().getColor(R.color.clear_white));
        binding.underlineCity.setBackgroundColor(getResources().getColor(R.color.clear_white));
        setErrorChoiceCity(false);
        viewModel.setCity(nameCity);
    }

    private void setClickableButton(boolean clickable) {
        if (clickable) {
            binding.buttonRegistration.setClickable(true);
            binding.buttonRegistration.setAlpha(1);
        } else {
            binding.buttonRegistration.setClickable(false);
            binding.buttonRegistration.setAlpha((float) 0.2);
        }
    }

    private void setErrorChoiceCity(boolean show) {
        // INVISIBLE hides the error but keeps its layout space. Showing it grows the underline
        // from scaleX 0 to 1 over 200 ms.
        if (!show) {
            binding.underlineErrorCity.setVisibility(View.INVISIBLE);
            binding.errorCity.setVisibility(View.INVISIBLE);
        } else {
            binding.underlineErrorCity.setVisibility(View.VISIBLE);
            binding.errorCity.setVisibility(View.VISIBLE);
            ObjectAnimator underlineAnimator = ObjectAnimator.ofFloat(binding.underlineErrorCity,
                    "scaleX", 0f, 1f);
            underlineAnimator.setDuration(200);
            underlineAnimator.start();
            binding.errorCity.setText(R.string.city_is_empty);
        }
    }

    private void successfulPhoneRegistration() {
        // The dialog opens only while the fragment is attached; cancelling clears the phone stored
        // for registration.
        if (phone != null && getContext() != null) {
            new CodeDialog(
                    getContext(),
                    getContext().getString(R.string.code_sended),
                    new IRestoreDialogClick() {
                        @Override
                        public void onCancelClick() {
                            getApp().savePhoneForRegistration(null);
                        }

                        @Override
                        public void onRestoreClick(String code) {
                            requestAccept(code);
                        }
                    },
                    false).show();
        }
    }

    private void successfulRegisterAnswer() {
        if (phone != null) {
            new InfoDialog(getContext(), R.string.registration, R.string.accept_account_text, () -> {
                successfulPhoneRegistration();
            }).show();
        } else {
            successfulRegistration();
        }
        // This runs after the dialog is shown: for e-mail registration phone is null, which clears
        // any stored value.
        getApp().savePhoneForRegistration(phone);
    }

    private void successfulRegistration() {
        // Both confirming and cancelling the dialog lead to the sign-in screen.
        Dialog dialog = new InfoDialog(getContext(), R.string.success, R.string.registration_msg, () -> {
            getEvrivioActivity().changeFragment(FragmentType.SIGN_IN, false);
        });
        dialog.setOnCancelListener(dialog1 -> {
            getEvrivioActivity().changeFragment(FragmentType.SIGN_IN, false);
        });
        dialog.show();
    }

    private void initSpinner() {
        // The chosen city comes back through setChoiceCity.
        binding.choiceCity.setOnClickListener(v -> {
            new ChoiceCityDialog(requireContext(), getString(R.string.choice_city), this::setChoiceCity).show();
        });
    }

    @Override
    public void showProgressBar() {
        // The button label is hidden while loading and put back in dismissProgressBar.
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.buttonRegistration.setText(null);
    }

    private void viewStateRestore() {
        // Restoring happens only when returning from the rules screen, and the flag is reset so
        // later views start blank. Empty stored values are skipped, which leaves the city
        // placeholder in place.
        if (viewModel.isReturnFromRules()) {
            viewModel.setReturnFromRules(false);
            if (!viewModel.getEmail().isEmpty()) {
                binding.editLogin.setText(viewModel.getEmail());
            }
            if (!viewModel.getPassword().isEmpty()) {
                binding.editPassword.setText(viewModel.getPassword());
            }
            if (!viewModel.getPasswordConfirm().isEmpty()) {
                binding.editConfirmPassword.setText(viewModel.getPasswordConfirm());
            }
            if (!viewModel.getCity().isEmpty()) {
                setChoiceCity(viewModel.getCity());
            }
        }
    }

    private void requestAccept(String code) {
        // Verifies the code for the phone saved in registerUser. Success saves the client profile,
        // clears the stored phone and signs in; any error shows a generic code error.
        getApp().getApiService().contactVerify(phone, code, calls, null,
                new IApiCallback<DTOSignInAnswer>() {
                    @Override
                    public void onData(DTOSignInAnswer data) {
                        getApp().saveClient(ConvertToProfile.convert(data));
                        getApp().savePhoneForRegistration(null);
                        getEvrivioActivity().signIn();
                    }

                    @Override
                    public void onError(int code, String errorMsg) {
                        getEvrivioActivity().showError(getResources().getString(R.string.code_error));
                    }
                }, this, null);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonRegistration.setText(R.string.registration);
    }
}
