package com.evrivio.android.socialnetworks;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.evrivio.android.BaseEvrivioActivity;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;

import java.util.Collections;

/**
 * Runs the Facebook SDK login and returns RESULT_OK to the caller, which reads the token and
 * user id from AccessToken.getCurrentAccessToken().
 */
public class FBActivity extends BaseEvrivioActivity {

    private CallbackManager callbackManager;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // CallbackManager returns false when the result is not its own login.
        if (!callbackManager.onActivityResult(requestCode, resultCode, data)) {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        callbackManager = CallbackManager.Factory.create();
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                Intent intent = new Intent();
                intent.putExtra("FB_ACCESS_TOKEN", result.getAccessToken().getToken());
                intent.putExtra("USER_ID", result.getAccessToken().getUserId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCancel() {
                finish();
            }

            @Override
            public void onError(FacebookException error) {
                // Finishes without setResult, so the caller receives RESULT_CANCELED.
                finish();
            }
        });
        LoginManager.getInstance().logInWithReadPermissions(this, Collections.singletonList("public_profile"));
    }
}
