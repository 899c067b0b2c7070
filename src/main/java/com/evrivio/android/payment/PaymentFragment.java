/*
 * Shows a payment page in a WebView, watches its navigation for a result, and closes the host
 * activity when a 15-minute countdown runs out. onCreate starts the timer and reads the URL from
 * the arguments. onViewCreated wires the back icon, configures the WebView client and calls
 * loadContent, which a subclass overrides to change how the first page is requested. Each page
 * load switches between the progress bar and the WebView, and reaching a success or failed path on
 * the payment host finishes the activity. mTime is shared between the timer's tick callback and
 * updateTimer.
 */
package com.evrivio.android.payment;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.databinding.FragmentPaymentBinding;
import com.evrivio.android.interfaces.IPreloader;

import java.util.Locale;

public class PaymentFragment extends EvrivioFragment implements IPreloader {

    private Activity activity;
    private CountDownTimer countDownTimer;
    private long mTime = 900000; // 15 min
    public static final String ARG_PAY_URL = "PAY_URL";
    public static final String ARG_SHOW_ONBOARDING = "SHOW_ONBOARDING";
    /**
     * A null URL is left out of the Bundle, so onCreate reads it back as null.
     */
    public static PaymentFragment newInstance(String payUrl, boolean isOnboardingShow) {

        PaymentFragment fragment = new PaymentFragment();
        Bundle args = new Bundle();
        if (payUrl != null)
            args.putString(ARG_PAY_URL, payUrl);
        fragment.setArguments(args);
        args.putBoolean(ARG_SHOW_ONBOARDING, isOnboardingShow);
        return fragment;
    }
    protected String payUrl;
    protected Boolean showOnboarding;

    /**
     * True only when the URL parses with a host equal to the hard-coded domain or ending in a dot
     * plus that domain, and a path starting with the given prefix. For example, a subdomain host
     * with path "/payment/success/12" matches "/payment/success", while a host that only contains
     * the domain somewhere in the middle does not. The host is lowercased with Locale.ROOT, but
     * the path comparison stays case-sensitive.
     */
    private static boolean isPaymentResultUrl(String url, String path) {
        if (url == null) {
            return false;
        }
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        String uriPath = uri.getPath();
        if (host == null || uriPath == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return (host.equals("kino-mir.ru") || host.endsWith(".kino-mir.ru"))
                && uriPath.startsWith(path);
    }

    /**
     * Counts down from mTime in one-second ticks, and each tick writes the remaining time back
     * into mTime for updateTimer. When the countdown ends, it shows the payment error toast and
     * finishes the activity without setting a result.
     */
    private void startTimer() {
        countDownTimer = new CountDownTimer(mTime, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTime = millisUntilFinished;
                updateTimer();
            }

            @Override
            public void onFinish() {
                Toast.makeText(activity, activity.getResources().getString(R.string.payment_error), Toast.LENGTH_LONG).show();
                activity.finish();
            }
        }.start();
    }

    /**
     * Splits the remaining milliseconds into whole minutes and seconds: 754321 ms is 754 s, which
     * gives 12 minutes and 34 seconds.
     */
    private void updateTimer() {
        long time = mTime;
        int minutes = (int) (time / 1000) / 60;
        int seconds = (int) (time / 1000) % 60;
        binding.topBar.timerTextView.setText(getResources().getString(R.string.time_format, minutes, seconds));
    }

    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
        binding.wvPayment.setVisibility(View.VISIBLE);
    }

    void setupWebView() {
        // JavaScript is on for every page this WebView loads, including the redirects followed
        // below.
        binding.wvPayment.getSettings().setJavaScriptEnabled(true);

        binding.wvPayment.setWebViewClient(new WebViewClient() {


            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                showProgressBar();
                super.onPageStarted(view, url, favicon);
            }

            // Success sets RESULT_OK before finishing, while failure finishes with the default
            // result; in both cases the progress bar stays up because the activity is closing, and
            // any other page reveals the WebView.
            public void onPageFinished(WebView view, String url) {
                boolean dismissProgressBar = true;
                if (isPaymentResultUrl(url, "/payment/success")){
                    Toast.makeText(activity,activity.getResources().getString(R.string.payment_succesful), Toast.LENGTH_LONG).show();
                    activity.setResult(Activity.RESULT_OK);
                    activity.finish();
                    dismissProgressBar = false;
                }
                else if (isPaymentResultUrl(url, "/payment/failed")){
                    Toast.makeText(activity,activity.getResources().getString(R.string.payment_error), Toast.LENGTH_LONG).show();
                    activity.finish();
                    dismissProgressBar = false;}
                if (dismissProgressBar) {
                    dismissProgressBar();
                }
            }

            // Every navigation is loaded in this same WebView, so later result pages still reach
            // onPageFinished.
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;

            }
        });

    }

    /**
     * The attached Activity is kept for the toasts and finish calls made from the WebView and
     * timer callbacks.
     */
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        if(context instanceof Activity){
            this.activity = (Activity) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The timer starts on creation, before the arguments are read, and is cancelled in
        // onDestroy.
        startTimer();
        if (getArguments() != null) {
            payUrl = getArguments().getString(ARG_PAY_URL, null);
            showOnboarding = getArguments().getBoolean(ARG_SHOW_ONBOARDING);
        }
    }

    FragmentPaymentBinding binding;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentPaymentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        countDownTimer.cancel();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The back icon reports RESULT_CANCELED, unlike the timeout path, which sets no result.
        binding.topBar.leftIcon.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().setResult(Activity.RESULT_CANCELED);
                getActivity().finish();
            }
        });
        setupWebView();
        loadContent();
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
        binding.wvPayment.setVisibility(View.GONE);
    }

    /**
     * Loads payUrl with a plain GET; PaymentFragment3ds overrides this to send a POST.
     */
    protected void loadContent(){
        binding.wvPayment.loadUrl(payUrl);
    }
}
