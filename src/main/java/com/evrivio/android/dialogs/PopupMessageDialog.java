/*
 * Builds a configurable confirmation popup from one layout that has an info text, an optional
 * agreement checkbox and positive and negative buttons, in four constructor forms that differ in
 * what the buttons report. Each form inflates the binding and sets the title and the text, which
 * is run through Utils.getHtmlText. It then wires the buttons and appends the root into
 * PopupDialog's container with addView. The first three forms also apply optional labels and
 * honour agreementRequired. The fourth is a fixed no/yes question that reports 0 or 1.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.databinding.PopupMessageDialogBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.interfaces.ITransferDataWithCallback;
import com.evrivio.android.places.ISpot;
import com.evrivio.android.utils.Utils;

import java.util.List;

public class PopupMessageDialog extends PopupDialog{
    PopupMessageDialogBinding popupMessageBinding;
    /**
     * Only the exact string "1" switches the agreement requirement on. Null, "0", "true" or " 1"
     * all leave it off.
     */
    private static final String TRUE_REQUIRED="1";

    /**
     * Cancel sends 0 and OK sends 1, both together with isBooking, before dismissing.
     */
    public PopupMessageDialog(Context context, String title, String infoText, String agreementText,
                              String agreementRequired, String positiveText, String negativeText,
                              ITransferDataWithCallback<Integer,Boolean> transferDataWithCallback,
                              Boolean isBooking) {
        super(context);
        popupMessageBinding = PopupMessageDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        popupMessageBinding.infoTextView.setText(Utils.getHtmlText(infoText));

        // A null label keeps the layout's own text for that button.
        if(positiveText!=null)popupMessageBinding.okTextView.setText(positiveText);
        if(negativeText!=null)popupMessageBinding.cancelTextView.setText(negativeText);

        // The checkbox is shown only when agreement is required. Its text is still set below
        // whenever one is given, even while it is hidden.
        if(agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED)){
            popupMessageBinding.agreementCheckBox.setVisibility(View.VISIBLE);
        }else {
            popupMessageBinding.agreementCheckBox.setVisibility(View.GONE);
        }

        if(agreementText!=null)popupMessageBinding.agreementCheckBox.setText(agreementText);

        popupMessageBinding.cancelTextView.setOnClickListener(v -> {
            if(transferDataWithCallback!=null) {
                // Cancel reports 0 with the same isBooking it was given, so the receiver can tell
                // it apart from OK, which reports 1.
                transferDataWithCallback.transfer(0, isBooking);
            }
            dismiss();
        });

        popupMessageBinding.okTextView.setOnClickListener(v -> {
            // When agreement is required and the box is unticked, OK does nothing: the dialog
            // stays open and no callback fires. When agreement is not required the second clause
            // is false, so the checkbox state is never consulted.
            if(!popupMessageBinding.agreementCheckBox.isChecked() && (agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED))){
                return;
            }

            if(transferDataWithCallback!=null)transferDataWithCallback.transfer(1,isBooking);
            dismiss();
        });

        addView(popupMessageBinding.getRoot());
    }

    /**
     * OK hands over the spots list with isBooking. Cancel only closes and notifies no one.
     */
    public PopupMessageDialog(Context context, String title, String infoText, String agreementText,
                              String agreementRequired, String positiveText, String negativeText,
                              ITransferDataWithCallback<List<ISpot>, Boolean> transferDataWithCallback,
                              Boolean isBooking, List<ISpot> spots) {
        super(context);
        popupMessageBinding = PopupMessageDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        popupMessageBinding.infoTextView.setText(Utils.getHtmlText(infoText));

        if(positiveText!=null)popupMessageBinding.okTextView.setText(positiveText);
        if(negativeText!=null)popupMessageBinding.cancelTextView.setText(negativeText);

        if(agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED)){
            popupMessageBinding.agreementCheckBox.setVisibility(View.VISIBLE);
        }else {
            popupMessageBinding.agreementCheckBox.setVisibility(View.GONE);
        }

        if(agreementText!=null)popupMessageBinding.agreementCheckBox.setText(agreementText);

        // Unlike the first form, cancel here closes without notifying the callback.
        popupMessageBinding.cancelTextView.setOnClickListener(v -> {
            dismiss();
        });

        popupMessageBinding.okTextView.setOnClickListener(v -> {
            if(!popupMessageBinding.agreementCheckBox.isChecked() && (agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED))){
                return;
            }

            // spots is the same list object the caller passed in, and a null list is handed over
            // as null.
            if(transferDataWithCallback!=null)transferDataWithCallback.transfer(spots, isBooking);
            dismiss();
        });

        addView(popupMessageBinding.getRoot());
    }

    /**
     * The third form reports dtoOrderModel through a plain ITransferData on OK, under the same
     * agreement rule. Cancel only dismisses. The parameter keeps the name transferDataWithCallback
     * even though its type here is ITransferData.
     */
    public PopupMessageDialog(Context context, String title, String infoText, String agreementText,
                              String agreementRequired, String positiveText, String negativeText,
                              ITransferData<DTOOrderModel> transferDataWithCallback, DTOOrderModel dtoOrderModel) {
        super(context);
        popupMessageBinding = PopupMessageDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        popupMessageBinding.infoTextView.setText(Utils.getHtmlText(infoText));

        if(positiveText!=null)popupMessageBinding.okTextView.setText(positiveText);
        if(negativeText!=null)popupMessageBinding.cancelTextView.setText(negativeText);

        if(agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED)){
            popupMessageBinding.agreementCheckBox.setVisibility(View.VISIBLE);
        }else {
            popupMessageBinding.agreementCheckBox.setVisibility(View.GONE);
        }

        if(agreementText!=null)popupMessageBinding.agreementCheckBox.setText(agreementText);

        popupMessageBinding.cancelTextView.setOnClickListener(v -> {
            dismiss();
        });

        popupMessageBinding.okTextView.setOnClickListener(v -> {
            if(!popupMessageBinding.agreementCheckBox.isChecked() && (agreementRequired!=null && agreementRequired.equals(TRUE_REQUIRED))){
                return;
            }

            if(transferDataWithCallback!=null)transferDataWithCallback.transfer(dtoOrderModel);
            dismiss();
        });

        addView(popupMessageBinding.getRoot());
    }

    /**
     * The fourth form is a yes/no question with no agreement or custom labels: the buttons always
     * read no and yes from resources.
     */
    public PopupMessageDialog(Context context, String title, String message, ITransferData<Integer> transferData) {
        super(context);
        popupMessageBinding = PopupMessageDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(title);

        popupMessageBinding.infoTextView.setText(Utils.getHtmlText(message));

        popupMessageBinding.cancelTextView.setText(context.getString(R.string.no));
        popupMessageBinding.cancelTextView.setOnClickListener(v -> {
            // As in the first form, 0 means no and 1 means yes, and both dismiss after reporting.
            if(transferData!=null)transferData.transfer(0);
            dismiss();
        });

        popupMessageBinding.okTextView.setText(context.getString(R.string.yes));
        popupMessageBinding.okTextView.setOnClickListener(v -> {
            if(transferData!=null)transferData.transfer(1);
            dismiss();
        });

        addView(popupMessageBinding.getRoot());
    }

}
