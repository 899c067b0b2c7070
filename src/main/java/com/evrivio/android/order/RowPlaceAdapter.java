/*
 * Binds each row of seats to an item view that shows the row label and a comma-separated list of
 * its place names. Places flagged invalid are tinted and made tappable, and a tap opens an info
 * dialog. onBindViewHolder installs LinkMovementMethod so those taps reach the spans.
 */
package com.evrivio.android.order;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ItemRowPlaceBinding;
import com.evrivio.android.dialogs.InfoDialog;

import java.util.Iterator;
import java.util.List;

/**
 * adapter для {@link ItemRowPlaceBinding}.
 * показываем ряд и места в нём
 */

public class RowPlaceAdapter extends RecyclerView.Adapter<RowPlaceAdapter.RowPlaceHolder> {
    private List<OrderRowPlaces> rows;
    private Context context;

    public RowPlaceAdapter(List<OrderRowPlaces> rows, Context context) {
        this.rows = rows;
        this.context = context;
    }

    /**
     * Appends every place name, with ", " between names but not after the last, and spans each
     * invalid name from its start to the current end: for places "1" and "2" with "2" invalid, "1,
     * " leaves length 3, appending "2" gives 4, so both spans cover 3..4.
     */
    private Spannable getTextPlaces(OrderRowPlaces rowPlaces) {
        SpannableStringBuilder strBuilder = new SpannableStringBuilder();
        for (Iterator<Place> iterator = rowPlaces.getPlaces().iterator(); iterator.hasNext(); ) {
            Place place = iterator.next();
            strBuilder.append(place.getNamePlace());
            if (place.getIsInvalid()) {
                ForegroundColorSpan fcs = new ForegroundColorSpan(0xFF00ADB8);
                strBuilder.setSpan(fcs, strBuilder.length() - place.getNamePlace().length(),
                    strBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ClickableSpan clickable = new ClickableSpan() {
                    public void onClick(@NonNull View view) {
                        InfoDialog infoDialog = new InfoDialog(context, R.string.info, R.string.invalid_place_order, null);
                        infoDialog.show();
                    }

                    // Replaces the default link styling without calling super, so the text gets no
                    // underline and keeps the tint from the ForegroundColorSpan instead of the
                    // link colour.
                    public void updateDrawState(@NonNull TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                };
                strBuilder.setSpan(clickable, strBuilder.length() - place.getNamePlace().length(),
                    strBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (iterator.hasNext())
                strBuilder.append(", ");
        }
        return strBuilder;
    }

    @Override
    public void onBindViewHolder(@NonNull RowPlaceHolder holder, int position) {
        holder.binding.row.setText(rows.get(position).getRow());
        holder.binding.place.setText(getTextPlaces(rows.get(position)));
        // Without LinkMovementMethod the ClickableSpan never receives taps; the transparent
        // highlight hides the selection colour a tapped span would otherwise show.
        holder.binding.place.setMovementMethod(LinkMovementMethod.getInstance());
        holder.binding.place.setHighlightColor(Color.TRANSPARENT);
    }

    @Override
    @NonNull
    public RowPlaceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RowPlaceHolder(ItemRowPlaceBinding.inflate(LayoutInflater.from(parent.getContext()),
            parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty.
        return rows == null ? 0 : rows.size();
    }

    static class RowPlaceHolder extends RecyclerView.ViewHolder {
        /**
         * Binding created in onCreateViewHolder, giving onBindViewHolder direct access to the row
         * and place views.
         */
        ItemRowPlaceBinding binding;

        RowPlaceHolder(ItemRowPlaceBinding itemBinding) {
            super(itemBinding.getRoot());
            binding = itemBinding;
        }
    }
}
