/*
 * Opens a payment page that must be loaded with a POST request, after checking that the user is
 * authorized. The target URL and its request body come from the PAY_URL and PAY_URL_POST extras
 * and go to a PaymentFragment3ds placed in fragment_container.
 */
package com.evrivio.android.payment;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.R;

public class PaymentActivity3ds extends BaseEvrivioActivity {

    private void open3dsFragment(String payUrl, String payUrlPost) {
        PaymentFragment3ds fragment = PaymentFragment3ds.newInstance(
                payUrl, payUrlPost, getApp().isOnboardingShow());
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.fragment_container, fragment)
                .commitAllowingStateLoss();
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
        String postUrl = getIntent().getStringExtra("PAY_URL");
        String postParams = getIntent().getStringExtra("PAY_URL_POST");
        // If either extra is null or empty, the activity ends with result code -3123 instead of
        // loading an incomplete request, so callers can tell this case apart from RESULT_OK and
        // RESULT_CANCELED.
        if (TextUtils.isEmpty(postUrl) || TextUtils.isEmpty(postParams)) {
            setResult(-3123);
            finish();
            return;
        }
        open3dsFragment(postUrl, postParams);
    }
}
