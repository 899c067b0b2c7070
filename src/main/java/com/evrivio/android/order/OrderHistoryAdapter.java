/*
 * Binds a list of past cinema orders into RecyclerView rows, each showing cost, order number and
 * password, show details, poster, date and time, formats, seat rows and a QR code area. The
 * holder's bind fills the fixed fields first and then calls createQrArea, which decides from the
 * retrieval flag and the room end time whether the codes appear. Tapping the small code fades in
 * the large code overlay and sends true to the brightness callback, and tapping the overlay fades
 * it out and sends false. Tapping the check icon passes the order id through transferIdOrder.
 */
package com.evrivio.android.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.databinding.ItemHistoryOrderBinding;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.OrderUtils;
import com.evrivio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderHistoryHolder> {
    private List<DTOOrderModel> models;
    private EvrivioActivity context;
    private ITransferData<String> transferIdOrder;
    private ITransferData<Boolean> brightness;

    public OrderHistoryAdapter(List<DTOOrderModel> models, EvrivioActivity context, ITransferData<String> transferIdOrder, ITransferData<Boolean> brightness) {
        this.models = models;
        this.context = context;
        this.transferIdOrder = transferIdOrder;
        this.brightness = brightness;
    }

    @Override
    public void onBindViewHolder(@NonNull OrderHistoryHolder holder, int position) {
        holder.bind(models.get(position), position);
    }

    @NonNull
    @Override
    public OrderHistoryHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderHistoryHolder(ItemHistoryOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can be attached before any orders are set.
        return models == null ? 0 : models.size();
    }

    /**
     * Only swaps the list reference; no refresh of the shown rows is triggered here.
     */
    public void setModels(List<DTOOrderModel> models) {
        this.models = models;
    }

    class OrderHistoryHolder extends RecyclerView.ViewHolder{
        ItemHistoryOrderBinding binding;

        OrderHistoryHolder(ItemHistoryOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        private void createQrArea(DTOOrderModel dtoOrderModel){
            // A recycled holder whose large code was open gets its caption, arrow and brightness back.
            if (binding.shareArrow.getVisibility() != View.VISIBLE) {
                binding.shareArrow.setVisibility(View.VISIBLE);
                binding.textShare.setText(R.string.share);
                brightness.transfer(false);
            }
            // Codes are hidden only when the order was not retrieved and its room end time is at
            // or before now. For example, an unretrieved order ending at 18:00 viewed at 18:05
            // shows no code, while a retrieved order still shows it after that time.
            if (!dtoOrderModel.isRetrieved() && (dtoOrderModel.getEndWCRoom().getTime() <= Calendar.getInstance().getTime().getTime())){
                binding.qrCode.setVisibility(View.GONE);
                binding.shareArea.setVisibility(View.GONE);
                binding.qrArea.setVisibility(View.GONE);
            } else {
                binding.qrCode.setVisibility(View.VISIBLE);
                binding.shareArea.setVisibility(View.VISIBLE);
                // post defers each image load until the view's next pass on the UI thread, after
                // layout.
                binding.qrCode.post(() -> OrderUtils.setImage(context, binding.qrCode, dtoOrderModel.getIdOrder()));
                binding.qrCodeLarge.post(() -> {
                    OrderUtils.setImage(context, binding.qrCodeLarge, dtoOrderModel.getIdOrder());
                    // The overlay is hidden only after its image is set, so it stays out of sight
                    // until the small code is tapped.
                    binding.qrArea.setVisibility(View.GONE);
                });
                // Listeners are set on every bind, replacing those of the order previously bound
                // to a recycled holder.
                binding.qrCode.setOnClickListener(view -> {
                    showQrCode(this);
                    brightness.transfer(true);
                });
                binding.qrArea.setOnClickListener(view -> {
                    hideQrCode(this);
                    brightness.transfer(false);
                });
                binding.qrArea.setColor(Color.WHITE);
            }
        }

        /**
         * The large code fades out first and the white overlay after it. The set's 300 ms duration
         * applies to each child, so the whole hide takes about 600 ms. GONE at the end stops the
         * overlay from catching taps, while the arrow and caption come back at once.
         */
        private void hideQrCode(OrderHistoryHolder viewHolder) {
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator fadeQRCode = ObjectAnimator.ofFloat(viewHolder.binding.qrCodeLarge, "alpha", 1f, 0f);
            ObjectAnimator fadeQRCodeArea = ObjectAnimator.ofFloat(viewHolder.binding.qrArea, "alpha", 1f, 0f);
            animatorSet.play(fadeQRCode).before(fadeQRCodeArea);
            animatorSet.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    viewHolder.binding.qrArea.setVisibility(View.GONE);
                }
            });
            animatorSet.setDuration(300);
            animatorSet.start();
            binding.shareArrow.setVisibility(View.VISIBLE);
            binding.textShare.setText(R.string.share);
        }

        /**
         * The overlay is made visible before its fade starts, otherwise the alpha change would not
         * be seen. It fades in before the code, and the share arrow and caption are swapped for
         * the code hint straight away.
         */
        private void showQrCode(OrderHistoryHolder viewHolder) {
            viewHolder.binding.qrArea.setVisibility(View.VISIBLE);
            AnimatorSet animatorSet = new AnimatorSet();
            ObjectAnimator fadeInQrArea = ObjectAnimator.ofFloat(binding.qrArea, "alpha",  0f, 1f);
            ObjectAnimator fadeInQrCode = ObjectAnimator.ofFloat(viewHolder.binding.qrCodeLarge, "alpha",  0f, 1f);
            animatorSet.play(fadeInQrArea).before(fadeInQrCode);
            animatorSet.setDuration(300);
            animatorSet.start();
            binding.shareArrow.setVisibility(View.GONE);
            binding.textShare.setText(R.string.qr_text);
        }

        void bind(DTOOrderModel orderModel, int position) {
            binding.cost.setText(context.getString(R.string.cost_order, Utils.priceToString(orderModel.getOrderSum())));
            binding.orderNumber.setText(String.valueOf(orderModel.getIdOrder()));
            binding.orderPassword.setText(String.valueOf(orderModel.getPassword()));
            binding.nameMovie.setText(orderModel.getShowName());
            // An age limit of 16 is shown as "16+".
            binding.contentAgeLimit.setText(String.valueOf(orderModel.getAgeLimit()).concat("+"));

            // The poster path is the show id followed by _b.jpg in the posters folder, so show 42
            // loads 42_b.jpg.
            String linkImage = "https://static.cinema-app.example/".concat("posters/").concat( String.valueOf(orderModel.getIdShow()))
                    .concat("_b.jpg");
            ImageLoader.load(linkImage, binding.poster, binding.progressBar, null, context);

            binding.cinemaName.setText(orderModel.getCinema());
            binding.hallName.setText(orderModel.getHall());
            binding.dayOfWeek.setText(DateFormatUtil.dayOfWeek().format(orderModel.getDate()));
            binding.date.setText(DateFormatUtil.simpleDateWithDots().format(orderModel.getDate()));
            binding.time.setText(DateFormatUtil.shortTime().format(orderModel.getDate()));

            // Formats are collected in a fixed order and joined with ", " further down, so a 3D
            // IMAX show lists those two labels in that order.
            List<String> formats = new ArrayList<>();
            if (orderModel.is3d()){
                formats.add(context.getString(R.string.three_d));
            }
            if (orderModel.isDBox()){
                formats.add(context.getString(R.string.dbox));
            }
            if (orderModel.isImax()){
                formats.add(context.getString(R.string.imax));
            }
            if (orderModel.isAtmos()){
                formats.add(context.getString(R.string.atmos));
            }
            if (orderModel.isHfr()){
                formats.add(context.getString(R.string.hfr));
            }

            // INVISIBLE rather than GONE keeps the area's space, so rows with and without formats
            // keep the same layout.
            if (formats.size() == 0){
                binding.formatArea.setVisibility(View.INVISIBLE);
            } else {
                binding.formatArea.setVisibility(View.VISIBLE);
            }

            binding.iconCheck.setOnClickListener(v -> {
                transferIdOrder.transfer(orderModel.getIdOrder());
            });

            // Each bind creates a new layout manager and nested adapter for this order's seat
            // rows.
            binding.rowPlaceRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.rowPlaceRecycler.setAdapter(new RowPlaceAdapter(orderModel.getRows(), context));
            binding.nameMovie.setSelected(true);
            binding.formats.setText(TextUtils.join(", ", formats));

            // Both branches set visibility, so a recycled row never keeps the badge from an
            // earlier order.
            if (orderModel.isPaidPushkinCard()){
                binding.pushkinOrder.setVisibility(View.VISIBLE);
            } else {
                binding.pushkinOrder.setVisibility(View.GONE);
            }
            // Runs last, after all order fields are shown, and also resets any large code left
            // open on a recycled holder.
            createQrArea(orderModel);
        }
    }
}
