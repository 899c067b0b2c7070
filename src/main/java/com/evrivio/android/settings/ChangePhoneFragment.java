/*
 * Changes the profile's phone number in two steps. updatePhone sends the new number, then a code
 * dialog collects a code that contactVerify checks. The pending number is held in the phone field
 * and also stored through savePhoneForChange, keyed by client id. Because of that, reopening the
 * screen reads it back and shows the code dialog again. A verified code replaces the stored
 * profile with one converted from the answer and clears the pending number. A rejected code
 * reopens the dialog in its error state, and cancelling clears the pending number.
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
import com.evrivio.android.api.dto.DTOSignInAnswer;
import com.evrivio.android.databinding.ScreenChangePhoneBinding;
import com.evrivio.android.dialogs.CodeDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.dialog.IRestoreDialogClick;
import com.evrivio.android.model.ConvertToProfile;
import com.evrivio.android.model.Profile;
import com.evrivio.android.utils.LoginUtils;

public class ChangePhoneFragment extends EvrivioFragment implements IPreloader {

    ScreenChangePhoneBinding binding;
    /**
     * Profile read in onViewCreated. It may be null, so every use below checks it first.
     */
    private Profile client;
    /**
     * The cleaned number waiting for a code. It is set on Save or read back from storage, and
     * while it is null showAcceptDialog shows nothing.
     */
    private String phone;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenChangePhoneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        client = getApp().getCurrClient();
        // With no current client the activity backs out. The rest of this method still runs, with
        // each client use guarded.
        if(client == null) {
            getEvrivioActivity().onBackPressed();
        }
        if(client != null && client.getClient() != null && client.getClient().getCellular() != null) {
            // Set before the watcher is attached, so this does not enable Save.
            binding.editPhone.setText(client.getClient().getCellular().trim());
        }

        binding.buttonSave.setOnClickListener(v -> {
            String phoneText = binding.editPhone.getText().toString().trim();
            // checkPhone validates the raw text and clearPhone produces the form that is sent,
            // stored and used for verification.
            if (LoginUtils.checkPhone(phoneText, getContext())) {
                phone = LoginUtils.clearPhone(phoneText, getContext());
                getApp().getApiService().updatePhone(phone, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        // Once the server accepts, Save is disabled and the number is stored as
                        // pending before the dialog opens. This lets the code step resume if the
                        // screen is left now.
                        binding.buttonSave.setClickable(false);
                        binding.buttonSave.setAlpha(0.2f);
                        if (client != null && client.getClient() != null && client.getClient().getIdClient() != null)
                            getApp().savePhoneForChange(phone, client.getClient().getIdClient());
                        // false opens the dialog without its error state.
                        showAcceptDialog(false);
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                }, this, null);
            } else {
                // The phone field shows R.string.phone as its error.
                binding.editPhone.setError(R.string.phone);
            }

        });

        binding.editPhone.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String phoneText = binding.editPhone.getText().toString().trim();
                if (LoginUtils.checkPhone(phoneText, getContext())) {
                    String clearedPhone = LoginUtils.clearPhone(phoneText, getContext());
                    // The cleaned input is compared with the stored cellular value as stored. If
                    // that value is null, any valid number enables Save.
                    String currentPhone = client != null && client.getClient() != null ? client.getClient().getCellular() : null;
                    if (!clearedPhone.equals(currentPhone)) {
                        binding.buttonSave.setAlpha(1f);
                        binding.buttonSave.setClickable(true);
                    }else {
                        binding.buttonSave.setAlpha(0.2f);
                        binding.buttonSave.setClickable(false);
                    }
                }else {
                    binding.buttonSave.setAlpha(0.2f);
                    binding.buttonSave.setClickable(false);
                }
            }
        });
        // Save starts unclickable until a valid, different number is typed.
        binding.buttonSave.setClickable(false);

        // Resume a phone change that is still waiting for code confirmation
        if(client != null && client.getClient() != null && client.getClient().getIdClient() != null)
            phone = getApp().getPhoneForChange(client.getClient().getIdClient());

        // The dialog opens only if a pending number was found; otherwise phone is null and nothing
        // happens.
        showAcceptDialog(false);
    }

    private void showAcceptDialog(boolean error) {
        // getContext returns null once the fragment is detached, so no dialog is built then.
        if(phone != null && getContext() != null) {
            CodeDialog dialog = new CodeDialog(getContext(), getContext().getString(R.string.code_sended), new IRestoreDialogClick() {
                @Override
                public void onCancelClick() {
                    if(client != null && client.getClient() != null)
                        getApp().savePhoneForChange(null, client.getClient().getIdClient());
                }

                @Override
                public void onRestoreClick(String code) {
                    requestAccept(code);
                }
            }, error);
            dialog.show();
        }
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.buttonSave.setText(null);
        // Unlike the label change, clickability is also toggled here. dismissProgressBar makes
        // Save clickable again without re-running the phone check.
        binding.buttonSave.setClickable(false);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
        binding.buttonSave.setClickable(true);
    }

    private void requestAccept(String code) {
        // The pending phone is sent with the code. Unlike updatePhone, this call passes null for
        // the activity and preloader arguments.
        getApp().getApiService().contactVerify(phone, code, calls, null, new IApiCallback<DTOSignInAnswer>() {
            @Override
            public void onData(DTOSignInAnswer data) {
                // The whole stored profile is replaced by the converted answer. The pending number
                // is then cleared under the id of the newly saved client.
                getApp().saveClient(ConvertToProfile.convert(data));
                if (getApp().getCurrClient() != null && getApp().getCurrClient().getClient() != null)
                    getApp().savePhoneForChange(null, getApp().getCurrClient().getClient().getIdClient());
            }

            @Override
            public void onError(int code, String error) {
                // On any error the dialog reopens with its error flag set, and phone is kept so
                // the user can enter another code.
                showAcceptDialog(true);
            }
        }, null, null);
    }
}
