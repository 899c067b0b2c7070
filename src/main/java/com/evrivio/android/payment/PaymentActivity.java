/*
 * Requests a payment form URL for an order and then either shows it or closes with a result code.
 * onCreate checks authorization and the PRICE extra, then calls pay or payPushkin depending on the
 * PUSHKIN extra. Both calls share payRequestCallback, whose onData either finishes at once or
 * passes the URL to openPaymentFragment. On API 23 (Android 6.0) and older, that method opens the
 * URL in an external viewer; on newer versions it embeds a PaymentFragment in fragment_container.
 */
package com.evrivio.android.payment;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.widget.Toast;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOPaymentAnswer;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;

public class PaymentActivity extends BaseEvrivioActivity {
    private String idOrder;
    private double price;
    private int pushkin;
    private void openPaymentFragment(String payUrl){
        // On old API levels the caller gets RESULT_ORDER and the activity finishes before the
        // ACTION_VIEW intent is started, so the URL opens outside this screen.
        if(Build.VERSION.SDK_INT<=Build.VERSION_CODES.M){
            setResult(EvrivioActivity.RESULT_ORDER);
            finish();
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(payUrl)));
            return;
        }
        PaymentFragment fragment = PaymentFragment.newInstance(
                payUrl, getApp().isOnboardingShow());
        // commitAllowingStateLoss lets the replace go through even when the API callback arrives
        // after the activity state was saved.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
    }

    private IApiCallback<DTOPaymentAnswer> payRequestCallback = new IApiCallback<DTOPaymentAnswer>() {
        @Override
        public void onData(DTOPaymentAnswer data) {
            // A form URL already pointing at the hard-coded success path means nothing is left to
            // pay, so RESULT_OK is returned without showing a page; the null check must come first
            // because contains on null would throw.
            if (data.formUrl != null && data.formUrl.contains("kino-mir.ru/payment/success")){
                setResult(RESULT_OK);
                finish();
                return;
            }
            // A missing or empty URL ends with result code 1, which differs from RESULT_OK (-1)
            // and RESULT_CANCELED (0).
            if (data.formUrl == null || data.formUrl.isEmpty()) {
                setResult(1);
                finish();
                return;
            }
            openPaymentFragment(data.formUrl);
        }

        // An API error closes the screen with whatever result was last set, RESULT_CANCELED by
        // default.
        @Override
        public void onError(int status, String errorMsg) {
            // todo: придумать как обрабатывать
            finish();
        }
    };

    private void requestGetPayUrl(String idOrder) {
        getApp().getApiService().pay(idOrder, null, this, payRequestCallback, null, null );
    }
    /**
     * Used only when the PUSHKIN extra equals 1, which is passed on to payPushkin.
     */
    private void requestGetPayUrl(String idOrder, int pushkin) {
        getApp().getApiService().payPushkin(idOrder,pushkin,null,this, payRequestCallback,null,null);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.screen_payment);
        if (!getApp().isAuthorized()) {
            Toast.makeText(this, R.string.profile_error, Toast.LENGTH_SHORT).show();
            finish();
            return;
        }
        idOrder = getIntent().getStringExtra("ORDER_ID");
        price = getIntent().getDoubleExtra("PRICE", -1);
        pushkin = getIntent().getIntExtra("PUSHKIN",0);
        // A missing PRICE extra defaults to -1, so a missing or negative price shows the error
        // dialog and no request is sent.
        if (price<0){
            showErrorDialog(getString(R.string.uncorrect_sum_pay), getString(R.string.error_pay));
        }
        else {
            if (pushkin == 1){
                requestGetPayUrl(idOrder, pushkin);
            }else {
                requestGetPayUrl(idOrder);
            }
        }}

    /**
     * Both the dialog's confirm action and cancelling it finish the activity.
     */
    public void showErrorDialog(String error,String title) {
        Dialog dialog = new InfoDialog(this, title, error, this::finish);
        dialog.setOnCancelListener(dialogInterface -> {
            finish();
        });
        dialog.show();
    }
}
