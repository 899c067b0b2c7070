/*
 * Asks whether to cancel a named item. OK hands the id to transferData, when one is given, and
 * then dismisses. Cancel only dismisses.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.R;
import com.evrivio.android.databinding.PopupDoCancelBinding;
import com.evrivio.android.interfaces.ITransferData;

public class DoCancelDialog extends PopupDialog {
    PopupDoCancelBinding doCancelBinding;
    public DoCancelDialog(Context context, ITransferData<String> transferData, String id, String name) {
        super(context);
        doCancelBinding = PopupDoCancelBinding.inflate(LayoutInflater.from(context));
        setTitle(R.string.warning);
        // The message is the do_cancel_agree text followed by a space, the name in double quotes
        // and a question mark, so prompt P and name N give P "N"?. concat throws on null, so name
        // must be non-null.
        String s=getContext().getResources().getString(R.string.do_cancel_agree).concat(" \"");
        s=s.concat(name).concat("\"").concat("?");
        doCancelBinding.message.setText(s);
        doCancelBinding.cancel.setOnClickListener(v -> dismiss());
        doCancelBinding.ok.setOnClickListener(v -> {
            if (transferData!=null) transferData.transfer(id);
            dismiss();
        });
        addView(doCancelBinding.getRoot());
    }

}
