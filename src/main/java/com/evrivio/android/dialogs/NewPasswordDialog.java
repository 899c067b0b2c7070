/*
 * Shows a newly issued password inside a formatted sentence. Cancel just dismisses. Copy dismisses
 * and then puts the bare password on the system clipboard as plain text, not the whole sentence.
 */
package com.evrivio.android.dialogs;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evrivio.android.R;
import com.evrivio.android.databinding.NewPasswordDialogBinding;

public class NewPasswordDialog extends PopupDialog {
    NewPasswordDialogBinding newPasswordBinding;
    public NewPasswordDialog(Context context, String password) {
        super(context);
        newPasswordBinding = NewPasswordDialogBinding.inflate(LayoutInflater.from(context));

        setTitle(context.getResources().getString(R.string.new_password));

        String text=context.getResources().getString(R.string.your_new_password_is);
        // The password fills the first format placeholder of the your_new_password_is pattern. If
        // the pattern has no placeholder, String.format ignores the extra argument and the
        // password is silently left out.
        text=String.format(text,password);

        newPasswordBinding.newPassword.setText(text);

        newPasswordBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        newPasswordBinding.copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                ClipboardManager clipboard = (ClipboardManager)
                        context.getSystemService(Context.CLIPBOARD_SERVICE);
                // Only the clip's label is fixed text, and the clip content is the password
                // argument itself.
                ClipData clip = ClipData.newPlainText("Пароль", password);
                clipboard.setPrimaryClip(clip);
            }
        });

        addView(newPasswordBinding.getRoot());
    }
}
