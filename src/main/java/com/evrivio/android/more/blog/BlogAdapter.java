/*
 * Turns a list of article DTOs into RecyclerView rows showing author, formatted date and title,
 * and reports a tapped row's article id through the given ITransferData callback. Each holder's
 * row is inflated once in onCreateViewHolder and refilled in onBindViewHolder whenever it is
 * recycled.
 */
package com.evrivio.android.more.blog;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.api.dto.DTOArticle;
import com.evrivio.android.databinding.ItemArticleBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.DateFormatUtil;

import java.util.List;

class BlogAdapter extends RecyclerView.Adapter<BlogAdapter.BlogHolder> {

    private List<DTOArticle> items;
    private ITransferData<String> transfer;

    public BlogAdapter(List<DTOArticle> items, ITransferData<String> transfer) {
        this.items = items;
        this.transfer = transfer;
    }

    @Override
    public void onBindViewHolder(@NonNull BlogAdapter.BlogHolder holder, int position) {
        holder.binding.author.setText(items.get(position).getAuthor());
        holder.binding.dateTime.setText(DateFormatUtil.messageDateTime().format(items.get(position).getDate()));
        holder.binding.text.setText(items.get(position).getTitle());
        holder.binding.getRoot().setOnClickListener(view -> {
            transfer.transfer(items.get(position).getId());
        });
    }

    @NonNull
    @Override
    public BlogAdapter.BlogHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView adds the row itself. The parent is still
        // passed so the row's root layout params apply.
        return new BlogAdapter.BlogHolder(ItemArticleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no row is ever bound.
        return items == null ? 0 : items.size();
    }

    public class BlogHolder extends RecyclerView.ViewHolder{

        private final ItemArticleBinding binding;

        public BlogHolder(ItemArticleBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
