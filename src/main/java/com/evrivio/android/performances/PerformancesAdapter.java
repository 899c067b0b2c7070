/*
 * Lists performances as a mix of header, body and placeholder rows, picked by each item's getType.
 * Body rows show a start time, a free-places count in the right plural form, a colored line with
 * build name, location and distinct prices, and a badge strip built with FeaturesAdapter from tag
 * substrings. For the sticky-header interface, isHeader and getHeaderPositionForItem locate the
 * header above any position, and bindHeaderData fills it with that item's build name.
 * setPerformances, setNewestData and setWhiteTheme change state read during binding; only
 * setPerformances notifies the list.
 */
package com.evrivio.android.performances;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.api.dto.DTOPerformanceShortInfo;
import com.evrivio.android.api.dto.DTOPrice;
import com.evrivio.android.databinding.ItemFakePerformanceBinding;
import com.evrivio.android.databinding.ItemHeaderBinding;
import com.evrivio.android.databinding.ItemPerformanceBinding;
import com.evrivio.android.interfaces.ITransferData;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

public class PerformancesAdapter
        extends RecyclerView.Adapter<PerformancesAdapter.ViewHolder>
        implements StickHeaderItemDecoration.StickyHeaderInterface {

    private List<DTOPerformanceShortInfo> performancesModels;
    private Context context;
    private boolean sortByCinema;

    private boolean isNewestData = true;
    private boolean isWhiteTheme;
    private ITransferData<Integer> onDiscountClick;

    /**
     * Picks the plural form by the last digit: 1 uses ticket_1, 2 to 4 use ticket_234, and the
     * rest use ticket_other. "21" ends in 1 and gets ticket_1, "12" ends in 2 and gets ticket_234,
     * and text that does not parse as an integer is returned unchanged.
     */
    private String getFormTicket(String str){
        int number;
        try{
            number = Integer.parseInt(str);
        } catch (Exception e){
           return str;
        }
        if (number%10==1){
            str = context.getString(R.string.ticket_1,number);
            return str;
        }
        if (number%10==2 || number%10==3 || number%10==4){
            str = context.getString(R.string.ticket_234,number);
            return str;
        }
        str = context.getString(R.string.ticket_other,number);
        return str;
    }

    /**
     * Read by BodyHolder.bind to show either the count or a spinner; no notify call is made, so
     * rows change only when they are next bound.
     */
    void setNewestData(boolean newestData) {
        isNewestData = newestData;
    }

    void setWhiteTheme(boolean whiteTheme) {
        isWhiteTheme = whiteTheme;
    }

    PerformancesAdapter(@NonNull List<DTOPerformanceShortInfo> performancesModels, @NonNull Context context, boolean sortByCinema, boolean isWhiteTheme, @NonNull ITransferData<Integer> onDiscountClick, ITransferData<DTOPerformance> onChoicePerformance) {
        this.performancesModels = performancesModels;
        this.context = context;
        this.sortByCinema = sortByCinema;
        this.isWhiteTheme = isWhiteTheme;
        this.onDiscountClick = onDiscountClick;
        this.onChoicePerformance = onChoicePerformance;
    }

    /**
     * Uses the build name of the item at headerPosition, the same field HeaderHolder shows.
     */
    @Override
    public void bindHeaderData(View header, int headerPosition) {
        TextView cinemaName = header.findViewById(R.id.cinema_name);
        cinemaName.setText(performancesModels.get(headerPosition).getBuildName());
    }

    /**
     * Keeps the given list reference and redraws every row; the flag decides whether body rows
     * repeat the build name.
     */
    void setPerformances(List<DTOPerformanceShortInfo> newData, boolean sortByCinema) {
        this.sortByCinema = sortByCinema;
        this.performancesModels = newData;
        notifyDataSetChanged();
    }

    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(performancesModels.get(position));
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == DTOPerformanceShortInfo.TYPE_BODY) {
            return new BodyHolder(ItemPerformanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else if (viewType == DTOPerformanceShortInfo.TYPE_FAKE) {
            return new FakeHolder(ItemFakePerformanceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        } else {
            return new HeaderHolder(ItemHeaderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * A null list counts as empty.
     */
    public int getItemCount() {
        if (performancesModels == null)
            return 0;
        return performancesModels.size();
    }

    public int getItemViewType(int position) {
        return performancesModels.get(position).getType();
    }

    /**
     * Inner rather than static, so holders can read the adapter's context, theme flag and
     * callbacks.
     */
    abstract class ViewHolder extends RecyclerView.ViewHolder {
        ViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        protected abstract void bind(DTOPerformanceShortInfo model);
    }

    class HeaderHolder extends ViewHolder {
        ItemHeaderBinding binding;

        HeaderHolder(ItemHeaderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


        @Override
        protected void bind(DTOPerformanceShortInfo model) {
            binding.cinemaName.setText(model.getBuildName());
        }
    }

    /**
     * Builds "build / location / price / price" text, with the build name in grey and each price
     * in the price color. The TreeSet drops duplicate prices and sorts them ascending, and each
     * price is cast to int before formatting, so 350.9 is shown as 350. spans records the start
     * and length of each formatted price. With build "B" and location "Hall", the first price
     * starts at index 11, right after "B / Hall / ". The last two characters are cut off, so with
     * no prices the text ends in the location plus a space.
     */
    private Spannable coloringText(@NonNull DTOPerformanceShortInfo performance, boolean appendBuildName) {

        int countAdditionalCharactersBuildName = 0;
        String string = "";

        if (appendBuildName) {
            countAdditionalCharactersBuildName = performance.getBuildName().length();
            string = string.concat(performance.getBuildName()).concat(" / ");
        }
        string = string.concat(performance.getLocationName()).concat(" / ");

        Set<Double> prices = new TreeSet<>();
        for (DTOPrice dtoPrice : performance.getPrice()) {
            prices.add(dtoPrice.getPrice());
        }

        List<Pair<Integer, Integer>> spans = new ArrayList<>();
        String space = " / ";

        for (double price : prices) {
            String formatPrice = context.getString(R.string.formatted_rub_price, (int) price);
            spans.add(new Pair<>(string.length(), formatPrice.length()));
            string = string.concat(formatPrice).concat(space);
        }
        // Отрезаем от последнего элемента "/ "
        Spannable spannableString = new SpannableString(string.substring(0, string.length() - 2));

        // Only the first countAdditionalCharactersBuildName characters are grey, and that count is
        // zero unless the build name was prepended.
        if (appendBuildName) {
            // Grey covers only the build name, not the " / " after it.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#CCCCCC")), 0, countAdditionalCharactersBuildName, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        for (Pair<Integer, Integer> span : spans) {
            // Recorded offsets stay inside the trimmed text, because trimming removes only the
            // final "/ " after the last price.
            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#DA251C")), span.first, span.first + span.second, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannableString;
    }

    private ITransferData<DTOPerformance> onChoicePerformance;

    class BodyHolder extends ViewHolder {
        ItemPerformanceBinding binding;

        List<Integer> featureTypes;

        BodyHolder(ItemPerformanceBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Every themed property is set on each bind because holders are recycled between rows.
         */
        @Override
        protected void bind(DTOPerformanceShortInfo model) {
            if (isWhiteTheme) {
                binding.getRoot().setBackgroundResource(R.drawable.background_item_single_white);
                binding.startTime.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_order_movie_name, null));
                binding.countTickets.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_order_movie_name, null));
                binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.LTGRAY, PorterDuff.Mode.MULTIPLY);
                binding.itemViewArrow.setImageResource(R.drawable.ic_left_arrow_for_white_theme);
            } else {
                binding.getRoot().setBackgroundResource(R.drawable.background_item_single);
                binding.startTime.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.clear_white, null));
                binding.countTickets.setTextColor(ResourcesCompat.getColor(context.getResources(), R.color.text_grey, null));
                binding.progressBar.getIndeterminateDrawable().setColorFilter(Color.WHITE, PorterDuff.Mode.MULTIPLY);
                binding.itemViewArrow.setImageResource(R.drawable.ic_left_arrow);
            }
            binding.startTime.setText(model.getTime());
            binding.countTickets.setText(String.valueOf(getFormTicket(model.getFreePlaces())));

            // With sortByCinema false the line starts with the grey build name; with true it
            // starts at the location.
            if (!sortByCinema) {
                binding.cinemaNameHallCost.setText(coloringText(model, true));
            } else {
                binding.cinemaNameHallCost.setText(coloringText(model, false));
            }
            // Tags are checked by substring in a fixed order, so badge codes always come out
            // ascending: a tag "imax 3d" gives [0, 1].
            featureTypes  = new ArrayList<>();
            if (model.getTag()!=null){
                if (model.getTag().contains("3d")){
                     featureTypes.add(0);
                }
                if (model.getTag().contains("imax")){
                    featureTypes.add(1);
                }
                if (model.getTag().contains("dbox")){
                    featureTypes.add(2);
                }
                if (model.getTag().contains("atmos")){
                    featureTypes.add(3);
                }
                if (model.getTag().contains("pushkin")){
                    featureTypes.add(4);
                }
                if (model.getTag().contains("hfr")){
                        featureTypes.add(5);
                }
                // The discount tag shows the percentage badge, which reports the build id through
                // onDiscountClick. It uses the discounted background only in the dark theme. Every other
                // path hides the badge so a recycled row does not keep it.
                if (model.getTag().contains("discouned")){
                        binding.percentage.setVisibility(View.VISIBLE);
                        binding.percentage.setOnClickListener(v -> onDiscountClick.transfer(model.getIdBuild()));
                        if (!isWhiteTheme) {
                            binding.getRoot().setBackgroundResource(R.drawable.background_item_single_discounted);
                        }
                }else{
                    binding.percentage.setVisibility(View.GONE);
                }
            }else
                {
                    binding.percentage.setVisibility(View.GONE);
                }
            // More than two badges are laid out in two rows and fewer in one, filled in reverse;
            // suppressLayout then freezes the strip once its adapter is set.
            StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(featureTypes.size()>2?2:1, RecyclerView.HORIZONTAL);
            gridLayoutManager.setReverseLayout(true);
            binding.features.setLayoutManager(gridLayoutManager);
            binding.features.setAdapter(new FeaturesAdapter(featureTypes));
            binding.features.suppressLayout(true);

            // A click copies the row's build id into its DTOPerformance before passing it on, so
            // the receiver gets both together.
            binding.getRoot().setOnClickListener(v -> {
                model.getDtoPerformance().setIdBuild(model.getIdBuild());
                onChoicePerformance.transfer(model.getDtoPerformance());
            });
            // While the data is not the newest, a spinner replaces the free-places count.
            if (isNewestData) {
                binding.progressBar.setVisibility(View.GONE);
                binding.countTickets.setVisibility(View.VISIBLE);
            } else {
                binding.progressBar.setVisibility(View.VISIBLE);
                binding.countTickets.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Placeholder rows inflate their layout but bind no data.
     */
    class FakeHolder extends ViewHolder {
        FakeHolder(ItemFakePerformanceBinding binding) {
            super(binding.getRoot());
        }

        protected void bind(DTOPerformanceShortInfo model) {

        }
    }

    /**
     * Every sticky header uses the same decorator layout, whatever its position.
     */
    @Override
    public int getHeaderLayout(int headerPosition) {
        return R.layout.item_header_decorator;
    }

    @Override
    public boolean isHeader(int itemPosition) {
        return performancesModels.get(itemPosition).getType() == DTOPerformanceShortInfo.TYPE_HEADER;
    }

    /**
     * Walks back from the item to the nearest header; if none exists before index 0, it returns 0
     * even when item 0 is not a header. With types [header, body, body], position 2 goes to 1 and
     * then to 0, which is returned.
     */
    public int getHeaderPositionForItem(int itemPosition) {
        int position = itemPosition;
        while (!isHeader(position)) {
            position--;
            if (position < 0) {
                position = 0;
                break;
            }
        }
        return position;
    }
}
