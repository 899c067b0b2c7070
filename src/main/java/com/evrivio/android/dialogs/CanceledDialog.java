/*
 * Shows a warning popup that uses the given name as its message and offers yes and no buttons. Yes
 * hands the id to transferData, when one is given, and then dismisses. No only dismisses.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.R;
import com.evrivio.android.databinding.CanceledDialogBinding;
import com.evrivio.android.interfaces.ITransferData;

public class CanceledDialog extends PopupDialog {
    CanceledDialogBinding canceledBinding;
    public CanceledDialog(Context context, ITransferData<String> transferData, String id, String name) {
        super(context);
        canceledBinding= CanceledDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(R.string.warning);
        canceledBinding.message.setText(name);

        canceledBinding.no.setOnClickListener(v -> dismiss());
        canceledBinding.yes.setOnClickListener(v -> {
            if (transferData!=null) transferData.transfer(id);
            dismiss();
        });

        addView(canceledBinding.getRoot());
    }
}
