/*
 * Renders each claim-contact record as a list row: the bold display name plus its subtitle, the
 * organization name, the address lines joined by newlines, and a bold email label followed by a
 * touchable span built from the email address. onCreateViewHolder inflates one row binding per
 * holder, and onBindViewHolder hands the item at that position, the context and the callback to
 * ViewHolder.bind, which fills every view. The callback is only passed through to
 * Utils.getSpanTouchIntent.
 */
package com.evrivio.android.more.pretenzia;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ItemPretenziaOrganizationBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.more.model.DTOPretenziaItem;
import com.evrivio.android.utils.Utils;

public class PretenziaAdapter extends RecyclerView.Adapter<PretenziaAdapter.ViewHolder> {

    /**
     * Array supplied by the caller and read directly by position; a null array is treated as an
     * empty list by getItemCount.
     */
    private DTOPretenziaItem[] items;
    private final Context context;
    /**
     * Callback that Utils.getSpanTouchIntent receives for the email span; the adapter never calls
     * it itself.
     */
    private ITransferData<String> transferData;

    public PretenziaAdapter(DTOPretenziaItem[] items, Context context, ITransferData<String> transferData) {
        this.items = items;
        this.context = context;
        this.transferData = transferData;
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(items[position], context, transferData);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        ItemPretenziaOrganizationBinding binding = ItemPretenziaOrganizationBinding.inflate(LayoutInflater
                .from(parent.getContext()), parent, false);
        return new ViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.length;
    }

    /**
     * Keeps the row binding so bind can reach its views without repeated lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemPretenziaOrganizationBinding organizationBinding;

        public ViewHolder(ItemPretenziaOrganizationBinding binding) {
            super(binding.getRoot());
            this.organizationBinding = binding;
        }

        /**
         * Overwrites the text of every view in the row, so a recycled holder shows nothing from
         * the item it held before.
         */
        public void bind(DTOPretenziaItem pretenziaItem, Context context, ITransferData<String> transferData) {
            SpannableStringBuilder presentNameBuilder = new SpannableStringBuilder();
            SpannableString bolded = new SpannableString(pretenziaItem.getPresentName());
            // The bold span covers only the display name, so the subtitle appended after the space
            // stays regular; an empty subtitle leaves the bold name followed by a single space.
            bolded.setSpan(
                    new StyleSpan(Typeface.BOLD),
                    0, bolded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            presentNameBuilder.append(bolded);
            presentNameBuilder.append(" ");
            presentNameBuilder.append(pretenziaItem.getSubPresentName());

            organizationBinding.presentName.setText(presentNameBuilder);
            organizationBinding.organizationName.setText(pretenziaItem.getOrganizationName());

            StringBuilder addressBuilder = new StringBuilder();
            String[] addresses = pretenziaItem.getAddress();
            // Puts a newline only between entries, so two addresses give "A\nB" with no trailing
            // break, and an empty array leaves the address view blank.
            for (int i = 0; i < addresses.length; i++) {
                addressBuilder.append(addresses[i]);
                if (i != addresses.length - 1) addressBuilder.append("\n");
            }

            organizationBinding.address.setText(addressBuilder);

            Spannable spanTouchIntent = Utils.getSpanTouchIntent(pretenziaItem.getEmail(), transferData);

            SpannableStringBuilder emailBuilder = new SpannableStringBuilder();
            // Formats the email label with an empty argument so only the label text is shown and
            // then bolded; the address itself follows after a space as a separate span.
            SpannableString emailBolded = new SpannableString(context.getString(R.string.email_s, ""));
            emailBolded.setSpan(new StyleSpan(Typeface.BOLD), 0, emailBolded.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            emailBuilder.append(emailBolded);
            emailBuilder.append(" ");
            emailBuilder.append(spanTouchIntent);

            organizationBinding.email.setText(emailBuilder);
            // LinkMovementMethod lets clickable spans in the text react to taps; without it
            // touches on the email span would do nothing.
            organizationBinding.email.setMovementMethod(LinkMovementMethod.getInstance());
        }
    }
}
