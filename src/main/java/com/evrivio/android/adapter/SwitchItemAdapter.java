/*
 * Shows items as rows with a switch and keeps them in step with a filter list matched by
 * getNameItem. With invertFilter false, items in the filter are shown off and the rest on; with
 * invertFilter true it is the reverse. Switch changes are not applied to the filter here but
 * reported through IOnCheckedChange as add or remove calls. setData swaps in new items and a new
 * filter and redraws, and getActiveItems returns the items not named in the filter.
 */
package com.evrivio.android.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.databinding.SwitchItemDefaultBinding;
import com.evrivio.android.interfaces.IOnCheckedChange;

import java.util.ArrayList;
import java.util.List;

public class SwitchItemAdapter<T extends ISwitchItem> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<T> items;
    // возможно фильтр нужно хранить через SparseArray
    private List<T> filter;
    private Context context;
    private IOnCheckedChange<T> change;
    private boolean invertFilter;

    /**
     * Row type constants that the other adapters in this package also read to hide the underline
     * of the last row.
     */
    public static int NO_NEED_UNDERLINE = 1;
    public static int NEED_UNDERLINE = 0;

    public SwitchItemAdapter(List<T> items, List<T> filter, IOnCheckedChange<T> change, boolean invertFilter, Context context){
        this.items = items;
        this.change = change;
        this.filter = filter;
        this.invertFilter = invertFilter;
        this.context = context;
    }

    @NonNull
    @Override
    public SwitchHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SwitchItemDefaultBinding binding = SwitchItemDefaultBinding.inflate(LayoutInflater.from(parent.getContext()),
                parent, false);
        return new SwitchHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SwitchHolder) holder).bind(items.get(position));
        if(getItemViewType(position) == NO_NEED_UNDERLINE){
            ((SwitchHolder) holder).binding.underline.setVisibility(View.GONE);
        }
    }

    private boolean containsItem(T item){
        // The filter must not be null here, though bind accepts a null filter.
        for (T filterItem : filter) {
            if (item.getNameItem().equals(filterItem.getNameItem())) {
                return true;
            }
        }
        return false;
    }

    public List<T> getActiveItems(){
        List<T> activeItems = new ArrayList<>();
        for(T item: items){
            if(!containsItem(item)){
                activeItems.add(item);
            }
        }
        return activeItems;
    }

    public void setData(List<T> items, List<T> newFilters){
        this.items = items;
        this.filter = newFilters;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    class SwitchHolder extends RecyclerView.ViewHolder{
        SwitchItemDefaultBinding binding;

        SwitchHolder(SwitchItemDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void bind(T item) {
            binding.itemName.setText(item.getNameForShow(context));
            // This is the state of an item missing from the filter, and a match flips it: with
            // invertFilter false, an item named in the filter is shown unchecked.
            boolean isChecked = !invertFilter;
            if(filter != null){
                for (ISwitchItem filterItem : filter) {
                    if (filterItem.getNameItem().equals(item.getNameItem())) {
                        isChecked = invertFilter;
                    }
                }
            }
            // The old listener is removed first, so setting the checked state of a recycled row
            // does not fire add or remove calls for its item.
            binding.itemSwitch.setOnCheckedChangeListener(null);
            binding.itemSwitch.setChecked(isChecked);
            binding.itemSwitch.setOnCheckedChangeListener((buttonView, checked) -> {
                // With invertFilter false, turning a switch on removes the item from the filter
                // and turning it off adds it; invertFilter true reverses both.
                if (buttonView.isChecked()) {
                    if (!invertFilter) {
                        change.removeItem(item);
                    } else {
                        change.addItem(item);
                    }
                } else {
                    if (!invertFilter) {
                        change.addItem(item);
                    } else {
                        change.removeItem(item);
                    }
                }
            });
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Same rule as the other adapters: the last position, for example 4 in a 5-item list,
        // hides the underline.
        if(items.size() == 1 || position == items.size() - 1){
            return NO_NEED_UNDERLINE;
        }else {
            return NEED_UNDERLINE;
        }
    }
}
