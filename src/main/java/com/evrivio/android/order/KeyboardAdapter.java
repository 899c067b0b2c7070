/*
 * Turns a list of integer keys into a keypad grid, where -1 marks a backspace cell and every other
 * value is a digit cell. A tap on any cell sends that cell's value, including -1 for backspace, to
 * the ITransferData listener.
 */
package com.evrivio.android.order;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.databinding.ItemKeyBackspaceBinding;
import com.evrivio.android.databinding.ItemKeyBinding;
import com.evrivio.android.interfaces.ITransferData;

import java.util.List;

public class KeyboardAdapter extends RecyclerView.Adapter<KeyboardAdapter.BaseHolder> {
    /**
     * View types chosen in getItemViewType and read back in onCreateViewHolder to choose the
     * layout.
     */
    private static int KEY_TYPE_NUMBER = 1;
    private static int KEY_TYPE_BACKSPACE = 0;

    private List<Integer> keys;
    private ITransferData<Integer> onKeyboardClickListener;


    KeyboardAdapter(List<Integer> keys, ITransferData<Integer> onKeyboardClickListener) {
        this.keys = keys;
        this.onKeyboardClickListener = onKeyboardClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // For example, keys [7, -1] give position 0 a digit cell labelled "7" and position 1 a
        // backspace cell.
        if (keys.get(position) != -1) return KEY_TYPE_NUMBER;
        else return KEY_TYPE_BACKSPACE;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == KEY_TYPE_NUMBER)
            return new KeyHolder(ItemKeyBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        else
            return new KeyHolderBack(ItemKeyBackspaceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list shows an empty keypad and does not throw.
        return keys == null ? 0 : keys.size();
    }

    abstract static class BaseHolder extends RecyclerView.ViewHolder {

        public BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(int position);

    }

    /**
     * An inner, non-static class, so it can read the adapter's keys and listener.
     */
    class KeyHolder extends BaseHolder {
        ItemKeyBinding binding;

        KeyHolder(ItemKeyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(int position) {
            if (keys.get(position) != -1)
                binding.key.setText(String.valueOf(keys.get(position)));
            // The listener captures the position bound here and looks up the key at tap time, so
            // it sends the value that is in the list then.
            binding.key.setOnClickListener(v -> onKeyboardClickListener.transfer(keys.get(position)));
        }
    }

    class KeyHolderBack extends BaseHolder {
        ItemKeyBackspaceBinding binding;

        KeyHolderBack(ItemKeyBackspaceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        void bind(int position) {
            if (keys.get(position) != -1)
                binding.key.setText(String.valueOf(keys.get(position)));
            binding.key.setOnClickListener(v -> onKeyboardClickListener.transfer(keys.get(position)));
        }
    }
}
