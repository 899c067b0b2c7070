/*
 * Confirms leaving the application using the exit_application title. OK calls click, when one is
 * given, and then dismisses. Cancel only dismisses.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ExitDialogBinding;
import com.evrivio.android.interfaces.dialog.IOnOKDialogClick;

public class ExitDialog extends PopupDialog {
    ExitDialogBinding exitBinding;
    public ExitDialog(Context context, IOnOKDialogClick click) {
        super(context);
        exitBinding= ExitDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(R.string.exit_application);

        exitBinding.cancel.setOnClickListener(v -> dismiss());
        exitBinding.ok.setOnClickListener(v -> {
            if(click!=null){
                click.onOk();
            }
            dismiss();
        });
        addView(exitBinding.getRoot());
    }
}
