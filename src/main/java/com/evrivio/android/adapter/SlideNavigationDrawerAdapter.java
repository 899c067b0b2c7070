/*
 * Renders slide drawer entries, each with an icon background and a label. A tap on a row is
 * forwarded to the IOnFragmentChange callback with the item's fragment type and false. One flag
 * set at construction decides whether every row uses the regular or the bottom layout, so an
 * instance never mixes the two. Both holder kinds extend AbstractHolder, so onBindViewHolder can
 * call bind without knowing the layout.
 */
package com.evrivio.android.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.DTOSlideMenuItem;
import com.evrivio.android.databinding.SlideMenuItemBinding;
import com.evrivio.android.databinding.SlideMenuItemBottomBinding;
import com.evrivio.android.interfaces.IOnFragmentChange;

import java.util.List;

public class SlideNavigationDrawerAdapter extends RecyclerView.Adapter<SlideNavigationDrawerAdapter.AbstractHolder> {
    private IOnFragmentChange click;
    private List<DTOSlideMenuItem> items;
    /**
     * Fixed for the adapter's life; getItemViewType is not overridden, so the layout choice comes
     * only from this flag.
     */
    private boolean bottomAdapter;

    SlideNavigationDrawerAdapter(List<DTOSlideMenuItem> listItems, IOnFragmentChange click, boolean isBottom){
        this.items = listItems;
        this.click = click;
        this.bottomAdapter = isBottom;
    }

    @Override
    @NonNull
    public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if(bottomAdapter) {
            SlideMenuItemBottomBinding bindingBottom = SlideMenuItemBottomBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SliderHolderBottom(bindingBottom);
        }else {
            SlideMenuItemBinding binding = SlideMenuItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new SliderHolder(binding);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractHolder holder, final int position) {
        holder.bind(items.get(position), click);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Only swaps the list reference and does not call notifyDataSetChanged, so the caller has to
     * notify the adapter for the rows to update.
     */
    public void setItems(List<DTOSlideMenuItem> items){
        this.items = items;
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the stable id; this matters only if stable ids are turned on
        // with setHasStableIds.
        return position;
    }

    abstract static class AbstractHolder extends RecyclerView.ViewHolder {
        AbstractHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(DTOSlideMenuItem item, IOnFragmentChange change);
    }

    class SliderHolder extends AbstractHolder {
        SlideMenuItemBinding binding;

        SliderHolder(SlideMenuItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(DTOSlideMenuItem item, IOnFragmentChange change) {
            binding.iconSlideMenuItem.setBackgroundResource(item.getIdResource());
            binding.textSlideMenuItem.setText(item.getIdStringName());
            binding.getRoot().setOnClickListener((v) -> {
                // The lambda captures the item and callback from this bind, so each bind of a
                // recycled row replaces its listener and reports the current item.
                change.changeFragment(item.getTypeItem(), false);
            });
        }
    }

    class SliderHolderBottom extends AbstractHolder {
        SlideMenuItemBottomBinding binding;

        SliderHolderBottom(SlideMenuItemBottomBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        public void bind(DTOSlideMenuItem item, IOnFragmentChange change) {
            binding.iconSlideMenuItem.setBackgroundResource(item.getIdResource());
            // Same binding as SliderHolder, but against the bottom layout's views.
            binding.textSlideMenuItem.setText(item.getIdStringName());
            binding.getRoot().setOnClickListener((v) -> {
                change.changeFragment(item.getTypeItem(), false);
            });
        }
    }

}
