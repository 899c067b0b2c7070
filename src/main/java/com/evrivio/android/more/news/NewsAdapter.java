/*
 * Binds news article DTOs to item rows showing author, formatted date and title, and hands the
 * tapped article's id to the caller's ITransferData callback. Each holder keeps its row binding,
 * so onBindViewHolder can refill reused rows without looking up views.
 */
package com.evrivio.android.more.news;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.api.dto.DTOArticle;
import com.evrivio.android.databinding.ItemArticleBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.DateFormatUtil;

import java.util.List;

class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.NewHolder> {

    private List<DTOArticle> items;
    private ITransferData<String> transfer;

    public NewsAdapter(List<DTOArticle> items, ITransferData<String> transfer) {
        this.items = items;
        this.transfer = transfer;
    }

    @Override
    public void onBindViewHolder(@NonNull NewHolder holder, int position) {
        holder.binding.author.setText(items.get(position).getAuthor());
        holder.binding.dateTime.setText(DateFormatUtil.messageDateTime().format(items.get(position).getDate()));
        holder.binding.text.setText(items.get(position).getTitle());
        holder.binding.getRoot().setOnClickListener(view -> {
            transfer.transfer(items.get(position).getId());
        });
    }

    @NonNull
    @Override
    public NewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NewHolder(ItemArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null items list yields zero rows instead of an exception.
        return items == null ? 0 : items.size();
    }

    /**
     * The class is static, so a holder keeps no reference to the adapter.
     */
    static class NewHolder extends RecyclerView.ViewHolder{

        ItemArticleBinding binding;

        public NewHolder(ItemArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
