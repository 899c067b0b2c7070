/*
 * Shows discount title and value pairs in a RecyclerView, one row per item, each inflated from a
 * view binding. The view type only marks whether a row is the last one. Binding uses that type to
 * hide the divider under the last row.
 */
package com.evrivio.android.slide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.databinding.ItemDiscountBinding;

import java.util.List;

class DiscountAdapter extends RecyclerView.Adapter<DiscountAdapter.DiscountHolder> {

    private static final int NEED_UNDERLINE = 0;
    private static final int NO_NEED_UNDERLINE = 1;

    private List<DTODiscountItem> items;

    public DiscountAdapter(List<DTODiscountItem> items) {
        this.items = items;
    }

    @Override
    public int getItemViewType(int position) {
        // For three items only position 2 gets NO_NEED_UNDERLINE; with zero items the target is -1
        // and no position matches.
        if (position == getItemCount() - 1){
            return NO_NEED_UNDERLINE;
        }
        return NEED_UNDERLINE;
    }

    @NonNull
    @Override
    public DiscountAdapter.DiscountHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DiscountHolder(ItemDiscountBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull DiscountAdapter.DiscountHolder holder, int position) {
        holder.binding.title.setText(items.get(position).getTitle());
        holder.binding.value.setText(items.get(position).getValue());
        // RecyclerView pools holders by view type, so a holder whose underline was hidden is
        // reused only for another last row. That is why nothing here sets the underline back to
        // visible.
        if (getItemViewType(position) == NO_NEED_UNDERLINE){
            holder.binding.underline.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        return items == null ? 0 : items.size();
    }

    static class DiscountHolder extends RecyclerView.ViewHolder {
        ItemDiscountBinding binding;

        public DiscountHolder(ItemDiscountBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

}
