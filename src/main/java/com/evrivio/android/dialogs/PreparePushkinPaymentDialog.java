/*
 * Collects a full name in three parts, a phone number and a document series and number, and hands
 * them to IPushkinDataDialogClick when pay is pressed. checkState decides whether pay is enabled
 * and sets its colour. It runs once at build time and again after every edit, through a watcher
 * attached to each of the six fields. Back and outside touches are switched off, so the popup
 * closes only through pay or cancel.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;

import androidx.core.content.res.ResourcesCompat;

import com.evrivio.android.R;
import com.evrivio.android.databinding.PreparePushkinDialogBinding;
import com.evrivio.android.interfaces.dialog.IPushkinDataDialogClick;
import com.evrivio.android.utils.LoginUtils;

public class PreparePushkinPaymentDialog extends PopupDialog {
    PreparePushkinDialogBinding preparePushkinBinding;
    public PreparePushkinPaymentDialog(Context context, String title, IPushkinDataDialogClick click) {
        super(context);

        preparePushkinBinding= PreparePushkinDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Running this before any watcher is attached makes the button state match the fields'
        // starting contents.
        checkState();

        preparePushkinBinding.pay.setOnClickListener(v -> {
            // Each part is trimmed and joined as last, first, patronymic with single spaces. For
            // example, "Ab ", "Cd" and " Ef" give "Ab Cd Ef".
            StringBuilder fio=new StringBuilder(preparePushkinBinding.lastName.getText().toString().trim());
           fio.append(" ").append(preparePushkinBinding.firstName.getText().toString().trim())
                   .append(" ").append(preparePushkinBinding.patronymic.getText().toString().trim());

            String phone= LoginUtils.clearPhone(preparePushkinBinding.phone.getText().toString().trim(),getContext());

            // Series and number are joined with no separator, so a 4-character series and a
            // 6-character number become one 10-character string.
            StringBuilder passport=new StringBuilder(preparePushkinBinding.series.getText().toString().trim());
            passport.append(preparePushkinBinding.number.getText().toString().trim());

            // Pay calls back before dismissing, while cancel below dismisses first and then calls
            // onNoClick.
            if(click!=null){
                click.onYesClick(fio.toString(),phone,passport.toString());
            }

            dismiss();
        });

        preparePushkinBinding.cancel.setOnClickListener(v -> {
            dismiss();
            if(click!=null){
                click.onNoClick();
            }
        });

        // Each field gets its own fresh watcher from getTextWatcher, and every watcher just
        // re-runs checkState over all six fields.
        preparePushkinBinding.lastName.addOnCnangeTextListener(getTextWatcher());
        preparePushkinBinding.firstName.addOnCnangeTextListener(getTextWatcher());
        preparePushkinBinding.patronymic.addOnCnangeTextListener(getTextWatcher());
        preparePushkinBinding.phone.addOnCnangeTextListener(getTextWatcher());
        preparePushkinBinding.series.addOnCnangeTextListener(getTextWatcher());
        preparePushkinBinding.number.addOnCnangeTextListener(getTextWatcher());

        addView(preparePushkinBinding.getRoot());
    }

    private void checkState(){
        // The name parts are measured on raw text, so spaces count toward the minimum of 2, while
        // the phone is trimmed before LoginUtils.checkPhone. The series must be exactly 4
        // characters and the number exactly 6, so a 5-character series keeps pay disabled.
        boolean allFieldsValid=
                (preparePushkinBinding.lastName.getText().toString().length()>=2) &&
                        (preparePushkinBinding.firstName.getText().toString().length()>=2) &&
                        (preparePushkinBinding.patronymic.getText().toString().length()>=2) &&
                        LoginUtils.checkPhone(preparePushkinBinding.phone.getText().toString().trim(),getContext()) &&
                        (preparePushkinBinding.series.getText().toString().length()==4) &&
                        (preparePushkinBinding.number.getText().toString().length()==6);

        // The colour and the enabled state change together: clear_white with pay enabled, or
        // clear_white_transparent with pay disabled.
        if(allFieldsValid){
            preparePushkinBinding.pay.setTextColor(ResourcesCompat.getColor(getContext().getResources(),R.color.clear_white,null));
        }else {
            preparePushkinBinding.pay.setTextColor(ResourcesCompat.getColor(getContext().getResources(),R.color.clear_white_transparent,null));
        }

        preparePushkinBinding.pay.setEnabled(allFieldsValid);
    }

    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Only afterTextChanged does any work. The other two callbacks exist because
                // TextWatcher requires them.
                checkState();
            }
        };
    }
}
