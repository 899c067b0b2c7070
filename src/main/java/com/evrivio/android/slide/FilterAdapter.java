/*
 * Renders a mixed list of switch items in a RecyclerView, choosing the holder and layout from each
 * item's getType() code. It also implements the sticky-header contract, so a decoration can draw
 * the nearest TYPE_HEADER row on top. Plain body switches report checks and unchecks through the
 * IOnCheckedChange callback, then flip the item's isChecked flag. A TYPE_ITEM_ALL row works
 * differently: turning it on removes its linked items from the list and passes the first one to
 * ITransferData. Turning it off reinserts them right after itself. The adapter keeps the caller's
 * list reference, so these insertions and removals change that list too.
 */
package com.evrivio.android.slide;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.R;
import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.databinding.FilterItemDefaultBinding;
import com.evrivio.android.databinding.FilterItemFirstBinding;
import com.evrivio.android.databinding.FilterItemSinglePushkinBinding;
import com.evrivio.android.databinding.ItemHeaderBinding;
import com.evrivio.android.databinding.ItemHeaderPushkinBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IOnCheckedChange;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.performances.StickHeaderItemDecoration;
import com.evrivio.android.slide.model.AllItemSwitch;

import java.util.List;

public class FilterAdapter extends RecyclerView.Adapter<FilterAdapter.FilterHolder> implements StickHeaderItemDecoration.StickyHeaderInterface {

    /**
     * Items supply these codes through getType(); FIRST, LAST and SINGLE pick the rounded
     * background of a default body row.
     */
    public static final int TYPE_FIRST_BODY = 0;
    public static final int TYPE_HEADER = 1;
    public static final int TYPE_LAST_BODY = 2;
    public static final int TYPE_DEFAULT_BODY = 3;
    public static final int TYPE_SINGLE_BODY = 4;
    public static final int TYPE_ITEM_ALL = 5;
    public static final int TYPE_HEADER_PUSHKIN = 6;
    public static final int TYPE_BODY_PUSHKIN = 7;

    /**
     * The same list object the caller passed in, edited in place by ItemAllHolder.
     */
    private List<ISwitchItem> items;
    /**
     * May be null; the body holders then only flip isChecked.
     */
    private IOnCheckedChange<ISwitchItem> change;
    /**
     * Receives the first linked item when an all switch is turned on.
     */
    private ITransferData<ISwitchItem> action;

    FilterAdapter(List<ISwitchItem> items, IOnCheckedChange<ISwitchItem> change, ITransferData<ISwitchItem> action){
        this.items = items;
        this.change = change;
        this.action = action;
    }

    @Override
    public int getItemViewType(int position) {
        // Each item decides its own row type; a code with no case in onCreateViewHolder falls to
        // the default branch.
        return items.get(position).getType();
    }

    @NonNull
    @Override
    public FilterHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // TYPE_DEFAULT_BODY uses the one-argument BodyHolder constructor, which sets no
        // background. TYPE_SINGLE_BODY and any unlisted code both get the single-row background.
        switch (viewType) {
            case TYPE_HEADER:
                return new HeaderHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_LAST_BODY:
                return new BodyHolder(FilterItemDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), TYPE_LAST_BODY);
            case TYPE_DEFAULT_BODY:
                return new BodyHolder(FilterItemDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_ITEM_ALL:
                return new ItemAllHolder(FilterItemFirstBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_HEADER_PUSHKIN:
                return new HeaderPushkinHolder(ItemHeaderPushkinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_BODY_PUSHKIN:
                return new BodyPushkinHolder(FilterItemSinglePushkinBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
            case TYPE_FIRST_BODY:
                return new BodyHolder(FilterItemDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), TYPE_FIRST_BODY);
            case TYPE_SINGLE_BODY:
            default:
                return new BodyHolder(FilterItemDefaultBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false), TYPE_SINGLE_BODY);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull FilterHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @Override
    public void bindHeaderData(View header, int headerPosition) {
        // The sticky header layout must contain a view with id cinema_name; headerPosition comes
        // from getHeaderPositionForItem.
        TextView tv = header.findViewById(R.id.cinema_name);
        tv.setText(items.get(headerPosition).getNameItem());
    }

    @Override
    public int getHeaderPositionForItem(int itemPosition) {
        // Walks back to the nearest TYPE_HEADER row. With headers at 0 and 4, item 6 checks 6, 5
        // and 4 and returns 4. If no header is found, including for -1, it returns 0 even when row
        // 0 is not a header. TYPE_HEADER_PUSHKIN rows are not counted, because isHeader tests only
        // TYPE_HEADER.
        int headerPosition = 0;
        do {
            if (isHeader(itemPosition)) {
                headerPosition = itemPosition;
                break;
            }
            itemPosition -= 1;
        } while (itemPosition >= 0);
        return headerPosition;
    }

    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_header_decorator;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        // -1 is RecyclerView.NO_POSITION; any other negative index would reach items.get and
        // throw.
        if (itemPosition == -1) {
            return false;
        }
        return items.get(itemPosition).getType() == TYPE_HEADER;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    static class HeaderHolder extends FilterHolder{
        private final ItemHeaderBinding binding;

        public HeaderHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bind(ISwitchItem item) {
            binding.cinemaName.setText(item.getNameItem());
        }
    }

    /**
     * Non-static so its switch listener can reach the adapter's change callback.
     */
    class BodyHolder extends FilterHolder{
        private final FilterItemDefaultBinding binding;

        public BodyHolder(FilterItemDefaultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Sets the rounded background for first, last or single rows; any other type keeps the
         * layout's own background.
         */
        public BodyHolder(FilterItemDefaultBinding binding, int type) {
            super(binding.getRoot());
            this.binding = binding;
            switch (type) {
                case TYPE_FIRST_BODY:
                    binding.getRoot().setBackgroundResource(R.drawable.background_item_first);
                    break;
                case TYPE_LAST_BODY:
                    binding.getRoot().setBackgroundResource(R.drawable.background_item_last);
                    break;
                case TYPE_SINGLE_BODY:
                    binding.getRoot().setBackgroundResource(R.drawable.background_item_single);
                    break;
            }
        }

        @Override
        protected void bind(ISwitchItem item) {
            binding.itemName.setText(item.getNameItem());
            // Detaching first stops setChecked on a recycled row from firing the listener left by
            // the previously bound item.
            binding.itemSwitch.setOnCheckedChangeListener(null);
            binding.itemSwitch.setChecked(item.isChecked);
            binding.itemSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (change != null){
                    if (isChecked) {
                        change.addItem(item);
                    } else {
                        change.removeItem(item);
                    }
                }
                // The switch fires only on a real change, so toggling keeps the flag in step with
                // it.
                item.isChecked = !item.isChecked;
            });
        }

    }

    /**
     * Turns a group of linked rows on or off as one unit; the bound item must be an AllItemSwitch,
     * since changeChecked casts it.
     */
    class ItemAllHolder extends FilterHolder{
        private final FilterItemFirstBinding binding;

        public ItemAllHolder(FilterItemFirstBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * When checked, the row on its own becomes a single rounded card with no underline,
         * applied on the next pass. When unchecked, it goes back to the top-of-group look with an
         * underline after 300 ms.
         */
        private void initBackground(boolean isChecked) {
            if (isChecked) {
                binding.getRoot().postDelayed(() -> {
                    binding.getRoot().setBackgroundResource(R.drawable.background_item_single);
                    binding.underline.setVisibility(View.GONE);
                }, 0);
            } else {
                binding.getRoot().postDelayed(() -> {
                    binding.getRoot().setBackgroundResource(R.drawable.background_item_first);
                    binding.underline.setVisibility(View.VISIBLE);
                }, 300);
            }
        }

        private void changeChecked(boolean isChecked, ISwitchItem item) {
            if (isChecked){
                // Removes by equality and marks the linked rows checked. The following get(0)
                // requires at least one linked item.
                items.removeAll(((AllItemSwitch) item).linkedItems);
                for (ISwitchItem i : ((AllItemSwitch) item).linkedItems){
                    i.isChecked = true;
                }
                action.transfer(((AllItemSwitch) item).linkedItems.get(0));
                // indexOf runs after the removal: with the all row at 2 and three linked rows at 3
                // to 5, it notifies a removal starting at 3 with count 3.
                notifyItemRangeRemoved(items.indexOf(item)+1,((AllItemSwitch) item).linkedItems.size());
            } else {
                for (ISwitchItem i : ((AllItemSwitch) item).linkedItems){
                    i.isChecked = false;
                }
                // The rows are unchecked first and then put back right after the all row. An all
                // row at 2 with three linked items refills positions 3 to 5.
                items.addAll(items.indexOf(item) + 1, ((AllItemSwitch) item).linkedItems);
                notifyItemRangeInserted(items.indexOf(item) + 1,((AllItemSwitch) item).linkedItems.size());
            }
            // Runs after the list change so the background matches whether the group is now
            // collapsed or expanded.
            initBackground(isChecked);
        }

        @Override
        protected void bind(ISwitchItem item) {
            binding.itemName.setText(item.getNameItem());
            binding.itemSwitch.setOnCheckedChangeListener(null);
            binding.itemSwitch.setChecked(item.isChecked);
            // Applies the look for the bound state; a checked all row is shown as a single card.
            initBackground(item.isChecked);
            binding.itemSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // changeChecked uses the switch's new state, and only after that is the item flag
                // flipped to match.
                changeChecked(isChecked, item);
                item.isChecked = !item.isChecked;
            });
        }
    }

    class BodyPushkinHolder extends FilterHolder{
        private final FilterItemSinglePushkinBinding binding;

        public BodyPushkinHolder(FilterItemSinglePushkinBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bind(ISwitchItem item) {
            // The dialog text is the icon's content description, so the layout must set one or
            // toString throws.
            binding.iconInfo.setOnClickListener(v -> new InfoDialog(binding.iconInfo.getContext(),
                    binding.iconInfo.getContext().getString(R.string.title_info),
                    binding.iconInfo.getContentDescription().toString(), null).show());
            binding.itemName.setText(item.getNameItem());
            binding.itemSwitch.setOnCheckedChangeListener(null);
            binding.itemSwitch.setChecked(item.isChecked);
            binding.itemSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (change != null){
                    if (isChecked) {
                        change.addItem(item);
                    } else {
                        change.removeItem(item);
                    }
                }
                item.isChecked = !item.isChecked;
            });
        }
    }

    static class HeaderPushkinHolder extends FilterHolder{
        private final ItemHeaderPushkinBinding binding;

        public HeaderPushkinHolder(ItemHeaderPushkinBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        @Override
        protected void bind(ISwitchItem item) {
            binding.cinemaName.setText(item.getNameItem());
            // Like the body row, this dialog needs a content description on the icon.
            binding.iconInfo.setOnClickListener(v -> new InfoDialog(binding.iconInfo.getContext(),
                    binding.iconInfo.getContext().getString(R.string.title_info),
                    binding.iconInfo.getContentDescription().toString(), null).show());
        }
    }

    /**
     * A common base lets onBindViewHolder call bind on any holder without knowing its type.
     */
    static abstract class FilterHolder extends RecyclerView.ViewHolder{

        FilterHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(ISwitchItem item);

    }
}
