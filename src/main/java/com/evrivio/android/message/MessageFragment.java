/*
 * Shows one message, which is either passed in whole or fetched by id, and offers to cancel the
 * order linked to it. onViewCreated reads the arguments and calls initMessage directly, or after
 * requestMessage has loaded the message. initMessage fills the views and marks an unread message
 * as read. For a PerformanceCanceled message that has an order id, it loads the active orders so
 * that checkStateButtonAnnul can show the cancel button only while that order is still active. A
 * successful cancellation re-fetches the message, which runs initMessage again. Every request uses
 * the shared calls field, and all but the read request toggle the progress bar.
 */
package com.evrivio.android.message;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOMessage;
import com.evrivio.android.api.dto.DTOOrderReserved;
import com.evrivio.android.api.dto.DTOReservedOrders;
import com.evrivio.android.api.dto.DTOSingleMessage;
import com.evrivio.android.databinding.ScreenMessageBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.Utils;

public class MessageFragment extends EvrivioFragment {
    /**
     * Argument keys. Each newInstance overload sets only one of them.
     */
    private static final String MESSAGE = "MESSAGE";
    private static final String MESSAGE_ID = "MESSAGE_ID";
    ScreenMessageBinding binding;
    /**
     * Stays null until it comes from the arguments or from requestMessage, and is replaced on each
     * reload.
     */
    private DTOMessage message;
    private String messageId;

    /**
     * Scans the active orders for one whose id equals the message's order id. For example, orders
     * A and B with message order B make the button visible, while no match hides it.
     */
    private void checkStateButtonAnnul(DTOReservedOrders orders) {
        boolean canBeCanceled = false;
        for (DTOOrderReserved item : orders.getOrders()) {
            if (item.getIdOrder().equals(message.getDataMessage().getIdOrder())) {
                canBeCanceled = true;
                break;
            }
        }
        if (canBeCanceled) {
            binding.buttonAnnul.setVisibility(View.VISIBLE);
        } else {
            binding.buttonAnnul.setVisibility(View.GONE);
        }
    }

    private void initMessage() {
        // A null read date means the message is unread. The read request is fire-and-forget and
        // does not refresh the view.
        if (message.getReadDate() == null) {
            requestReadMessage(message.getIdMessage());
        }
        if (message.getCreateDate() != null) {
            binding.dateTime.setText(DateFormatUtil.messageDateTime().format(message.getCreateDate()));
        }
        // Without dataMessage, the title, text, poster and cancel-button handling are all skipped,
        // so the button keeps its layout state.
        if (message.getDataMessage() == null) return;
        binding.typeMessage.setText(message.getDataMessage().getTitle());
        binding.contentMessage.setText(message.getDataMessage().getMessageText());
        // With no image link, the app icon is shown centred with 10dp left padding. It is set
        // through post, so it runs on the view's message queue.
        if (TextUtils.isEmpty(message.getDataMessage().getImageLink())) {
            binding.poster.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
            int padding = (int) Utils.dpToPx(getContext(), 10);
            binding.poster.setPadding(padding, 0, 0, 0);
            binding.poster.post(() -> binding.poster.setImageDrawable(getResources().getDrawable(R.drawable.icon_evrivio)));
        } else {
            // The callback given to ImageLoader.load applies the same icon fallback, posted to the
            // poster view.
            ImageLoader.load(message.getDataMessage().getImageLink(), binding.poster, null, () -> {
                        binding.poster.post(() -> {
                            binding.poster.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                            int padding = (int) Utils.dpToPx(getContext(), 10);
                            binding.poster.setPadding(padding, 0, 0, 0);
                            binding.poster.setImageDrawable(getResources().getDrawable(R.drawable.icon_evrivio));
                        });
                    },
                    getContext());
        }

        // The cancel button depends on both conditions; in every other case it is hidden at once
        // and no orders request is made.
        if (message.getMessageType().equals("PerformanceCanceled") && !message.getDataMessage().getIdOrder().equals("")) {
            requestCurrentOrders();
        } else {
            binding.buttonAnnul.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a fragment from a full message, which onViewCreated shows without a network call.
     */
    public static MessageFragment newInstance(DTOMessage message) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putParcelable(MESSAGE, message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Builds a fragment from an id only, so onViewCreated fetches the message first.
     */
    public static MessageFragment newInstance(String messageId) {
        MessageFragment fragment = new MessageFragment();
        Bundle args = new Bundle();
        args.putString(MESSAGE_ID, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenMessageBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // When both arguments are absent, nothing is loaded and the views keep their layout
        // defaults.
        if (getArguments() != null) {
            message = getArguments().getParcelable(MESSAGE);
            messageId = getArguments().getString(MESSAGE_ID);
        }
        // The parcelable message takes precedence over the id.
        if (message != null) {
            initMessage();
        } else if (messageId != null) {
            requestMessage(messageId);
        }


        // The message field is read when the button is tapped, so the click uses the most recently
        // loaded message.
        binding.buttonAnnul.setOnClickListener(v -> {
            requestCancelOrder(message.getDataMessage().getIdOrder());
        });

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
    }

    /**
     * onError is empty, so a failed cancellation leaves the screen as it was; the preloader only
     * drives the progress bar.
     */
    private void requestCancelOrder(String orderId) {
        getApp().getApiService().cancellationOrder(orderId, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer data) {
                Toast.makeText(getContext(), getResources().getString(R.string.order_was_canceled), Toast.LENGTH_SHORT).show();
                // Re-fetches by id so the screen reflects the server's state after cancelling.
                requestMessage(message.getIdMessage());
            }

            @Override
            public void onError(int code, String info) {
            }
        }, new IPreloader() {
            @Override
            public void showProgressBar() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismissProgressBar() {
                binding.progressBar.setVisibility(View.GONE);
            }
        }, null);
    }

    /**
     * Asks for orders with the "active" filter; the result only drives the cancel button's
     * visibility.
     */
    private void requestCurrentOrders() {
        getApp().getApiService().getOrders("active", calls, getEvrivioActivity(), new IApiCallback<DTOReservedOrders>() {
            @Override
            public void onData(DTOReservedOrders data) {
                checkStateButtonAnnul(data);
            }

            @Override
            public void onError(int code, String info) {
            }
        }, new IPreloader() {
            @Override
            public void showProgressBar() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismissProgressBar() {
                binding.progressBar.setVisibility(View.GONE);
            }
        }, null);
    }

    /**
     * A null response or a response without a message is ignored, which keeps whatever content is
     * already shown.
     */
    private void requestMessage(String messageId) {
        getApp().getApiServiceV3().getMessage(messageId, calls, getEvrivioActivity(), new IApiCallback<DTOSingleMessage>() {
            @Override
            public void onData(DTOSingleMessage data) {
                if (data == null || data.getMessage() == null) {
                    return;
                }
                message = data.getMessage();
                initMessage();
            }

            @Override
            public void onError(int code, String info) {
            }
        }, new IPreloader() {
            @Override
            public void showProgressBar() {
                binding.progressBar.setVisibility(View.VISIBLE);
            }

            @Override
            public void dismissProgressBar() {
                binding.progressBar.setVisibility(View.GONE);
            }
        }, null);
    }

    private void requestReadMessage(String idMessage) {
        // No preloader is passed, so this request never touches the progress bar.
        getApp().getApiServiceV3().readMessage(idMessage, calls, null, new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer data) {
            }

            @Override
            public void onError(int code, String info) {
            }
        }, null, null);
    }
}
