/*
 * Binds the list of "more" menu rows into a RecyclerView. Each row shows the item's title and
 * icon, and a tap hands the item's FragmentType to the fragment change listener given at
 * construction.
 */
package com.evrivio.android.more;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.databinding.ItemMoreDefaultBinding;
import com.evrivio.android.interfaces.IOnFragmentChange;
import com.evrivio.android.more.model.DTOMoreItem;

import java.util.List;

public class MoreAdapter extends RecyclerView.Adapter<MoreAdapter.MoreHolder> {

    private IOnFragmentChange fragmentChange;
    private List<DTOMoreItem> items;

    MoreAdapter(List<DTOMoreItem> items, IOnFragmentChange fragmentChange) {
        this.items = items;
        this.fragmentChange = fragmentChange;
    }

    @Override
    public void onBindViewHolder(@NonNull MoreHolder holder, int pos) {
        // pos is captured by the click lambda below; the adapter never replaces its list, so the
        // index still points at the same item when tapped.
        holder.binding.itemTitle.setText(items.get(pos).getTitleId());
        holder.binding.iconMore.setImageResource(items.get(pos).getResourceId());
        holder.binding.getRoot().setOnClickListener(v -> {
            // false is passed as the second argument for every row.
            fragmentChange.changeFragment(items.get(pos).getTypeItem(), false);
        });

        // Only the last row hides its separator. The else branch is needed because holders are
        // recycled: a holder that once bound the last row would otherwise keep its separator
        // hidden at another position.
        if (pos == getItemCount() - 1) holder.binding.separator.setVisibility(View.GONE);
        else holder.binding.separator.setVisibility(View.VISIBLE);
    }

    @NonNull
    @Override
    public MoreHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMoreDefaultBinding binding = ItemMoreDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new MoreHolder(binding);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    public class MoreHolder extends RecyclerView.ViewHolder {

        private final ItemMoreDefaultBinding binding;

        public MoreHolder(ItemMoreDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
