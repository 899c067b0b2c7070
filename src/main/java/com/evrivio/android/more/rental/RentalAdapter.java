/*
 * Binds a fixed array of image URLs into a list, one image per item, through ImageLoader. Each
 * holder loads its URL into the image view and passes a callback that sets the logo drawable when
 * the loader runs it.
 */
package com.evrivio.android.more.rental;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.databinding.ItemAdvertisingBinding;
import com.evrivio.android.utils.ImageLoader;

public class RentalAdapter extends RecyclerView.Adapter<RentalAdapter.ViewHolder> {

    private final String[] imagesUrl;
    private final Context context;

    RentalAdapter(String[] imagesUrl, Context context) {
        this.imagesUrl = imagesUrl;
        this.context = context;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, int position) {
        holder.bind(imagesUrl[position]);
    }

    @NonNull
    @Override
    public RentalAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemAdvertisingBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null array yields an empty list rather than an exception; otherwise each URL is one
        // item, so ten URLs give positions 0 to 9.
        return imagesUrl != null ? imagesUrl.length : 0;
    }


    public class ViewHolder extends RecyclerView.ViewHolder {

        private final ItemAdvertisingBinding binding;

        public ViewHolder(ItemAdvertisingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(String url) {
            ImageLoader.load(url, binding.image,
                    null,
                    () -> {
                        // View.post runs the drawable change on the UI thread, whichever thread
                        // the loader invokes this callback from.
                        binding.image.post(() -> {
                            binding.image.setImageResource(R.drawable.ic_evrivio_logo);
                        });
                    },
                    context);
        }
    }

}
