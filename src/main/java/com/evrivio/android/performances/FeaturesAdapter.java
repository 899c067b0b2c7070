/*
 * Shows a strip of feature badges, one per integer in the given list. Each integer is returned as
 * the view type, and onCreateViewHolder maps it to a badge layout. The holders bind nothing, so
 * each layout shows only its static content.
 */
package com.evrivio.android.performances;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;

import java.util.List;

public class FeaturesAdapter extends RecyclerView.Adapter<FeaturesAdapter.BaseHolder> {
    private List<Integer> list;

    FeaturesAdapter(List<Integer> list) {
        this.list = list;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind();
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Codes 0 to 5 select the 3d, imax, dbox, atmos, pushkin and hfr layouts, and any other
        // code falls back to the hfr layout.
        switch (viewType){
            case 0: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_3d, parent, false));
            case 1: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_imax, parent, false));
            case 2: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_dbox, parent, false));
            case 3: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_atmos, parent, false));
            case 4: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_pushkin, parent, false));
            case 5: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_hfr, parent, false));
            default: return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.feature_hfr, parent, false));

        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * The list value itself is the view type, so badges with equal codes share recycled holders.
     */
    @Override
    public int getItemViewType(int position) {
        return list.get(position);
    }

    /**
     * Base holder whose bind runs for every position; ViewHolder implements it as a no-op.
     */
    abstract static class BaseHolder extends RecyclerView.ViewHolder{
        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }
        abstract void bind();
    }
    static class ViewHolder extends BaseHolder {
        @Override
        void bind() {
       }
             ViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

}
