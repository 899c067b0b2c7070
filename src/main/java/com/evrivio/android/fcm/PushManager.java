/*
 * Keeps the device's push token in private shared preferences and registers it with the server.
 * The current token lives in a field, mirrored under one key. After a successful addDevice call,
 * the sent token is stored under a key carrying the app version, and the send time under a date
 * key. sendTokenToServer sends only when the current token differs from the stored sent token, or
 * a new client forces it, and only while a user token exists.
 */
package com.evrivio.android.fcm;

import android.content.Context;

import com.google.firebase.messaging.FirebaseMessaging;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.utils.Utils;

public class PushManager {

    /**
     * The sent-token key gets the app version appended where it is used, so after an upgrade no
     * sent token is found and the token is sent again.
     */
    public static final String GCM_SP = PushManager.class.getSimpleName() + ".GCM_SP";
    public static final String GCM_TOKEN = PushManager.class.getSimpleName() + ".GCM_TOKEN";
    public static final String GCM_TOKEN_SENDED = PushManager.class.getSimpleName() + ".GCM_TOKEN_SENDED";
    public static final String DATE_TOKEN_SENDED = PushManager.class.getSimpleName() + ".DATE_TOKEN_SENDED";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";

    private String token;
    private final Context context;

    public PushManager(EvrivioApplication app) {
        this.context = app;
        // Loads the last saved token and, if one exists, tries to register it at once.
        token = getPushToken();
        if (token != null)
            sendTokenToServer(false);
    }

    public static void sendToken(EvrivioApplication application) {
        // Fetches the current token asynchronously and passes it to the application's refreshToken
        // on success; no failure listener is attached.
        FirebaseMessaging.getInstance().getToken().addOnSuccessListener(application::refreshToken);
    }

    /**
     * Clearing the sent token and date makes the next sendTokenToServer send again even without a
     * new client.
     */
    public void deleteSendedToken() {
        context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).edit().putString(getSendedTokenName(), null).apply();
        deleteDateSendedPushToken();
    }

    public void refreshToken(String token) {
        // A null argument falls back to the stored token, so the saved value is rewritten with
        // itself rather than cleared.
        if (token == null)
            token = getPushToken();
        this.token = token;
        savePushToken(token);
        if (this.token != null) {
            sendTokenToServer(false);
        }
    }

    public void sendTokenToServer(boolean newClient) {
        String sendedToken = getSendedPushToken();
        // Example: if the token equals the stored sent token and newClient is false, nothing is
        // sent; with newClient true, the same token is sent again. Without a user token, nothing
        // is sent.
        if (token != null && (!token.equals(sendedToken) || newClient) && getUserToken() != null) {
            send(token);
        }
    }

    private void deleteDateSendedPushToken() {
        // Zero is also the default read by getDateTokenSended, so a reset date and a never-sent
        // token look the same.
        context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).edit().putLong(DATE_TOKEN_SENDED, 0).apply();
    }

    private EvrivioApplication getApp() {
        return (EvrivioApplication) context;
    }

    private String getSendedTokenName() {
        return GCM_TOKEN_SENDED + "_" + Utils.getAppVersion(context);
    }

    private String getUserToken() {
        String result = null;
        // Any exception while reading the current client is swallowed and treated as no user
        // token.
        try {
            if (getApp().getCurrClient() != null)
                result = getApp().getCurrClient().getToken();
        } catch (Exception ignored) {}
        return result;
    }

    public long getDateTokenSended() {
        return context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).getLong(DATE_TOKEN_SENDED, 0);
    }

    private void saveDateSendedPushToken() {
        // Stores the time returned by Utils.getToday() in epoch milliseconds.
        context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).edit().putLong(DATE_TOKEN_SENDED, Utils.getToday().getTime()).apply();
    }

    private void savePushToken(String token) {
        context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).edit().putString(GCM_TOKEN, token).apply();
    }

    private void saveSendedPushToken(String token) {
        context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).edit().putString(getSendedTokenName(), token).apply();
    }

    public String getPushToken() {
        return context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).getString(GCM_TOKEN, null);
    }

    public String getSendedPushToken() {
        return context.getSharedPreferences(GCM_SP, Context.MODE_PRIVATE).getString(getSendedTokenName(), null);
    }

    private void send(final String pushToken) {
        // The sent token and date are written only in onData; on error both stay unchanged, so a
        // later sendTokenToServer call tries again.
        getApp().getApiService().addDevice(token, null, null, new IApiCallback<DTOAnswer>() {
            @Override
            public void onData(DTOAnswer data) {
                saveSendedPushToken(pushToken);
                saveDateSendedPushToken();
            }

            @Override
            public void onError(int code, String error) {

            }
        }, null, null);
    }

    public String getToken() {
        return token;
    }
}
