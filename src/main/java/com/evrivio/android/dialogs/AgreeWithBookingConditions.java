/*
 * Builds a confirmation popup on top of PopupDialog whose message ends in a red, underlined,
 * clickable stretch, with agree and cancel buttons below it. The constructor inflates the binding
 * and styles the message with three spans over one range. It then wires the buttons and appends
 * the binding root into the base dialog's container through addView. Tapping the link dismisses
 * and then calls linkClick, agree calls okDialogClick and then dismisses, and cancel only
 * dismisses.
 */
package com.evrivio.android.dialogs;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.evrivio.android.R;
import com.evrivio.android.databinding.BookingAgreementDialogBinding;
import com.evrivio.android.interfaces.dialog.IOnOKDialogClick;

public class AgreeWithBookingConditions extends PopupDialog{
    BookingAgreementDialogBinding bookingAgreementBinding;
    public AgreeWithBookingConditions(Context context, IOnOKDialogClick okDialogClick, IOnOKDialogClick linkClick) {
        super(context);
        bookingAgreementBinding= BookingAgreementDialogBinding.inflate(LayoutInflater.from(context));
        setTitle(context.getResources().getString(R.string.info));
        String agreementText=context.getString(R.string.agreement_question);
        // the link part starts at a fixed offset and excludes the last character
        Spannable spannable=new SpannableString(agreementText);
        // The range runs from offset 21 up to, but not including, length-1, so the string must be
        // longer than 22 characters for the link to cover anything. For example, a 40-character
        // string gets offsets 21 to 38 styled and clickable. With a null linkClick the link still
        // looks like a link, but a tap neither dismisses nor calls back.
        spannable.setSpan(new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                if(linkClick!=null) {
                    dismiss();
                    linkClick.onOk();
                }
            }
        }, 21, agreementText.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        // The colour and the underline reuse exactly the same bounds, so the visible link matches
        // the clickable area.
        spannable.setSpan(new ForegroundColorSpan(Color.RED), 21, agreementText.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new UnderlineSpan(), 21, agreementText.length()-1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        bookingAgreementBinding.message.setText(spannable);

        bookingAgreementBinding.agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(okDialogClick!=null) {
                    okDialogClick.onOk();
                }
                dismiss();
            }
        });
        bookingAgreementBinding.cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so the
        // link would render but never fire.
        bookingAgreementBinding.message.setMovementMethod(LinkMovementMethod.getInstance());
        addView(bookingAgreementBinding.getRoot());
    }
}
