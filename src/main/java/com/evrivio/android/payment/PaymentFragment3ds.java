/*
 * Variant of PaymentFragment that opens its first page with a POST request. newInstance stores the
 * request body as an extra argument, onCreate reads it after the parent has read the URL, and
 * loadContent sends it to payUrl. The timer, back icon and result-page handling come unchanged
 * from the parent.
 */
package com.evrivio.android.payment;

import android.os.Bundle;

public class PaymentFragment3ds extends PaymentFragment {

    public static final String ARG_PAY_URL_POST = "PAY_URL_POST";
    String payUrlPost;
    public static PaymentFragment3ds newInstance(String payUrl,String payUrlPost,boolean isOnboardingShow) {
        PaymentFragment3ds fragment = new PaymentFragment3ds();
        Bundle args = new Bundle();
        // The POST body is stored only together with a non-null URL, so a null URL leaves both
        // out.
        if (payUrl != null) {
            args.putString(ARG_PAY_URL, payUrl);
            args.putString(ARG_PAY_URL_POST,payUrlPost);
        }
        fragment.setArguments(args);
        args.putBoolean(ARG_SHOW_ONBOARDING, isOnboardingShow);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            payUrlPost = getArguments().getString(ARG_PAY_URL_POST);
        }
    }

    protected void loadContent(){
          // getBytes uses the platform default charset, which is UTF-8 on Android.
          binding.wvPayment.postUrl(payUrl,payUrlPost.getBytes());
    }
}
