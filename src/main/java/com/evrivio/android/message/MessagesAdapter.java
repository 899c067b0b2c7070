/*
 * RecyclerView adapter for the message list. Each DTOMessage's type picks the row: message,
 * load-more button, fake placeholder, or, for any other type, a loader row. The list is kept by
 * reference and changed in place by the append and remove helpers, each paired with its notify
 * calls, while setItems swaps the whole list. Message rows support swipe-to-delete through
 * ViewBinderHelper and expanding long text, and they report taps, deletions and count changes
 * through the constructor's callbacks. isFake starts true and turns false once real data is set.
 */
package com.evrivio.android.message;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Layout;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chauthai.swipereveallayout.ViewBinderHelper;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMessage;
import com.evrivio.android.databinding.ItemFakeMessageBinding;
import com.evrivio.android.databinding.ItemMessageBinding;
import com.evrivio.android.databinding.ItemMessageLoadButtonBinding;
import com.evrivio.android.databinding.ItemMessageLoaderBinding;
import com.evrivio.android.interfaces.IAction;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.interfaces.ITransferDataWithCallback;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.Utils;

import java.util.List;

public class MessagesAdapter extends RecyclerView.Adapter<MessagesAdapter.AbstractHolder> {

    /**
     * Starts true and is cleared by setItem or setItems; callers read it through isFake().
     */
    private boolean isFake = true;
    /**
     * One helper for all rows, which keeps the swipe state keyed by message id.
     */
    private final ViewBinderHelper viewBinderHelper = new ViewBinderHelper();
    /**
     * Public and held by reference, so the helpers below mutate the caller's list.
     */
    public List<DTOMessage> items;
    private Context context;

    /**
     * Any of these callbacks may be null; each one is null-checked before use.
     */
    private ITransferData<Integer> iChangeCountMessages;
    private ITransferDataWithCallback<DTOMessage, IAction> iOnDeleteMessage;
    private ITransferData<Integer> iOnClickMessage;
    private IAction onLoadMoreClick;

    MessagesAdapter(List<DTOMessage> items, Context context, ITransferData<Integer> iChangeCountMessages,
                    ITransferDataWithCallback<DTOMessage, IAction> iOnDeleteMessage,
                    ITransferData<Integer> iOnClickMessage, IAction onLoadMoreClick) {
        this.items = items;
        this.context = context;
        this.iChangeCountMessages = iChangeCountMessages;
        this.iOnDeleteMessage = iOnDeleteMessage;
        this.iOnClickMessage = iOnClickMessage;
        this.onLoadMoreClick = onLoadMoreClick;
    }

    /**
     * Appends a load-more sentinel row at the end.
     */
    public void addLoadMoreButton() {
        items.add(new DTOMessage(DTOMessage.TYPE_LOAD_MORE));
        notifyItemInserted(items.size() - 1);
    }

    /**
     * The loader is appended before the load-more row is removed, so the size after removal gives
     * the loader's final index. For example, [m1, m2, more] becomes [m1, m2, loader] and the
     * insertion is notified at index 2.
     */
    public void addLoading() {
        items.add(new DTOMessage(DTOMessage.TYPE_LOADER));
        deleteLoadMoreButton();
        notifyItemInserted(items.size() - 1);
    }

    /**
     * Walks the whole list and removes every TYPE_LOAD_MORE row it meets, notifying the removal
     * before taking the row out of the list.
     */
    public void deleteLoadMoreButton() {
        if (items == null || items.size() <= 0) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == DTOMessage.TYPE_LOAD_MORE) {
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, items.size());
                items.remove(i);
            }
        }
    }

    /**
     * Loader rows are removed first, and start is taken after that. For example, 10 rows plus 5
     * new ones notify an insertion of 5 rows at index 10. A null or empty list notifies nothing.
     */
    void appendItems(List<DTOMessage> list) {
        removeLoadingItems();
        int start = items.size();
        if (list != null) {
            items.addAll(list);
        }
        if (start < items.size()) {
            notifyItemRangeInserted(start, items.size() - start);
        }
    }

    /**
     * The row is matched by equals from the end of the list; an absent message changes nothing.
     * The count passed on is getItemCount, which also counts sentinel rows.
     */
    void removeItem(DTOMessage object) {
        int index = items.lastIndexOf(object);
        if (index != -1) {
            notifyItemRemoved(index);
            notifyItemRangeChanged(index, items.size());
            items.remove(object);
            if (iChangeCountMessages != null) {
                iChangeCountMessages.transfer(getItemCount());
            }
        }
    }

    /**
     * Same removal pattern as deleteLoadMoreButton, applied to loader rows.
     */
    void removeLoadingItems() {
        if (items == null || items.size() <= 0) return;
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getType() == DTOMessage.TYPE_LOADER) {
                notifyItemRemoved(i);
                notifyItemRangeChanged(i, items.size());
                items.remove(i);
            }
        }
    }

    /**
     * The message travels only as a change payload and is not stored in items. The two-argument
     * onBindViewHolder ignores payloads and rebinds from items at that position.
     */
    public void setItem(int position, DTOMessage message) {
        isFake = false;
        notifyItemChanged(position, message);
    }

    /**
     * Replaces the list reference and refreshes every row.
     */
    public void setItems(List<DTOMessage> items) {
        this.items = items;
        isFake = false;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public AbstractHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type comes from getItemViewType. Any type not matched here, the loader type
        // among them, gets the loader layout.
        if (viewType == DTOMessage.TYPE_MESSAGE) {
            return new MessagesAdapter.MessagesHolder(ItemMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DTOMessage.TYPE_LOAD_MORE) {
            return new LoadMoreHolder(ItemMessageLoadButtonBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DTOMessage.TYPE_FAKE) {
            return new FakeHolder(ItemFakeMessageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new EmptyHolder(ItemMessageLoaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    public DTOMessage getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    /**
     * Ids are positions, so they change whenever rows shift.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        return items.get(position).getType();
    }

    public boolean isFake() {
        return isFake;
    }

    /**
     * Base holder, so each row type binds itself from its DTOMessage.
     */
    abstract static class AbstractHolder extends RecyclerView.ViewHolder {

        AbstractHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(DTOMessage object);
    }

    /**
     * Loader row with nothing to bind.
     */
    static class EmptyHolder extends AbstractHolder {
        EmptyHolder(ItemMessageLoaderBinding itemView) {
            super(itemView.getRoot());
        }

        @Override
        protected void bind(DTOMessage object) {
        }
    }

    /**
     * Non-static, so it can reach the adapter's helper, context and callbacks.
     */
    class MessagesHolder extends AbstractHolder {
        ItemMessageBinding binding;


        MessagesHolder(ItemMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bind(final DTOMessage message) {
            // Binding the swipe layout under the message id and closing it at once means a
            // recycled view never shows the open state of the previous row.
            viewBinderHelper.setOpenOnlyOne(true);
            viewBinderHelper.bind(binding.swipeLayout, String.valueOf(message.getIdMessage()));
            viewBinderHelper.closeLayout(String.valueOf(message.getIdMessage()));
            // Resets the delete indicator, because a recycled view may still show a spinner.
            binding.logoTrash.setVisibility(View.VISIBLE);
            binding.progressBarDeleteMessage.setVisibility(View.GONE);

            // The delete callback receives the message and an action that restores the trash icon;
            // the icon is swapped for a spinner after the callback is called.
            binding.bottomWrapper.setOnClickListener(v -> {
                if (iOnDeleteMessage != null) {
                    iOnDeleteMessage.transfer(message, () -> {
                        binding.logoTrash.setVisibility(View.VISIBLE);
                        binding.progressBarDeleteMessage.setVisibility(View.GONE);
                    });
                    binding.logoTrash.setVisibility(View.GONE);
                    binding.progressBarDeleteMessage.setVisibility(View.VISIBLE);
                }

            });

            binding.typeMessage.setText(message.getDataMessage().getTitle());
            binding.contentMessage.setText(message.getDataMessage().getMessageText());
            binding.dateTime.setText(DateFormatUtil.messageDateTime().format(message.getCreateDate()));
            // A message counts as read only with a non-null read date whose string is not empty;
            // read rows get normal weight and no indicator, and unread rows get bold text and the
            // indicator.
            if (message.getReadDate() != null && !TextUtils.isEmpty(message.getReadDate().toString())) {
                binding.dateTime.setTypeface(Typeface.create(binding.dateTime.getTypeface(), Typeface.NORMAL), Typeface.NORMAL);
                binding.indicator.setVisibility(View.GONE);
            } else {
                binding.dateTime.setTypeface(Typeface.create(binding.dateTime.getTypeface(), Typeface.BOLD), Typeface.BOLD);
                binding.indicator.setVisibility(View.VISIBLE);
            }
            // Both branches set padding and scale type, because a recycled view may still carry
            // the fallback padding or the crop mode.
            if (TextUtils.isEmpty(message.getDataMessage().getImageLink())) {
                binding.poster.setImageResource(R.drawable.ic_evrivio_logo);
                int padding = (int) Utils.dpToPx(context, 10);
                binding.poster.setPadding(padding, 0, 0, 0);
                binding.poster.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            } else {
                binding.poster.setPadding(0, 0, 0, 0);
                binding.poster.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // The callback posts the logo fallback with its 10dp padding and centred scaling.
                ImageLoader.load(message.getDataMessage().getImageLink(), binding.poster, binding.progressBar, () -> {
                            binding.poster.post(() -> {
                                int padding = (int) Utils.dpToPx(context, 10);
                                binding.poster.setPadding(padding, 0, 0, 0);
                                binding.poster.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                                binding.poster.setImageResource(R.drawable.ic_evrivio_logo);
                            });
                        },
                        context);
            }

            // Reapplies the expansion state stored on the DTO, so it survives recycling.
            expandText(message, message.isOpen());

            // After 100 ms the text layouts exist and can be measured. The arrow shows only if the
            // title is cut at 1 line or the content at 2, and the tap listener is installed only
            // then.
            binding.getRoot().postDelayed(() -> {

                boolean needArrow = isEllipsized(binding.typeMessage, 1) || isEllipsized(binding.contentMessage, 2);
                if (!needArrow) {
                    binding.openArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.openArrow.setVisibility(View.VISIBLE);
                }
                // A tap first reports the position, then closes an open swipe or, when the arrow
                // is needed, toggles expansion.
                binding.mainContent.setOnClickListener(v -> {
                    if (iOnClickMessage != null) {
                        iOnClickMessage.transfer(getBindingAdapterPosition());
                    }
                    if (binding.swipeLayout.isOpened()) {
                        binding.swipeLayout.close(true);
                    } else {
                        if (needArrow) {
                            expandText(message);
                        }
                    }
                });
            }, 100);
        }

        /**
         * Flips the stored flag and applies the new state.
         */
        private void expandText(DTOMessage message) {
            message.invIsOpen();
            expandText(message, message.isOpen());
        }

        /**
         * The trash area is hidden while the text changes height. After layout, it is resized to
         * the content's height and shown again. The limits of 1000 and 100 lines act as unlimited,
         * and the arrow points to 270 when expanded and to 90 when collapsed.
         */
        private void expandText(final DTOMessage message, boolean isExpand) {
            binding.bottomWrapper.setVisibility(View.GONE);
            binding.swipeLayout.setBackgroundColor(Color.TRANSPARENT);
            if (isExpand) {
                binding.contentMessage.setMaxLines(1000);
                binding.typeMessage.setMaxLines(100);
                binding.openArrow.setRotation(270);
            } else {
                binding.contentMessage.setMaxLines(2);
                binding.typeMessage.setMaxLines(1);
                binding.openArrow.setRotation(90);
            }
            message.setIsOpen(isExpand);

            binding.contentMessage.post(() -> {
                ViewGroup.LayoutParams params = binding.bottomWrapper.getLayoutParams();
                params.height = binding.messageContent.getHeight();
                binding.bottomWrapper.requestLayout();
                binding.bottomWrapper.setVisibility(View.VISIBLE);
                binding.swipeLayout.setBackgroundResource(R.drawable.trash_background_full);
            });
        }

        /**
         * A missing layout counts as not cut. More lines than maxLines means the text is cut;
         * otherwise the ellipsis count of the last line decides. For example, two lines with an
         * ellipsis on line two give true when maxLines is 2.
         */
        private boolean isEllipsized(final TextView textView, final int maxLines) {
            final Layout layout = textView.getLayout();
            if (layout == null) {
                return false;
            }
            final int lines = layout.getLineCount();
            if (lines > maxLines) {
                return true;
            } else if (lines > 0) {
                return layout.getEllipsisCount(lines - 1) > 0;
            }
            return false;
        }
    }

    /**
     * Placeholder row with nothing to bind.
     */
    static class FakeHolder extends AbstractHolder {
        FakeHolder(ItemFakeMessageBinding itemView) {
            super(itemView.getRoot());
        }

        @Override
        protected void bind(DTOMessage object) {
        }
    }

    /**
     * Non-static, so the button can reach the adapter's onLoadMoreClick.
     */
    class LoadMoreHolder extends AbstractHolder {
        ItemMessageLoadButtonBinding binding;

        LoadMoreHolder(ItemMessageLoadButtonBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bind(DTOMessage object) {
            // The tap is only delegated to onLoadMoreClick; the row is not removed here.
            binding.buttonLoadMore.setOnClickListener(v -> {
                if (onLoadMoreClick != null) {
                    onLoadMoreClick.action();
                }
            });

        }
    }
}
