/*
 * Shows a numbered list of rule strings, each turned into touchable spans by
 * Utils.getSpanTouchIntent with the one ITransferData callback supplied by the caller. Holders
 * only wrap the binding; all text is set in onBindViewHolder.
 */
package com.evrivio.android.more.rules;

import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.databinding.ItemRulesBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.Utils;

import java.util.List;

public class RulesAdapter extends RecyclerView.Adapter<RulesAdapter.ViewHolder> {

    private List<String> rules;

    private ITransferData<String> transferData;

    RulesAdapter(List<String> rules, ITransferData<String> transferData) {
        this.rules = rules;
        this.transferData = transferData;
    }


    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Numbering is one-based: position 0 shows "1." and position 4 shows "5.".
        holder.binding.numberOfRule.setText(String.valueOf(position + 1).concat("."));
        Spannable text = Utils.getSpanTouchIntent(rules.get(position), transferData);
        holder.binding.contentOfRule.setText(text);
        // The movement method lets the TextView route taps to the clickable spans in the rule
        // text.
        holder.binding.contentOfRule.setMovementMethod(LinkMovementMethod.getInstance());
    }

    @NonNull
    @Override
    public RulesAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemRulesBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list renders as empty instead of throwing.
        return rules == null ? 0 : rules.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {

        ItemRulesBinding binding;

        ViewHolder(ItemRulesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
