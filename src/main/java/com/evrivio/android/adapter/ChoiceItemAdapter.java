/*
 * Lists choice rows by their label and draws an underline under every row except the last. Tapping
 * a row hands its ChoiceItem to the transfer callback.
 */
package com.evrivio.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.adapter.model.ChoiceItem;
import com.evrivio.android.databinding.ChoiceItemDefultBinding;
import com.evrivio.android.interfaces.ITransferData;

import java.util.List;

public class ChoiceItemAdapter extends RecyclerView.Adapter<ChoiceItemAdapter.ChoiceHolder> {
    private ITransferData<ChoiceItem> transfer;
    private List<ChoiceItem> items;

    public ChoiceItemAdapter(List<ChoiceItem> items, ITransferData<ChoiceItem> transfer){
        this.items = items;
        this.transfer = transfer;
    }

    @NonNull
    @Override
    public ChoiceHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ChoiceItemDefultBinding binding = ChoiceItemDefultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ChoiceHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ChoiceHolder holder, int position) {
        holder.binding.itemName.setText(items.get(position).getNameItemId());
        // The lambda captures the bound position, so the item delivered is the one at that index
        // when this row was last bound.
        holder.binding.getRoot().setOnClickListener(v -> transfer.transfer(items.get(position)));
        if(getItemViewType(position) == SwitchItemAdapter.NO_NEED_UNDERLINE){
            holder.binding.underline.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        // Unlike the other adapters in this package there is no null check, so the list passed to
        // the constructor must not be null.
        return items.size();
    }

    class ChoiceHolder extends RecyclerView.ViewHolder{
        ChoiceItemDefultBinding binding;

        ChoiceHolder(ChoiceItemDefultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Uses the constants of SwitchItemAdapter. A single-item list or the final position yields
        // NO_NEED_UNDERLINE, so a 4-item list hides the underline only at position 3.
        if(items.size() == 1 || position == items.size() - 1){
            return SwitchItemAdapter.NO_NEED_UNDERLINE;
        }else {
            return SwitchItemAdapter.NEED_UNDERLINE;
        }
    }

}
