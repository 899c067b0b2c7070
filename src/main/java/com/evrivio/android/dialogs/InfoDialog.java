/*
 * Shows a title, a message and a single OK button on the base popup. OK calls okDialogClick, when
 * one is given, and then dismisses. Both constructors build the same layout. The first takes
 * resource ids and sets the message text directly, while the second takes strings and runs the
 * message through Utils.getHtmlText first.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evrivio.android.databinding.ErrorDialogBinding;
import com.evrivio.android.interfaces.dialog.IOnOKDialogClick;
import com.evrivio.android.utils.Utils;

public class InfoDialog extends PopupDialog{
    ErrorDialogBinding errorBinding;
    public InfoDialog(Context context, int titleId, int messageId, IOnOKDialogClick okDialogClick) {
        super(context);
        errorBinding=ErrorDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(titleId);
        errorBinding.textError.setText(messageId);
        errorBinding.buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okDialogClick!=null){
                    okDialogClick.onOk();
                }
                dismiss();
            }
        });

        addView(errorBinding.getRoot());
    }

    public InfoDialog(Context context, String title, String message, IOnOKDialogClick okDialogClick) {
        super(context);

        errorBinding=ErrorDialogBinding.inflate(LayoutInflater.from(context));
        // This call goes to PopupDialog's CharSequence override, so a null title hides the title
        // view. The resource-id constructor above has no such way to hide it.
        setTitle(title);
        errorBinding.textError.setText(Utils.getHtmlText(message));
        errorBinding.buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okDialogClick!=null){
                    okDialogClick.onOk();
                }
                dismiss();
            }
        });

        addView(errorBinding.getRoot());
    }
}
