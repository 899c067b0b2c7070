/*
 * Supplies a fixed run of five image pages for the advertising carousel; no data is passed in, and
 * each position picks its drawable directly.
 */
package com.evrivio.android.more.advertising;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ItemAdvertisingBinding;

class AdvertisingAdapter extends RecyclerView.Adapter<AdvertisingAdapter.AdvertisingViewHolder> {
    @Override
    public void onBindViewHolder(@NonNull AdvertisingViewHolder holder, int position) {
        // Positions 0 to 3 map to advertising_0 to advertising_3 and the default branch serves
        // position 4; any higher position would also get advertising_4.
        switch (position){
            case 0:
                holder.binding.image.setImageResource(R.drawable.advertising_0);
                break;
            case 1:
                holder.binding.image.setImageResource(R.drawable.advertising_1);
                break;
            case 2:
                holder.binding.image.setImageResource(R.drawable.advertising_2);
                break;
            case 3:
                holder.binding.image.setImageResource(R.drawable.advertising_3);
                break;
            default:
                holder.binding.image.setImageResource(R.drawable.advertising_4);
                break;
        }
    }

    @NonNull
    @Override
    public AdvertisingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AdvertisingViewHolder(ItemAdvertisingBinding.
                inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // Hard-coded to match the five cases above and the five indicator dots in
        // AdvertisingFragment, which indexes its dot array by this adapter's positions; raising it
        // past five needs more dots there.
        return 5;
    }

    static class AdvertisingViewHolder extends RecyclerView.ViewHolder{
        ItemAdvertisingBinding binding;
        public AdvertisingViewHolder(ItemAdvertisingBinding binding){
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
