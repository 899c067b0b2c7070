/*
 * Offers three city buttons and reports the chosen city's name, read from string resources,
 * through iTransferData before cancelling the popup. Back and outside touches are switched off, so
 * the user has to pick one of the three to close it.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ChoiceCityDialogBinding;
import com.evrivio.android.interfaces.ITransferData;

public class ChoiceCityDialog extends PopupDialog{
    ChoiceCityDialogBinding choiceCityBinding;
    public ChoiceCityDialog(Context context, String title, ITransferData<String> iTransferData) {
        super(context);
        choiceCityBinding= ChoiceCityDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        // iTransferData is used without a null check, so it must be non-null or a tap throws a
        // NullPointerException.
        choiceCityBinding.cityBarnaul.setOnClickListener(view -> {
            iTransferData.transfer(context.getString(R.string.city_barnaul));
            cancel();
        });

        choiceCityBinding.cityBiysk.setOnClickListener(view -> {
            iTransferData.transfer(context.getString(R.string.city_biysk));
            cancel();
        });

        choiceCityBinding.cityNovosibirsk.setOnClickListener(view -> {
            iTransferData.transfer(context.getString(R.string.city_novosibirsk));
            cancel();
        });

        setCancelable(false);
        setCanceledOnTouchOutside(false);

        addView(choiceCityBinding.getRoot());
    }
}
