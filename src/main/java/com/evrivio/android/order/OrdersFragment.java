/*
 * Shows the signed-in client's orders on two pages, current (active) and history (archive), each a
 * swipe-to-refresh list filled from the API service. onCreateView checks the client, wires the
 * lists and listeners, and fills the current page with placeholder orders. onResume then fetches
 * the real active orders and registers a broadcast receiver, which onPause unregisters. swipeTitle
 * animates between the pages and flips currentPage only when the title transition ends, so during
 * the animation currentPage still names the page being left. Adapter callbacks route back here for
 * cancelling, sharing, paying, check-in, receipts and screen brightness.
 */
package com.evrivio.android.order;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintSet;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.transition.AutoTransition;
import androidx.transition.Transition;
import androidx.transition.TransitionListenerAdapter;
import androidx.transition.TransitionManager;
import androidx.transition.TransitionSet;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.EvrivioViewModel;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOOrderModel;
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.api.dto.DTOUpMessage;
import com.evrivio.android.databinding.ScreenOrdersBinding;
import com.evrivio.android.dialogs.DoCancelDialog;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.dialogs.PopupMessageDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.order.IOnSuccessEstOrder;
import com.evrivio.android.model.Profile;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.OrderUtils;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * фрагмент разворота активности с заказами
 */
public class OrdersFragment extends EvrivioFragment implements IPreloader {

    /**
     * Page indices held in currentPage; the swipe animation picks its incoming and outgoing views
     * by this value.
     */
    private static final int PAGE_CURRENT_ORDERS = 0;
    private static final int PAGE_HISTORY_ORDERS = 1;
    /**
     * Intent action the est-order receiver listens for; a matching broadcast reloads both lists
     * without animating.
     */
    public static final String BROADCAST_ACTION_EST_ORDER = "com.kinomirandroid.p2361servicebackbroadcast";
    /**
     * Read in onCreateView; its token supplies the characters printCheck puts in the receipt URL.
     */
    private Profile client;
    private EvrivioViewModel activityViewModel;
    ScreenOrdersBinding binding;

    private OrderAdapter adapterCurrentOrders;
    private OrderHistoryAdapter adapterHistoryOrders;
    private int currentPage = PAGE_CURRENT_ORDERS;
    /**
     * Window brightness saved at the end of onCreateView and restored by brightness(false); it
     * stays 1 if onCreateView returned early.
     */
    float originalBrightness = 1;

    /**
     * A null order clears the image (resource 0); otherwise the blurred poster path is built from
     * the show id.
     */
    private void blurBackground(DTOOrderModel order) {
        if (order != null) {
            ImageLoader.loadBlurImage("https://static.cinema.example/" + "posters/" + order.getIdShow() + "_b.jpg", binding.backgroundCurrent, null, getContext());
        } else {
            binding.backgroundCurrent.setImageResource(0);
        }
    }

    /**
     * true forces full brightness (1F), for example while a code is shown; false puts back the
     * value saved in onCreateView.
     */
    private void brightness(Boolean active) {
        final Window window = getEvrivioActivity().getWindow();
        final WindowManager.LayoutParams layout = window.getAttributes();
        if (active) {
            layout.screenBrightness = 1F;
        } else {
            layout.screenBrightness = originalBrightness;
        }

        window.setAttributes(layout);
    }

    private boolean isUnpaid(DTOOrderModel orderModel) {
        return !orderModel.isPaid();
    }

    /**
     * Builds one line per seat across all rows, e.g. row 5 with place "7" gives "Ряд 5, место 7";
     * a place name containing "Диван" is used as it stands, giving "Ряд 5, Диван 2".
     */
    private String createTextForPlaces(DTOOrderModel orderModel) {
        StringBuilder textForSend = new StringBuilder();
        for (OrderRowPlaces row : orderModel.getRows()) {
            for (Place place : row.getPlaces()) {
                String word = "Ряд " + row.getRow();
                if (place.getNamePlace().contains("Диван")) {
                    word += ", " + place.getNamePlace();
                } else {
                    word += ", место " + place.getNamePlace();
                }
                textForSend.append(word).append("\n");
            }
        }
        return textForSend.toString();
    }

    /**
     * The one-seat flag is true only for exactly one row holding one place; payment starts only
     * when the client has a non-blank email, otherwise a toast asks to confirm it.
     */
    private void openPaymentActivity(DTOOrderModel orderModel) {
        boolean isOneSeattt = false;
        if (orderModel.getRows().size() == 1 && orderModel.getCountPlaces() == 1) {
            isOneSeattt = true;
        }
        if ((client != null && client.getClient() != null && client.getClient().getEmail() != null) && !client.getClient().getEmail().trim().isEmpty()) {
            getEvrivioActivity().pay(orderModel.getIdOrder(),
                    orderModel.getMerchantId(),
                    orderModel.getOrderSum(),
                    orderModel.getIsPushkins(),
                    isOneSeattt,
                    getConfigOrFetch(this), orderModel.getIdBuilding());
        } else {
            Toast.makeText(
                    getContext(),
                    getString(R.string.confirm_email),
                    Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Shares the order as plain text from the share_order_text template plus a PNG QR image; the
     * status word depends on isPaid, and a null password is replaced with "не указан".
     */
    private void openShareShow(DTOOrderModel orderModel) {

        Intent sendIntent = new Intent();
        sendIntent.setAction(Intent.ACTION_SEND);
        String orderStatus = isUnpaid(orderModel) ? "забронировал(а)" : "оплатил(а)";
        String password = orderModel.getPassword();
        if (password == null) {
            password = "не указан";
        }

        // Lets the receiving app read the image URI put in EXTRA_STREAM below.
        sendIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        sendIntent.putExtra(Intent.EXTRA_TEXT, getString(R.string.share_order_text,
                orderStatus,
                DateFormatUtil.dayWithFullMonthAndDay().format(orderModel.getDate()).toLowerCase(),
                DateFormatUtil.shortTime().format(orderModel.getDate()),
                orderModel.getShowName(),
                orderModel.getCinema(),
                orderModel.getIdOrder(),
                password,
                orderModel.getHall(),
                createTextForPlaces(orderModel),
                String.valueOf(orderModel.getIdShow())
        ));

        // The QR is 600x600 px with a white colour, encoding the app's code data for this order
        // id.
        Bitmap bitmap = Utils.createQr(getApp().getCodeData(orderModel.getIdOrder()), 600, 600, Color.WHITE, true);

        Uri bitmapUri = getApp().getImageUri(bitmap);
        sendIntent.putExtra(Intent.EXTRA_STREAM, bitmapUri);
        sendIntent.setType("image/png");

        Intent shareIntent = Intent.createChooser(sendIntent, getResources().getString(R.string.share_order));
        startActivity(shareIntent);
    }


    /**
     * Opens the receipt page in a browser: the config's check URL, then "s=" plus the token
     * characters at indices 6, 17, 24 and 29, then "&i=" and the order id; the token must have at
     * least 30 characters or substring throws.
     */
    private void printCheck(String idOrder) {
        String fd = client.getToken().substring(6, 7) + client.getToken().substring(17, 18) + client.getToken().substring(24, 25) + client.getToken().substring(29, 30);
        String url = getConfigOrFetch(this).getReceipt().getUrlCheck() + "s=" + fd + "&i=" + idOrder;
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        startActivity(intent);
    }


    /**
     * isNeedHide true shows OrderUtils placeholder orders instead of the response; a non-empty
     * list takes its background from the first order, hides the empty label and shows the fader.
     */
    private void setValuesCurrentOrders(DTOReservedOrders orders, boolean isNeedHide) {
        if (orders == null) {
            blurBackground(null);
        }
        List<DTOOrderModel> orderModels = isNeedHide ? OrderUtils.createFakeOrders() : OrderUtils.toDTOOrderModels(orders);
        if (orderModels != null && orderModels.size() > 0) {
            blurBackground(orderModels.get(0));
            binding.emptyCurrentOrders.setVisibility(View.GONE);
            binding.fader.setVisibility(View.VISIBLE);
        } else {
            blurBackground(null);
            binding.emptyCurrentOrders.setVisibility(View.VISIBLE);
            binding.fader.setVisibility(View.INVISIBLE);
        }

        // The adapter is built once so its callbacks are bound once; later calls only swap its
        // models.
        if (adapterCurrentOrders == null) {
            // Callbacks in order: cancel confirmation leading to requestCancelOrder, share,
            // background change, check-in request, brightness, list reload, popup check before
            // payment, and receipt.
            adapterCurrentOrders = new OrderAdapter(orderModels,
                    getEvrivioActivity(),
                    (model) -> new DoCancelDialog(getContext(), (idOrder) -> requestCancelOrder(idOrder), model.getIdOrder(), model.getShowName()).show(),
                    (model) -> openShareShow(model),
                    (model) -> blurBackground(model), (model, idOrder, iSuccessEstOrder) -> send(model, idOrder, iSuccessEstOrder),
                    (activeScreen) -> brightness(activeScreen),
                    () -> requestCurrentOrders(),
                    (model) -> requestPopupMessages(model),
                    (idOrder) -> printCheck(idOrder));
        } else {
            adapterCurrentOrders.setModels(orderModels);
        }

        binding.ordersCurrentList.setAdapter(adapterCurrentOrders);
    }

    /**
     * Same pattern as the current page without background or fader: an empty list, as on a request
     * error, shows the empty label, and the adapter is reused once created.
     */
    private void setValuesHistoryOrders(DTOReservedOrders orders) {

        List<DTOOrderModel> orderModels = OrderUtils.toDTOOrderModels(orders);
        if (orderModels != null && orderModels.size() > 0) {
            binding.emptyHistoryOrders.setVisibility(View.GONE);
        } else {
            binding.emptyHistoryOrders.setVisibility(View.VISIBLE);
        }

        if (adapterHistoryOrders == null) {
            adapterHistoryOrders = new OrderHistoryAdapter(orderModels, getEvrivioActivity(), (idOrder) -> printCheck(idOrder), (activeScreen) -> brightness(activeScreen));
        } else {
            adapterHistoryOrders.setModels(orderModels);
        }

        binding.ordersHistoryList.setAdapter(adapterHistoryOrders);
    }


    /**
     * Scans every message and keeps the last one named "onCreateOrder" whose action is null.
     */
    private void showPopupMessage(List<DTOUpMessage> messages, DTOOrderModel orderModel) {
        DTOUpMessage popupMessage = null;
        if (messages != null && messages.size() != 0) {
            for (DTOUpMessage message : messages) {
                if (message.getMessage().getName().equals("onCreateOrder") &&
                        message.getMessage().getAction() == null) {
                    popupMessage = message;
                }
            }
        }
        // показывается последнее подходящее сообщение, если оно предназначено для текущего региона
        if (popupMessage != null && popupMessage.getMessage().getIdRegions().contains(String.valueOf(getApp().getCityState()))) {
            new PopupMessageDialog(getContext(),
                    popupMessage.getMessage().getTitle(),
                    popupMessage.getMessage().getDescription(),
                    popupMessage.getMessage().getConformationText(),
                    popupMessage.getMessage().getIsRequired(),
                    popupMessage.getMessage().getYes(),
                    popupMessage.getMessage().getNo(),
                    (model) -> openPaymentActivity(model),
                    orderModel).show();
        } else {
            openPaymentActivity(orderModel);
        }
    }

    /**
     * Runs after a successful cancel request; reloading the active list removes the cancelled
     * order.
     */
    private void successCanellataionOrder() {
        Toast.makeText(getContext(), getResources().getString(R.string.order_was_canceled), Toast.LENGTH_SHORT).show();
        requestCurrentOrders();
    }

    /**
     * анимация переключения страниц просмотра заказов свайпом
     *
     * @param isChangedOrders - изменяем ли заказы или просто отображаем уже созданные адаптеры
     * @param isSwiped        - переключение крутилкой или свайпом
     */
    private void swipeTitle(boolean isChangedOrders, boolean isSwiped) {
        // With changed orders both lists reload; the broadcast passes isSwiped false, so that call
        // always returns before animating.
        if (isChangedOrders) {
            requestCurrentOrders();
            requestHistoryOrders();
            if (currentPage == PAGE_HISTORY_ORDERS) {
                return;
            }
        } else {
            // History is fetched lazily on the first swipe, because onCreateView resets its
            // adapter to null.
            if (adapterHistoryOrders == null) {
                requestHistoryOrders();
            }
        }
        if (!isSwiped) {
            return;
        }
        // Start from the live layout so only the title constraints below change.
        ConstraintSet constraintSet = new ConstraintSet();
        constraintSet.clone(this.binding.ordersArea);

        TransitionSet transitionSet = new AutoTransition();
        transitionSet.setDuration(300);
        // At the end of the title slide the page flips, the texts swap, and the titles snap back
        // to the resting layout: the current title at the start with a 16 dp margin, the swipe
        // title right-aligned at half opacity, and the next title parked past the right edge.
        transitionSet.addListener(new TransitionListenerAdapter() {
            @Override
            public void onTransitionEnd(@NonNull Transition transition) {

                if (currentPage == PAGE_CURRENT_ORDERS) {
                    currentPage = PAGE_HISTORY_ORDERS;
                } else {
                    currentPage = PAGE_CURRENT_ORDERS;
                }
                if (binding.titleCurrent == null || binding.titleSwipe == null || binding.titleNextSwipe == null || binding.ordersArea == null) {
                    return;
                }
                if (currentPage == PAGE_HISTORY_ORDERS) {
                    binding.titleCurrent.setText(R.string.history);
                    binding.titleSwipe.setText(R.string.places_bought);
                    binding.titleNextSwipe.setText(R.string.history);
                } else {
                    binding.titleCurrent.setText(R.string.places_bought);
                    binding.titleSwipe.setText(R.string.history);
                    binding.titleNextSwipe.setText(R.string.places_bought);
                }

                ConstraintSet constraintSet = new ConstraintSet();
                constraintSet.clone(binding.ordersArea);

                constraintSet.connect(R.id.title_current, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
                constraintSet.connect(R.id.title_current, ConstraintSet.END, R.id.title_swipe, ConstraintSet.START);

                constraintSet.connect(R.id.title_swipe, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.connect(R.id.title_swipe, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);

                constraintSet.connect(R.id.title_next_swipe, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.END);
                constraintSet.clear(R.id.title_next_swipe, ConstraintSet.END);

                constraintSet.setAlpha(R.id.title_current, 1F);
                constraintSet.setAlpha(R.id.title_swipe, 0.5F);
                constraintSet.setAlpha(R.id.title_next_swipe, 0.5F);

                constraintSet.setHorizontalBias(R.id.title_swipe, 1F);
                constraintSet.setMargin(R.id.title_current, ConstraintSet.START, (int) Utils.dpToPx(getContext(), 16));

                constraintSet.applyTo(binding.ordersArea);
            }
        });

        // Target of the slide: the current title leaves past the left edge, the swipe title moves
        // to the left start at full opacity, and the next title fills the right end.
        constraintSet.connect(R.id.title_current, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.clear(R.id.title_current, ConstraintSet.START);

        constraintSet.connect(R.id.title_swipe, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START);
        constraintSet.connect(R.id.title_swipe, ConstraintSet.END, R.id.title_next_swipe, ConstraintSet.START);

        constraintSet.connect(R.id.title_next_swipe, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END);


        constraintSet.setHorizontalBias(R.id.title_swipe, 0);
        constraintSet.setAlpha(R.id.title_swipe, 1F);

        // The delayed transition must begin before applyTo so the constraint change animates over
        // 300 ms instead of jumping.
        TransitionManager.beginDelayedTransition(this.binding.ordersArea, transitionSet);
        constraintSet.applyTo(this.binding.ordersArea);

        // анимация
        AnimatorSet animatorSet = new AnimatorSet();
        List<Animator> animators = new ArrayList<>();

        View viewRefreshIn, viewPhotoIn, viewPhotoOut, viewRefreshOut;
        // Views are chosen by the page being left: from current, the history list and background
        // slide in; going back, the current ones do.
        if (currentPage == PAGE_CURRENT_ORDERS) {
            viewRefreshIn = binding.swipeRefreshHistory;
            viewPhotoIn = binding.backgroundHistory;
            viewPhotoOut = binding.backgroundCurrent;
            viewRefreshOut = binding.swipeRefreshCurrent;

        } else {
            viewRefreshIn = binding.swipeRefreshCurrent;
            viewPhotoIn = binding.backgroundCurrent;
            viewPhotoOut = binding.backgroundHistory;
            viewRefreshOut = binding.swipeRefreshHistory;

            // The fader slides only when returning to the current page, because
            // setValuesCurrentOrders ties its visibility to the current orders.
            animators.add(ObjectAnimator.ofFloat(binding.fader, View.TRANSLATION_X, viewRefreshIn.getWidth(), 0));
        }

        // Each incoming view slides from one own width to the right back to 0.
        animators.add(ObjectAnimator.ofFloat(viewRefreshIn, View.TRANSLATION_X, viewRefreshIn.getWidth(), 0));
        Animator animatorFront = ObjectAnimator.ofFloat(viewPhotoIn, View.TRANSLATION_X, viewPhotoIn.getWidth(), 0);
        animatorFront.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                // Stacking incoming list over incoming photo over outgoing list over outgoing
                // photo makes the incoming page cover the outgoing one while it slides; the fader
                // matches the current background's elevation.
                viewRefreshIn.setElevation(-1);
                viewPhotoIn.setElevation(-2);
                viewRefreshOut.setElevation(-3);
                viewPhotoOut.setElevation(-4);

                binding.fader.setElevation(binding.backgroundCurrent.getElevation());
            }
        });
        animators.add(animatorFront);

        animatorSet.playTogether(animators);
        animatorSet.setDuration(300);
        // The page slide runs in parallel for 300 ms after a 200 ms delay, overlapping the title
        // transition.
        animatorSet.setStartDelay(200);
        animatorSet.start();
    }

    /**
     * Passes this fragment as preloader, so the full-screen progress shows; on success a toast
     * appears and the active list reloads, while errors take no action here.
     */
    private void requestCancelOrder(String orderId) {
        getApp().getApiService().cancellationOrder(orderId, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer data) {
                successCanellataionOrder();
            }

            @Override
            public void onError(int errorStatus, String error) {
            }
        }, this, null);
    }


    /**
     * Requests orders with status "active"; an error renders the empty state through a null
     * response, and the progress is the pull-to-refresh spinner of the current list.
     */
    private void requestCurrentOrders() {
        getApp().getApiService().getOrders("active", calls, getEvrivioActivity(), new IApiCallback<DTOReservedOrders>() {
            @Override
            public void onData(DTOReservedOrders data) {
                setValuesCurrentOrders(data, false);
            }

            @Override
            public void onError(int errorStatus, String error) {
                setValuesCurrentOrders(null, false);
            }

        }, new IPreloader() {
            @Override
            public void dismissProgressBar() {
                if (binding.swipeRefreshCurrent != null) {
                    binding.swipeRefreshCurrent.setRefreshing(false);
                }
            }

            @Override
            public void showProgressBar() {
                if (binding.swipeRefreshCurrent != null) {
                    binding.swipeRefreshCurrent.setRefreshing(true);
                }
            }
        }, null);
    }

    /**
     * Same as the active request but with status "archive", filling the history list and driving
     * its spinner.
     */
    private void requestHistoryOrders() {
        getApp().getApiService().getOrders("archive", calls, getEvrivioActivity(), new IApiCallback<DTOReservedOrders>() {
            @Override
            public void onData(DTOReservedOrders data) {
                setValuesHistoryOrders(data);
            }

            @Override
            public void onError(int errorStatus, String error) {
                setValuesHistoryOrders(null);
            }

        }, new IPreloader() {
            @Override
            public void dismissProgressBar() {
                if (binding.swipeRefreshHistory != null) {
                    binding.swipeRefreshHistory.setRefreshing(false);
                }
            }

            @Override
            public void showProgressBar() {
                if (binding.swipeRefreshHistory != null) {
                    binding.swipeRefreshHistory.setRefreshing(true);
                }
            }
        }, null);
    }

    /**
     * Uses the messages from the config returned by getConfigOrFetch before payment.
     */
    private void requestPopupMessages(DTOOrderModel model) {
        showPopupMessage(getConfigOrFetch(this).getMessages(), model);
    }

    /**
     * On success shows a welcome dialog that cannot be cancelled by back or outside touch, so only
     * its button reaches callback.success; any error calls callback.failed.
     */
    private void send(DTOOrderModel model, String idOrder, IOnSuccessEstOrder callback) {
        getApp().getApiService().estOrder(model.getIdOrder(), idOrder, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer data) {
                Dialog dialog = new InfoDialog(getContext(), R.string.welcome, R.string.go_to_hall, callback::success);
                dialog.setCanceledOnTouchOutside(false);
                dialog.setCancelable(false);
                dialog.show();
            }

            @Override
            public void onError(int errorStatus, String error) {
                callback.failed();
            }
        }, this, null);
    }

    private final BroadcastReceiver broadcastReceiverEstOrder = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            swipeTitle(true, false);
        }
    };

    /**
     * Tapping the swipe title switches pages with animation, as a left fling on either list does.
     */
    private void setListeners() {
        binding.titleSwipe.setOnClickListener((eventView) -> swipeTitle(false, true));
    }

    /**
     * Observed with the view lifecycle owner, so updates stop when the view is destroyed; a true
     * value reloads the active list.
     */
    private void setViewModelObserve() {
        activityViewModel.getSuccessCancelOrder().observe(getViewLifecycleOwner(), it -> {
            if (it) {
                requestCurrentOrders();
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        binding = ScreenOrdersBinding.inflate(inflater, container, false);

        client = getApp().getCurrClient();
        // Without a client or token the screen navigates back and returns a view with no lists
        // wired.
        if (client == null || client.getToken() == null) {
            getEvrivioActivity().onBackPressed();
            return binding.getRoot();
        }

        currentPage = PAGE_CURRENT_ORDERS;
        binding.topBar.leftIcon.setOnClickListener((view) -> getEvrivioActivity().openOptionsMenu());

        // An unauthorized client gets a toast and the bare view, with no lists or listeners set.
        if (!getApp().isAuthorized()) {
            Toast.makeText(getContext(), R.string.profile_error, Toast.LENGTH_SHORT).show();
            return binding.getRoot();
        }

        binding.ordersHistoryList.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.ordersCurrentList.setLayoutManager(new LinearLayoutManager(getContext()));

        RecyclerFlingListener flingListener = new RecyclerFlingListener() {
            @Override
            public void onSwipeLeft() {
                swipeTitle(false, true);
            }
        };

        // Forces swipeTitle to fetch history again on the first swipe after the view is rebuilt.
        adapterHistoryOrders = null;

        binding.ordersHistoryList.addOnItemTouchListener(flingListener);
        binding.ordersCurrentList.addOnItemTouchListener(flingListener);

        binding.swipeRefreshCurrent.setOnRefreshListener(() -> requestCurrentOrders());
        binding.swipeRefreshHistory.setOnRefreshListener(() -> requestHistoryOrders());

        // Placeholders stay visible until the active request from onResume answers.
        setValuesCurrentOrders(null, true);
        setListeners();

        // Saved after setup so brightness(false) can restore the window's value.
        originalBrightness = getEvrivioActivity().getWindow().getAttributes().screenBrightness;

        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pairs with the registration in onResume, so the receiver is registered only while
        // resumed.
        getEvrivioActivity().unregisterReceiver(broadcastReceiverEstOrder);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Active orders reload each time the screen resumes.
        requestCurrentOrders();

        // From API 33 a receiver must declare its export state; not exported limits delivery to
        // broadcasts from this app.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            requireActivity().registerReceiver(broadcastReceiverEstOrder, new IntentFilter(BROADCAST_ACTION_EST_ORDER),
                    Context.RECEIVER_NOT_EXPORTED);
        } else {
            requireActivity().registerReceiver(broadcastReceiverEstOrder, new IntentFilter(BROADCAST_ACTION_EST_ORDER));
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The view model is scoped to the activity, so cancel events posted elsewhere in it reach
        // this screen.
        this.activityViewModel = new ViewModelProvider(requireActivity()).get(EvrivioViewModel.class);

        ToolbarUtils.setCollapseSpaceChecker(binding.ordersCurrentList, binding.appBar, binding.collapsingToolbarLayout);
        ToolbarUtils.setCollapseSpaceChecker(binding.ordersHistoryList, binding.appBar, binding.collapsingToolbarLayout);

        setViewModelObserve();
    }

    /**
     * The fragment is itself the preloader for cancel and check-in requests, showing the
     * full-screen progress bar with its shadow.
     */
    @Override
    public void showProgressBar() {
        if (binding.progressBar != null && binding.shadow != null) {
            binding.progressBar.setVisibility(View.VISIBLE);
            binding.shadow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void dismissProgressBar() {
        if (binding.progressBar != null && binding.shadow != null) {
            binding.progressBar.setVisibility(View.GONE);
            binding.shadow.setVisibility(View.GONE);
        }
    }
}
