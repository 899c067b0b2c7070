/*
 * Shows a two-button confirmation popup. The constructor inflates the layout binding and fills the
 * title and message. It relabels a button only when that button's text is non-empty. Each button
 * calls the listener's matching callback and then dismisses the popup; with a null listener,
 * either button only dismisses.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.databinding.CanceledDialogBinding;
import com.evrivio.android.interfaces.dialog.IYesNoDialogClick;

public class YesNoDialog extends PopupDialog {

    CanceledDialogBinding dialogBinding;

    public YesNoDialog(Context context, String title, String message, String yesText, String noText, IYesNoDialogClick clickListener) {
        super(context);

        dialogBinding = CanceledDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);
        dialogBinding.message.setText(message);

        // noText and yesText must be non-null; an empty string keeps the button label set in the
        // layout.
        if(!noText.isEmpty()) {
            dialogBinding.no.setText(noText);
        }

        dialogBinding.no.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.onNoClick();
            }
            dismiss();
        });

        if(!yesText.isEmpty()) {
            dialogBinding.yes.setText(yesText);
        }

        dialogBinding.yes.setOnClickListener(v -> {
            if(clickListener != null){
                clickListener.onYesClick();
            }
            dismiss();
        });

        addView(dialogBinding.getRoot());
    }

}
