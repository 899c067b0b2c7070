/*
 * Binds a list of DTOHorizontalItem entries into count-and-label tiles. Items whose id is not NONE
 * get a click listener that forwards their cinema id to the optional ITransferData callback, and
 * their label is styled so its tail, from a fixed offset to the end, is red and underlined. NONE
 * items show their string resource as plain text. The caller decides whether taps are reported by
 * choosing the constructor.
 */
package com.evrivio.android.more.about;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ItemHorizontalBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.more.model.DTOHorizontalItem;

import java.util.List;

public class HorizontalAdapter extends RecyclerView.Adapter<HorizontalAdapter.HorizontalViewHolder> {
    /**
     * May be null; getItemCount then reports zero, so nothing is bound.
     */
    private List<DTOHorizontalItem> items;
    private ITransferData<Integer> clickCinema;
    public HorizontalAdapter(List<DTOHorizontalItem> items){
        this.items = items;
    }
    @NonNull
    @Override
    public HorizontalViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HorizontalViewHolder(ItemHorizontalBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull HorizontalViewHolder holder, int position) {
        holder.binding.count.setText(String.valueOf(items.get(position).getCount()));
        if(items.get(position).getIdCinema()!=DTOHorizontalItem.NONE){
            holder.binding.getRoot().setOnClickListener(view -> {
                // Null when built through the one-argument constructor, in which case taps are
                // ignored.
                if(clickCinema!=null){
                    clickCinema.transfer(items.get(position).getIdCinema());
                }
            });
            // Offset in the label from which the text is highlighted as a link
            int start;
            // BARNAUL labels start styling at 14, every other non-NONE id at 12; the label must be
            // at least that long or setSpan throws IndexOutOfBoundsException. For example, a
            // 20-character label with start 14 gets characters 14 to 19 colored and underlined.
            if(items.get(position).getIdCinema()==DTOHorizontalItem.BARNAUL){
                start = 14;
            }else{
                start = 12;
            }
            SpannableString text = new SpannableString(holder.binding.getRoot().getContext().getString(items.get(position).getStringId()));
            text.setSpan(new ForegroundColorSpan(holder.binding.getRoot().getContext().getResources().getColor(R.color.firm_red)),
                    start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            text.setSpan(new UnderlineSpan(), start, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.binding.nameElement.setText(text);
        }else{
            holder.binding.nameElement.setText(items.get(position).getStringId());
        }
    }
    HorizontalAdapter(List<DTOHorizontalItem> items, ITransferData<Integer> clickCinema) {
        this.items = items;
        this.clickCinema = clickCinema;
    }
    @Override
    public int getItemCount() {
        return items == null?0:items.size();
    }
    static class HorizontalViewHolder extends RecyclerView.ViewHolder {
        ItemHorizontalBinding binding;
        HorizontalViewHolder(ItemHorizontalBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
