/*
 * Asks for a code in a popup that back and outside touches cannot close. It reports the result
 * through restoreDialogClick. Both buttons dismiss first and then call back, restore with the
 * trimmed text of the field and cancel with onCancelClick.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evrivio.android.R;
import com.evrivio.android.databinding.CodeDialogBinding;
import com.evrivio.android.interfaces.dialog.IRestoreDialogClick;

public class CodeDialog extends PopupDialog {
    CodeDialogBinding codeBinding;
    public CodeDialog(Context context, String title, IRestoreDialogClick restoreDialogClick, boolean isError) {
        super(context);
        codeBinding =CodeDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        codeBinding.restore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(restoreDialogClick!=null){
                    // The entry is trimmed, so an input of "  1234 " arrives as "1234", and an
                    // empty field arrives as an empty string rather than null.
                    restoreDialogClick.onRestoreClick(codeBinding.editCode.getText().toString().trim());
                }
            }
        });

        codeBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if(restoreDialogClick!=null){
                    restoreDialogClick.onCancelClick();
                }
            }
        });

        // isError only swaps the hint text and its colour. The caller can reopen the dialog with
        // isError set so the empty field shows the code_error hint instead of the input_code
        // prompt.
        if(isError) {
            codeBinding.editCode.setHint(R.string.code_error);
            codeBinding.editCode.setHintTextColor(0xffda251c);
        }else {
            codeBinding.editCode.setHint(R.string.input_code);
            codeBinding.editCode.setHintTextColor(0xff808080);
        }

        addView(codeBinding.getRoot());
    }


}
