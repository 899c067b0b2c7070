/*
 * Receives Firebase Cloud Messaging data messages and turns them into local notifications, and
 * hands new registration tokens to the application. For an authorized user, a message whose type
 * starts with "system_" is treated as a command and answered with a broadcast. Any other message
 * is copied into a NotificationEntity and reported to the server as delivered with a blocking
 * call. It is then shown as a text or picture notification, but only if a current client id
 * exists. A picture notification falls back to text when its image cannot be loaded.
 */
package com.evrivio.android.fcm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.fcm.creators.PictureNotificationCreator;
import com.evrivio.android.fcm.creators.SimpleTextNotificationCreator;
import com.evrivio.android.fcm.model.NotificationEntity;
import com.evrivio.android.utils.ImageLoader;
import com.orhanobut.logger.Logger;

import java.io.IOException;
import java.util.Date;
import java.util.Map;

public class FcmService extends FirebaseMessagingService {

    /**
     * Size limit passed to ImageLoader.load when fetching the picture.
     */
    private static final int MAX_PIC_SIZE = 400;
    /**
     * Keys read from the message's data payload; a key may be absent.
     */
    private static final String KEY_TYPE = "type";
    private static final String KEY_LINK = "link";
    private static final String KEY_SHOW_ID = "idshow";
    private static final String KEY_TITLE = "title";
    private static final String KEY_ID_ORDER = "idorder";
    private static final String KEY_IMAGE_LINK = "image";
    private static final String KEY_MESSAGE = "message";
    private static final String KEY_MESSAGE_ID = "messageId";

    /**
     * The switch in onMessageReceived matches on the literal values 0, 1 and 2, so these three
     * numbers must stay in step with it.
     */
    final int typeNone;
    final int typeText;
    final int typePicture;

    public FcmService() {
        typeNone = 0;
        typeText = 1;
        typePicture = 2;
    }

    /**
     * Returns an empty string for null; otherwise removes the first occurrence of one of two fixed
     * prefixes, tried in this order, so at most one is removed, e.g. "P: hi" becomes " hi" with
     * the leading space kept; replaceFirst reads the prefix as a regular expression.
     */
    private String formatMsg(String message) {
        if (message == null) {
            return "";
        }
        if (message.contains("Фильмоград:")) {
            message = message.replaceFirst("Фильмоград:", "");
        }
        else if (message.contains("ФИЛЬМОГРАД:")){
            message = message.replaceFirst("ФИЛЬМОГРАД:", "");
        }
        return message;
    }

    /**
     * Copies each known key present in the data map onto a new entity; an absent key leaves that
     * field at whatever value the entity starts with.
     */
    private NotificationEntity getNotificationEntity(RemoteMessage remoteMessage) {
        Map<String, String> data = getData(remoteMessage);
        NotificationEntity notif = new NotificationEntity();
        if (data.containsKey(KEY_TYPE)) {
            notif.setType(data.get(KEY_TYPE));
        }
        notif.setCollapseKey(remoteMessage.getCollapseKey());
        if (data.containsKey(KEY_LINK)) {
            notif.setLink(data.get(KEY_LINK));
        }
        if (data.containsKey(KEY_IMAGE_LINK)) {
            String link = data.get(KEY_IMAGE_LINK);
            notif.setImageLink(!TextUtils.isEmpty(link) && !link.startsWith("http") ? "http:" + link : link);
        }
        if (data.containsKey(KEY_SHOW_ID)) {
            notif.setShowId(data.get(KEY_SHOW_ID));
        }
        if (data.containsKey(KEY_MESSAGE)) {
            notif.setMessage(formatMsg(data.get(KEY_MESSAGE)));
        }
        if (data.containsKey(KEY_MESSAGE_ID)) {
            notif.setMessageId(data.get(KEY_MESSAGE_ID));
        }
        if (data.containsKey(KEY_TITLE)) {
            notif.setTitle(data.get(KEY_TITLE));
        }
        if (data.containsKey(KEY_ID_ORDER)) {
            notif.setIdOrder(data.get(KEY_ID_ORDER));
        }
        // Uses the server's send time when it is nonzero, otherwise the device's current time,
        // both in epoch milliseconds stored as a decimal string.
        notif.setSentTime(String.valueOf(remoteMessage.getSentTime() != 0 ? remoteMessage.getSentTime() : new Date().getTime()));
        return notif;
    }

    private boolean isSystemType(RemoteMessage remoteMessage) {
        String type = getData(remoteMessage).get(KEY_TYPE);
        // The prefix check is case-sensitive, while processSystemMessage compares the full type
        // case-insensitively.
        return type != null && type.startsWith("system_");
    }

    private void processSystemMessage(RemoteMessage remoteMessage) {
        String type = getData(remoteMessage).get(KEY_TYPE);
        if (type == null) {
            type = "";
        }
        // Only the cache-clearing command has its own action; any other system type just leads to
        // the broadcast below.
        if (type.equalsIgnoreCase("system_clear_cache")) {
            ((EvrivioApplication)getApplication()).clearCache(false);
        }
        // Sent for every system message, unknown types included.
        sendBroadcast(new Intent("com.kinomirandroid.p2361servicebackbroadcast"));
    }

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Logger.d("Message getMessageType: %s", remoteMessage.getMessageType());
        EvrivioApplication app = (EvrivioApplication) getApplication();
        Bitmap picture = null;
        // Messages arriving while not authorized are dropped before anything else, so no delivery
        // receipt is sent for them.
        if (!app.isAuthorized()) {
            return;
        }
        // System messages stop here, with no entity, delivery report or visible notification.
        if (isSystemType(remoteMessage)){
            processSystemMessage(remoteMessage);
            return;
        }
        NotificationEntity notificationEntity = getNotificationEntity(remoteMessage);
        // This type sends the same broadcast as system messages, then continues to be reported and
        // shown like any other message.
        if ("order_est".equals(notificationEntity.getType())){
            sendBroadcast(new Intent("com.kinomirandroid.p2361servicebackbroadcast"));
        }
        try {
            // execute() blocks until the request finishes; an IOException is only logged and the
            // notification still goes ahead. The receipt is sent before the client id check below,
            // so it is sent even when nothing is shown.
            app.getApi().markPushDelivered(app.getPushToken(), notificationEntity.getMessageId()).execute();
        }
        catch (IOException e) {
            Logger.e(e, "onMessageReceived");
        }
        int notifType = getNotificationType(notificationEntity);
        if (notifType == typePicture ) {
            // The image is downloaded here, before the notification is built.
            picture = ImageLoader.load(notificationEntity.getImageLink(), MAX_PIC_SIZE, getContext());
            // fall back to a plain text notification when the picture can't be loaded
            if (picture == null)
                notifType = typeText;
        }
        // Null unless both the current client and its inner client object are present.
        String id = app.getCurrClient() != null && app.getCurrClient().getClient() != null ? app.getCurrClient().getClient().getIdClient() : null;
        if (id == null) {
            return;
        }
        // The cases equal typeNone, typeText and typePicture; 0 shows nothing. The text creator
        // gets the service context, the picture creator the application context.
        switch (notifType) {
            case 0:
                break;
            case 1:
                new SimpleTextNotificationCreator().showNotification(getContext(), notificationEntity);
                break;
            case 2:
                new PictureNotificationCreator(picture).showNotification(getApplicationContext(), notificationEntity);
                break;
        }
    }

    @Override
    public void onNewToken(String s) {
        ((EvrivioApplication)getApplication()).refreshToken(s);
    }

    /**
     * The service is itself a Context.
     */
    private Context getContext() { return this; }

    private Map<String, String> getData(RemoteMessage remoteMessage) {
        return remoteMessage.getData();
    }

    /**
     * Returns typeNone only for a null entity; otherwise a null or empty image link means text and
     * any other link means picture, whatever the message type.
     */
    private int getNotificationType(NotificationEntity notificationEntity) {
        int result = typeNone;
        if (notificationEntity == null) return result;
        if (TextUtils.isEmpty(notificationEntity.getImageLink()))
            result = typeText;
        else
            result = typePicture;
        return result;
    }
}
