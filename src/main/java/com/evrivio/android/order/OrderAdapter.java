/*
 * Binds a list of order models to RecyclerView cards, using a plain placeholder layout for models
 * whose state is STATE_FAKE. Each order card shows the show, cinema, date, seats, formats, pay
 * button and QR code, and forwards taps through the listener interfaces given to the constructor.
 * On e-ticket orders, tapping the card opens a four-digit keypad: showKeyboard fades the card
 * content and removes every other order from models, recording each in hideModels, and
 * hideKeyboard reinserts them. Keypad taps go through clickKeyboard, which hands the fourth digit
 * to send and clears the input on either result. blockShowHideKeyboard, shared by both animations,
 * ignores toggle taps while one is running.
 */
package com.evrivio.android.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.util.Pair;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.databinding.ItemOrderBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IAction;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.interfaces.order.IOnSuccessEstOrder;
import com.evrivio.android.interfaces.order.ISendPasswordForEstOrder;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.OrderUtils;
import com.evrivio.android.utils.Utils;

import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.observables.ConnectableObservable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class OrderAdapter extends RecyclerView.Adapter<OrderAdapter.BaseHolder> {

    /**
     * Backing list that showKeyboard and hideKeyboard change in place with remove and add, so the
     * list passed in must be modifiable; a fixed-size list would throw on the first removal.
     */
    private List<DTOOrderModel> models;

    /**
     * Keypad values in adapter order; -1 is the delete key in clickKeyboard. With three columns
     * and the keyboard laid out right to left, each row of three is mirrored on screen, so 3, 2, 1
     * shows as 1, 2, 3.
     */
    private static final Integer[] keys = new Integer[]{3, 2, 1, 6, 5, 4, 9, 8, 7, -1, 0};
    private EvrivioActivity context;
    /**
     * True from the start of a show or hide animation until its end listener runs;
     * changeStateKeyboard returns early while it is set.
     */
    private boolean blockShowHideKeyboard = false;
    private IAction actionNeedRefresh;
    private ConnectableObservable<Long> timerObservable;
    private Disposable disposableTimer;

    private ITransferData<DTOOrderModel> cancelOrderListener;
    private ITransferData<String> transferIdOrder;
    private ITransferData<DTOOrderModel> shareListener;
    private ITransferData<DTOOrderModel> transferOrder;
    private ITransferData<DTOOrderModel> transferPopup;
    private ISendPasswordForEstOrder sendPasswordForEstOrder;
    ITransferData<Boolean> qrStateListener;

    /**
     * Orders removed while the keypad is open, each paired with the index it had at the moment of
     * its removal; entries are in removal order so they can be undone back to front.
     */
    private List<Pair<DTOOrderModel, Integer>> hideModels;

    OrderAdapter(List<DTOOrderModel> models, EvrivioActivity context,
                 ITransferData<DTOOrderModel> cancelOrderListener,
                 ITransferData<DTOOrderModel> shareListener,
                 ITransferData<DTOOrderModel> transferOrder,
                 ISendPasswordForEstOrder sendPasswordForEstOrder,
                 ITransferData<Boolean> qrStateListener,
                 IAction actionNeedRefresh,
                 ITransferData<DTOOrderModel> transferPopup,
                 ITransferData<String> transferIdOrder) {
        this.models = models;
        this.context = context;
        this.cancelOrderListener = cancelOrderListener;
        this.transferOrder = transferOrder;
        this.shareListener = shareListener;
        this.sendPasswordForEstOrder = sendPasswordForEstOrder;
        this.qrStateListener = qrStateListener;
        this.actionNeedRefresh = actionNeedRefresh;
        this.transferPopup = transferPopup;
        this.transferIdOrder = transferIdOrder;

        hideModels = new LinkedList<>();
        startTimer();
    }

    private void startTimer() {
    }


    /**
     * Clears hideModels because its saved indices refer to the old list and would put items in
     * wrong places if reinserted into the new one.
     */
    void setModels(List<DTOOrderModel> models) {
        this.models = models;
        hideModels.clear();
        notifyDataSetChanged();
        startTimer();
    }

    @Override
    public void onBindViewHolder(@NonNull OrderAdapter.BaseHolder holder, int position) {
        holder.bind(models.get(position), position);
    }

    @NonNull
    @Override
    public BaseHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only the fake state gets the static placeholder layout; every other state, known or not,
        // becomes a full order card.
        if (viewType == DTOOrderModel.STATE_FAKE)
            return new FakeOrder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_order_fake, parent, false));
        else
            return new OrderHolder(ItemOrderBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseHolder holder) {
        super.onViewAttachedToWindow(holder);
        if (holder instanceof OrderHolder) {
            OrderHolder orderHolder = (OrderHolder) holder;
            // Looks the model up by the holder's current adapter position rather than the position
            // it was bound at, since items may have been removed or inserted in the meantime.
            orderHolder.onAttachModel(models.get(orderHolder.getAdapterPosition()));
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseHolder holder) {
        super.onViewDetachedFromWindow(holder);
        // Releases the holder's subscription when the card leaves the screen; dispose checks for
        // null, so holders that never subscribed are fine.
        if (holder instanceof OrderHolder) {
            ((OrderHolder) holder).dispose();
        }
    }

    @Override
    public void onViewRecycled(@NonNull BaseHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the adapter can exist before data arrives.
        return models == null ? 0 : models.size();
    }

    /**
     * Common parent so onCreateViewHolder can return either card type and onBindViewHolder can
     * call bind without knowing which one it has.
     */
    abstract static class BaseHolder extends RecyclerView.ViewHolder {
        BaseHolder(@NonNull View itemView) {
            super(itemView);
        }

        abstract void bind(DTOOrderModel model, int position);
    }

    /**
     * Full order card; each holder keeps its own keypad input and keypad open flag, so two cards
     * never share digits.
     */
    class OrderHolder extends BaseHolder {
        ItemOrderBinding binding;
        private Disposable disposable;
        private Consumer<Long> consumer;
        private boolean keyboardIsShow = false;
        private View[] keyStringViews;
        private String inputString = "";
        /**
         * Pay button look and text as inflated, captured once so bind can undo the dimmed or paid
         * styling a recycled holder may carry from an earlier order.
         */
        private final Drawable payBackground;
        private final CharSequence payText;

        OrderHolder(ItemOrderBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            payBackground = binding.payButton.getBackground();
            payText = binding.payButton.getText();
            // The four dots that show how many digits are entered; clickKeyboard colours the first
            // inputString.length of them red.
            keyStringViews = new View[]{binding.firstItem, binding.secondItem, binding.thirdItem, binding.fourthItem};
        }

        @Override
        void bind(DTOOrderModel model, int position) {
            // Retrieved orders show cost, password, order number, share area, check icon and QR
            // code; otherwise all of these are hidden and only the warning shows. The timer is
            // hidden in both cases.
            if (model.isRetrieved()) {
                binding.costTitle.setVisibility(View.VISIBLE);
                binding.cost.setText(context.getString(R.string.cost_order, Utils.priceToString(model.getOrderSum())));
                binding.cost.setVisibility(View.VISIBLE);
                binding.passwordTitle.setVisibility(View.VISIBLE);
                binding.orderPassword.setText(String.valueOf(model.getPassword()));
                binding.orderPassword.setVisibility(View.VISIBLE);
                binding.orderTitle.setVisibility(View.VISIBLE);
                binding.orderNumber.setText(model.getIdOrder());
                binding.orderNumber.setVisibility(View.VISIBLE);
                binding.shareArea.setVisibility(View.VISIBLE);
                binding.iconCheck.setVisibility(View.VISIBLE);
                binding.qrCode.setVisibility(View.VISIBLE);
                binding.timer.setVisibility(View.GONE);
                binding.warning.setVisibility(View.GONE);
            } else {
                binding.costTitle.setVisibility(View.GONE);
                binding.cost.setVisibility(View.GONE);
                binding.passwordTitle.setVisibility(View.GONE);
                binding.orderPassword.setVisibility(View.GONE);
                binding.orderTitle.setVisibility(View.GONE);
                binding.orderNumber.setVisibility(View.GONE);
                binding.shareArea.setVisibility(View.GONE);
                binding.iconCheck.setVisibility(View.GONE);
                binding.qrCode.setVisibility(View.GONE);
                binding.timer.setVisibility(View.GONE);
                binding.warning.setVisibility(View.VISIBLE);
            }
            binding.movieName.setText(model.getShowName());
            binding.ageLimit.setText(String.valueOf(model.getAgeLimit()).concat("+"));
            // Builds the poster address from the show id with a fixed prefix and a "_b.jpg"
            // suffix.
            String url = "https://static.cinema-posters.example/".concat("posters/").concat(String.valueOf(model.getIdShow())).concat("_b.jpg");
            ImageLoader.load(url, binding.poster, binding.progressBar, null, context);
            binding.cinemaName.setText(model.getCinema());
            binding.hallName.setText(model.getHall());
            binding.annulButton.setOnClickListener(v -> {
                cancelOrderListener.transfer(model);
            });
            binding.iconCheck.setOnClickListener(v -> {
                transferIdOrder.transfer(model.getIdOrder());
            });
            // Resets the pay button to its default state first, because the branches below only
            // change what differs and a recycled view may still be dimmed, unclickable or show the
            // paid background.
            binding.payButton.setAlpha(1f);
            binding.payButton.setBackground(payBackground);
            binding.payButton.setText(payText);
            binding.payButton.setClickable(true);
            // Payable orders open the payment popup; the price appears on the button only when the
            // order is not a booking and its tillExpiration is above zero, otherwise the restored
            // default text stays.
            if (OrderUtils.canPayOrder(model)) {
                binding.payButton.setOnClickListener(v -> {
                    transferPopup.transfer(model);
                });
                if (!model.getBooking() && model.getTillExpiration() > 0)
                    binding.payButton.setText(context.getString(R.string.paying, Utils.priceToString(model.getOrderSum())));
            } else if (model.getRestriction() == 2) {
                // Restriction value 2 leaves the button clickable but dimmed to 30% opacity, and a
                // tap shows an info dialog instead of paying.
                binding.payButton.setAlpha(0.3f);
                binding.payButton.setOnClickListener(v -> {
                    new InfoDialog(context, R.string.warning, R.string.payment_temporarily_unavailable,
                            null).show();
                });
            } else {
                // Any other order is shown as paid: fixed text, success background, and no longer
                // clickable.
                binding.payButton.setText(R.string.paid);
                binding.payButton.setClickable(false);
                binding.payButton.setBackgroundResource(R.drawable.button_success_pay);
            }
            binding.movieName.setSelected(true);
            binding.shareArea.setOnClickListener(v -> {
                shareListener.transfer(model);
            });
            binding.dayOfWeek.setText(DateFormatUtil.dayOfWeek().format(model.getDate()));
            binding.date.setText(DateFormatUtil.simpleDateWithDots().format(model.getDate()));
            binding.time.setText(DateFormatUtil.shortTime().format(model.getDate()));
            // Drawing the QR image is deferred with post so it runs later on the UI thread instead
            // of during binding.
            binding.qrCode.post(() -> OrderUtils.setImage(context, binding.qrCode, model.getIdOrder()));
            // The large QR image is drawn in the same deferred way, and only then is its area
            // hidden, so the card starts with the overlay closed.
            binding.qrCodeLarge.post(() -> {
                OrderUtils.setImage(context, binding.qrCodeLarge, model.getIdOrder());
                binding.qrArea.setVisibility(View.GONE);
            });
            // Only e-ticket cards respond to taps; the listener is cleared otherwise so a recycled
            // holder does not keep the toggle of a previous e-ticket order.
            if (model.isEticket()) {
                itemView.setOnClickListener(v -> {
                    changeStateKeyboard(this, position);
                });
            } else {
                itemView.setOnClickListener(null);
            }
            List<String> formats = new ArrayList<>();
            if (model.is3d())
                formats.add(context.getString(R.string.three_d));
            if (model.isDBox())
                formats.add(context.getString(R.string.dbox));
            if (model.isImax())
                formats.add(context.getString(R.string.imax));
            if (model.isAtmos())
                formats.add(context.getString(R.string.atmos));
            if (model.isHfr())
                formats.add(context.getString(R.string.hfr));
            // INVISIBLE rather than GONE keeps the format row's space, so cards with and without
            // formats keep the same layout.
            if (formats.size() == 0)
                binding.formatArea.setVisibility(View.INVISIBLE);
            else
                binding.formatArea.setVisibility(View.VISIBLE);

            binding.rowPlaceRecycler.setLayoutManager(new LinearLayoutManager(context));
            binding.rowPlaceRecycler.setAdapter(new RowPlaceAdapter(model.getRows(), context));
            // Layout is suppressed after the adapter is set, so the row list is laid out once and
            // then frozen inside the card.
            binding.rowPlaceRecycler.suppressLayout(true);

            binding.formatContent.setText(TextUtils.join(", ", formats));
            binding.qrCode.setOnClickListener(v -> {
                showQrCode(this);
                qrStateListener.transfer(true);
            });
            binding.qrArea.setOnClickListener(v -> {
                hideQrCode(this);
                qrStateListener.transfer(false);
            });
            binding.qrArea.setColor(Color.WHITE);

            // The keypad adapter gets a fixed-size view of the shared static array; it is rebuilt
            // on every bind.
            List<Integer> keyList = Arrays.asList(OrderAdapter.keys);
            binding.keyboard.setLayoutManager(new GridLayoutManager(context, 3));
            binding.keyboard.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            binding.keyboard.setAdapter(new KeyboardAdapter(keyList, i -> {
                // While the keypad is open, showKeyboard has removed all other orders, so index 0
                // is the opened order.
                clickKeyboard(i, this, models.get(0));
            }));
            binding.keyboard.suppressLayout(true);

            // Pushkin card orders show their badge; it is hidden otherwise, which also clears it
            // on recycled holders.
            if (model.isPaidPushkinCard())
                binding.pushkinOrder.setVisibility(View.VISIBLE);
            else
                binding.pushkinOrder.setVisibility(View.GONE);
        }

        void onAttachModel(DTOOrderModel model) {

        }

        /**
         * Safe to call repeatedly; disposable stays null until something subscribes.
         */
        void dispose() {
            if (disposable != null)
                disposable.dispose();
        }
    }

    /**
     * Placeholder row whose layout has no data; bind does nothing.
     */
    static class FakeOrder extends BaseHolder {
        public FakeOrder(@NonNull View itemView) {
            super(itemView);
        }

        @Override
        void bind(DTOOrderModel model, int position) {

        }
    }

    @Override
    public int getItemViewType(int position) {
        // Each model's state doubles as its view type, which onCreateViewHolder compares with
        // STATE_FAKE.
        return models.get(position).getState();
    }

    // Returns null when there is no signed-in client
    private String getCodeData(String idOrder) {
        // Builds a JSON text for the QR code by joining the client token, order id, the fixed
        // client name "Android" and the app version.
        String appVersion = Utils.getAppVersion(context.getApp());
        if (context.getApp().getCurrClient() != null) {
            return "{\"token\":\"" + context.getApp().getCurrClient().getToken() + "\",\"idorder\":\"" + idOrder
                    + "\",\"client\":\"Android\",\"version\":\"" + appVersion + "\"}";
        }
        return null;
    }

    private void setImage(ImageView view, String idOrder) {
        String codeData = getCodeData(idOrder);
        // Without a signed-in client no code can be built, so a dialog signs the user out whether
        // it is confirmed or cancelled.
        if (codeData == null) {
            Dialog dialog = new InfoDialog(context, R.string.error, R.string.session_is_over,
                    () -> context.signOut());
            dialog.setOnCancelListener(dialogInterface -> context.signOut());
            dialog.show();
        } else {
            // The bitmap is sized from the view's current height and width, so the view must
            // already be laid out or both will be zero.
            view.setImageBitmap(Utils.createQr(codeData, view.getHeight(), view.getWidth(), 0, false));
        }
    }

    private void hideQrCode(OrderHolder holder) {
        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator alphaPushkin = ObjectAnimator.ofFloat(holder.binding.pushkinOrder, "alpha", 1, 0);
        final ObjectAnimator alphaLarge = ObjectAnimator.ofFloat(holder.binding.qrCodeLarge, "alpha", 1, 0);
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(holder.binding.qrArea, "alpha", 1, 0);
        // The large code and Pushkin badge fade out together, then the overlay fades;
        // AnimatorSet.setDuration applies 300 ms to each child, so the whole hide takes about 600
        // ms.
        animatorSet.play(alphaPushkin).with(alphaLarge).before(alpha);
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                holder.binding.qrArea.setVisibility(View.GONE);
            }
        });
        // The end listener sets the overlay to GONE so that, once transparent, it stops catching
        // taps.
        animatorSet.setDuration(300);
        animatorSet.start();

        holder.binding.shareArrow.setVisibility(View.VISIBLE);
        holder.binding.textShare.setText(R.string.share);
    }

    private void showQrCode(OrderHolder holder) {
        // The overlay must be visible before its alpha animation starts, or the fade-in would not
        // be seen.
        holder.binding.qrArea.setVisibility(View.VISIBLE);

        final AnimatorSet animatorSet = new AnimatorSet();
        final ObjectAnimator alpha = ObjectAnimator.ofFloat(holder.binding.qrArea, "alpha", 0, 1);
        final ObjectAnimator alphaLarge = ObjectAnimator.ofFloat(holder.binding.qrCodeLarge, "alpha", 0, 1);
        final ObjectAnimator alphaPushkin = ObjectAnimator.ofFloat(holder.binding.pushkinOrder, "alpha", 0, 1);
        // The overlay fades in first; the large code and the badge then fade in together, both
        // after it, about 600 ms in all.
        animatorSet.play(alpha).before(alphaLarge).before(alphaPushkin);
        animatorSet.setDuration(300);
        animatorSet.start();

        holder.binding.shareArrow.setVisibility(View.GONE);
        holder.binding.textShare.setText(R.string.qr_text);
    }

    private void clearInputString(OrderHolder holder) {
        holder.inputString = "";
        // Every dot goes back to the empty circle when the input is cleared.
        for (int i = 0; i < holder.keyStringViews.length; i++)
            holder.keyStringViews[i].setBackgroundResource(R.drawable.circle_key);
    }


    private void clickKeyboard(int i, OrderHolder holder, DTOOrderModel model) {
        // -1 deletes the last digit; on empty input there is nothing to delete, so it returns
        // before redrawing the dots.
        if (i == -1) {
            if (holder.inputString.length() > 0)
                holder.inputString = holder.inputString.substring(0, holder.inputString.length() - 1);
            else
                return;
        } else {
            // Ignores further digits once four are entered; with length already 4, send has been
            // called and the input is cleared only by its callback.
            if (holder.inputString.length() > 3)
                return;
            holder.inputString = holder.inputString.concat(String.valueOf(i));
        }

        // Redraws all dots from the input length, e.g. input "27" gives dots 0 and 1 red and dots
        // 2 and 3 plain.
        for (int j = 0; j < holder.keyStringViews.length; j++) {
            if (j >= holder.inputString.length())
                holder.keyStringViews[j].setBackgroundResource(R.drawable.circle_key);
            else
                holder.keyStringViews[j].setBackgroundResource(R.drawable.circle_key_red);
        }

        // Sends automatically on the fourth digit, so there is no confirm key.
        if (holder.inputString.length() == 4) {
            send(model, holder);
        }
    }

    private void send(DTOOrderModel model, OrderHolder holder) {
        // The result comes back asynchronously through IOnSuccessEstOrder; both outcomes clear the
        // entered digits.
        sendPasswordForEstOrder.send(model, holder.inputString, new IOnSuccessEstOrder() {
            @Override
            public void success() {
                // On success the keypad is closed here rather than through changeStateKeyboard, so
                // keyboardIsShow is reset by hand to keep the next tap opening it again.
                hideKeyboard(holder);
                holder.keyboardIsShow = false;
                clearInputString(holder);
            }

            @Override
            public void failed() {
                // On failure the keypad stays open with empty input so the user can try again.
                clearInputString(holder);
            }
        });
    }

    private void changeStateKeyboard(OrderHolder holder, int position) {
        // A tap during a running show or hide animation is ignored, so the list is never restored
        // while it is still being emptied.
        if (blockShowHideKeyboard)
            return;
        if (holder.keyboardIsShow)
            hideKeyboard(holder);
        else
            showKeyboard(holder, position);
        // The flag flips right away, before the animation ends, so it records the state being
        // entered.
        holder.keyboardIsShow = !holder.keyboardIsShow;
    }

    private void showKeyboard(OrderHolder holder, int position) {
        // Tells the listener which order the keypad was opened for, taking it from models by the
        // bound position.
        transferOrder.transfer(models.get(position));

        holder.binding.shareArea.setVisibility(View.GONE);
        holder.binding.bottomEticket.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.binding.middle, "alpha", 1, 0);
        animators.add(animator);

        animator = ObjectAnimator.ofFloat(holder.binding.bottomEticket, "alpha", 0, 1);
        animators.add(animator);

        // Card content fades out while the keypad area fades in, both over 300 ms.
        set.playTogether(animators);
        set.setDuration(300);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.binding.middle.setVisibility(View.GONE);
                blockShowHideKeyboard = false;

                // Index each order will have when removed, given that earlier ones are already
                // gone. For four orders with position 2 the pairs are (0,0), (1,0), (3,1):
                // removing index 0 twice leaves the opened order at 0, and the last order is then
                // at 1.
                int count = 0;
                for (int i = 0; i < models.size(); i++) {
                    if (i != position) {
                        hideModels.add(Pair.create(models.get(i), count));
                        count--;
                    }
                    count++;
                }
                // models.remove with an object removes the first element equal to it;
                // notifyItemRemoved then uses the index recorded for that step.
                for (Pair<DTOOrderModel, Integer> pair : hideModels) {
                    models.remove(pair.first);
                    notifyItemRemoved(pair.second);
                }
            }
        });
        set.start();
        // Set after start, but the end listener runs on a later frame, so the flag is already true
        // while the animation plays.
        blockShowHideKeyboard = true;
    }

    private void hideKeyboard(OrderHolder holder) {
        holder.binding.shareArea.setVisibility(View.VISIBLE);
        // Content is made visible before the fade so its alpha animation from 0 to 1 is seen.
        holder.binding.middle.setVisibility(View.VISIBLE);

        AnimatorSet set = new AnimatorSet();

        List<Animator> animators = new ArrayList<>();
        ObjectAnimator animator = ObjectAnimator.ofFloat(holder.binding.bottomEticket, "alpha", 1, 0);
        animators.add(animator);
        animator = ObjectAnimator.ofFloat(holder.binding.middle, "alpha", 0, 1);
        animators.add(animator);

        set.playTogether(animators);
        set.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                holder.binding.bottomEticket.setVisibility(View.GONE);
                blockShowHideKeyboard = false;

                // Reinserts in reverse removal order so each saved index is valid again: for the
                // example above, index 1 first, then 0 twice, which rebuilds the original order.
                ListIterator<Pair<DTOOrderModel, Integer>> li = hideModels.listIterator(hideModels.size());
                while (li.hasPrevious()) {
                    Pair<DTOOrderModel, Integer> pair = li.previous();
                    models.add(pair.second, pair.first);
                    notifyItemInserted(pair.second);
                }
                // Emptied so the next keypad opening starts with a fresh record.
                hideModels.clear();
            }
        });
        set.setDuration(300);
        set.start();
        blockShowHideKeyboard = true;
    }
}
