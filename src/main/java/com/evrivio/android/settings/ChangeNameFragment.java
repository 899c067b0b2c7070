/*
 * Lets the user edit the first and last name of the current profile and send both to the API. The
 * fields are filled from the stored profile before the text watchers are attached. After that,
 * every edit runs checkChangeName, which decides whether Save is enabled. A successful update
 * writes the new names into the same Profile object, saves it through the app and refreshes the
 * activity's side header. The fragment passes itself to the update call as the IPreloader, and its
 * showProgressBar and dismissProgressBar swap the button label for a progress bar and back.
 */
package com.evrivio.android.settings;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.databinding.ScreenChangeNameBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.Profile;

public class ChangeNameFragment extends EvrivioFragment implements IPreloader {

    /**
     * Set in onCreateView and used by every later method, so nothing may read it before
     * onCreateView has run.
     */
    ScreenChangeNameBinding binding;

    /**
     * Read from the app in onViewCreated. checkChangeName compares the fields against it, and
     * onData changes its names in place before saving. When it is null, checkChangeName always
     * yields false.
     */
    private Profile client;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = ScreenChangeNameBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        client = getApp().getCurrClient();
        // Both the profile and its inner client are checked, and each stored name is trimmed, so "
        // Ann " shows as "Ann". These setText calls come before the watchers are added, so they do
        // not run checkChangeName.
        if(client != null && client.getClient() != null) {
            if (client.getClient().getFirstName() != null)
                binding.editFirstName.setText(client.getClient().getFirstName().trim());
            if (client.getClient().getLastName() != null)
                binding.editLastName.setText(client.getClient().getLastName().trim());
        }

        binding.buttonSave.setOnClickListener(v -> {
            // Trimming here means input of only spaces counts as empty: "   " becomes "" and goes
            // to the toast branch.
            String firstName = binding.editFirstName.getText().toString().trim();
            String lastName = binding.editLastName.getText().toString().trim();
            if(!firstName.isEmpty() && !lastName.isEmpty()) {
                getApp().getApiService().updateName(firstName, lastName, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        getEvrivioActivity().showInfoDialog(getResources().getString(R.string.name_msg_change), getResources().getString(R.string.info), null);
                        // The profile takes the names that were sent in the request.
                        // It is then saved and the side header is refreshed. Save is disabled
                        // because the fields now match the stored names.
                        client.getClient().setFirstName(firstName);
                        client.getClient().setLastName(lastName);
                        getApp().saveClient(client);
                        changeButton(false);
                        getEvrivioActivity().changeSlideHeaderName();
                    }

                    @Override
                    public void onError(int code, String error) {

                    }
                }, this,null);
            }else {
                Toast.makeText(requireActivity(), R.string.first_name_or_last_name_empty, Toast.LENGTH_SHORT).show();
                // After the warning, Save is dimmed and made unclickable again until an edit
                // re-enables it.
                changeButton(false);
            }
        });

        // Either field's edit re-evaluates Save through checkChangeName.
        binding.editFirstName.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChangeName();
            }
        });

        binding.editLastName.addOnCnangeTextListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                checkChangeName();
            }
        });
        // Save starts dimmed and unclickable until an edit makes checkChangeName pass.
        changeButton(false);

        // Both name fields get the same value, 16, through the input view's setMaxLengthAndSpace.
        binding.editFirstName.setMaxLengthAndSpace(16);
        binding.editLastName.setMaxLengthAndSpace(16);
    }

    /**
     * Clickability and opacity always change together: an enabled button has alpha 1, a disabled
     * one has alpha 0.2.
     */
    private void changeButton(boolean clickable) {
        if (clickable) {
            binding.buttonSave.setClickable(true);
            binding.buttonSave.setAlpha(1f);
        } else {
            binding.buttonSave.setClickable(false);
            binding.buttonSave.setAlpha(0.2f);
        }
    }

    // Saving is enabled only when both names are filled and at least one differs from the stored profile
    private void checkChangeName() {
        String lastName = binding.editLastName.getText().toString().trim();
        String firstName = binding.editFirstName.getText().toString().trim();
        // Stored names are compared exactly as stored, and only the field text is trimmed. Stored
        // "Ann"/"Lee" with fields "Ann"/"Lee" gives false. Changing the last name to "Leo" gives
        // true. Clearing the first name gives false whatever the last name is.
        boolean canSave = client != null && client.getClient() != null && !lastName.isEmpty() && !firstName.isEmpty() && (!lastName.equals(client.getClient().getLastName()) || !firstName.equals(client.getClient().getFirstName()));
        changeButton(canSave);

        // Only the last-name field's error is cleared here.
        binding.editLastName.setError(null);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // The label is removed so only the progress bar shows. dismissProgressBar always restores
        // R.string.save_change as the label.
        binding.buttonSave.setText(null);
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.buttonSave.setText(R.string.save_change);
    }
}
