/*
 * Screen that exists only to run VK login. onCreate shows the layout and starts VKSdk.login. The
 * outcome comes back through onActivityResult, which passes it to the VK SDK. On success the
 * access token and user id are returned to the caller as extras, and on error the screen simply
 * closes.
 */
package com.evrivio.android.socialnetworks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrivio.android.BaseEvrivioActivity;
import com.evrivio.android.R;
import com.vk.sdk.VKAccessToken;
import com.vk.sdk.VKCallback;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKError;

public class VKActivity extends BaseEvrivioActivity {

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // VKSdk.onActivityResult returns true when it recognises and handles the result; only
        // results it does not handle fall through to the base class.
        if (!VKSdk.onActivityResult(requestCode, resultCode, data, new VKCallback<VKAccessToken>() {
            @Override
            public void onResult(VKAccessToken res) {
                Intent intent = new Intent();
                intent.putExtra("VK_ACCESS_TOKEN", res.accessToken);
                intent.putExtra("USER_ID", res.userId);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onError(VKError error) {
                // No result is set on error, so the caller receives the platform default
                // RESULT_CANCELED with no data.
                finish();
            }
        })) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_vk_auth);
        VKSdk.login(this);
    }
}
