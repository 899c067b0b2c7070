/*
 * Lists social networks from DTOSocialNetwork items. Each row loads its icon with ImageLoader,
 * passing the row's progress bar to the loader, shows the name, and hands the item's link to the
 * click callback. getItemViewType marks the last row with SwitchItemAdapter.NO_NEED_UNDERLINE, and
 * onBindViewHolder hides the underline for that type, so the list ends without a trailing divider.
 */
package com.evrivio.android.more.social;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.adapter.SwitchItemAdapter;
import com.evrivio.android.api.dto.DTOSocialNetwork;
import com.evrivio.android.databinding.ItemSocialNetworkBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.ImageLoader;

import java.util.List;

public class SocialAdapter extends RecyclerView.Adapter<SocialAdapter.SocialHolder> {

    private List<DTOSocialNetwork> items;
    private ITransferData<String> clickOnSocialNetwork;
    private Context context;

    SocialAdapter(List<DTOSocialNetwork> items, ITransferData<String> clickOnSocialNetwork, Context context) {
        this.items = items;
        this.clickOnSocialNetwork = clickOnSocialNetwork;
        this.context = context;
    }


    @Override
    public void onBindViewHolder(@NonNull SocialHolder holder, int position) {
        String iconLink = items.get(position).getIconLink();
        ImageLoader.load(iconLink, holder.binding.iconSocial, holder.binding.progressBar, null, context);
        holder.binding.itemName.setText(items.get(position).getName());
        // The lambda captures position from this bind, so a click sends the link of the item bound
        // at that moment.
        holder.binding.getRoot().setOnClickListener(v -> clickOnSocialNetwork.transfer(items.get(position).getLink()));
        // With three items, position 2 returns NO_NEED_UNDERLINE and loses its underline, while
        // positions 0 and 1 keep it.
        if (getItemViewType(position) == SwitchItemAdapter.NO_NEED_UNDERLINE) {
            holder.binding.underline.setVisibility(View.GONE);
        }
    }

    @NonNull
    @Override
    public SocialHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SocialHolder(ItemSocialNetworkBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Compares against the last index, so in a single-item list the only row is treated as the
        // last.
        if (position == items.size() - 1) {
            return SwitchItemAdapter.NO_NEED_UNDERLINE;
        } else {
            return SwitchItemAdapter.NEED_UNDERLINE;
        }
    }

    /**
     * Replaces the list reference only; the owning fragment sets the adapter on the RecyclerView
     * again after calling this.
     */
    public void setItems(List<DTOSocialNetwork> items) {
        this.items = items;
    }

    static class SocialHolder extends RecyclerView.ViewHolder {

        ItemSocialNetworkBinding binding;

        SocialHolder(ItemSocialNetworkBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
