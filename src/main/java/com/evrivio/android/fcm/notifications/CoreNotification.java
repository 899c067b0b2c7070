/*
 * Wraps a NotificationEntity and gives it an id taken from the clock when the object is built. It
 * turns the entity into an Intent that opens EvrivioActivity with the entity attached. The title
 * and message getters fall back to an empty string when the entity is missing, and subclasses
 * reach the entity and id through the protected fields.
 */
package com.evrivio.android.fcm.notifications;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.fcm.model.NotificationEntity;

/**
 * Base class which describes calling a notification in the application
 */

public class CoreNotification {

    /**
     * Extras keys: the entity is put under NOTIFICATION inside a Bundle, and that Bundle is put
     * under ARGS, so a reader must unwrap both levels to get the entity back.
     */
    public static final String NOTIFICATION = "NOTIFICATION";
    public static final String ARGS = "ARGS";
    public static final String KEY_NOTIFICATION_ID = "KEY_NOTIFICATION_ID";
    protected NotificationEntity notificationEntity;
    protected int notificationId;

    /**
     * Notification type values are matched by exact string, and TYPE_PERFORMANCE_CANCELED uses a
     * different casing style from the others.
     */
    public static final String TYPE_ORDER = "order_created";
    public static final String TYPE_EST_ORDER = "order_est";
    public static final String TYPE_PAYMENTS = "order_payed";
    public static final String TYPE_ORDER_NULL = "order_nulled";
    public static final String TYPE_PERFORMANCE_CANCELED = "PerformanceCanceled";
    public static final String TYPE_MESSAGE = "message";
    public static final String TYPE_NEWS = "news";
    public static final String TYPE_BLOG = "blog";
    public static final String TYPE_OPEN_SALE = "open_sale";
    public static final String ASK_USER = "ask_user";

    /**
     * The entity must not be null, because the constructor reads its title and would throw
     * otherwise.
     */
    public CoreNotification(NotificationEntity notificationEntity) {
        this.notificationEntity = notificationEntity;
        notificationId = generateNotificationId();
        this.notificationEntity.setTitle(notificationEntity.getTitle());
    }

    public Intent configureIntent(Context context) {
        Intent resultIntent = new Intent(context, EvrivioActivity.class);
        resultIntent.setAction("OPEN_FROM_NOTIFICATION");
        Bundle args = new Bundle();
        args.putParcelable(NOTIFICATION, notificationEntity);
        resultIntent.putExtra(ARGS, args);
        // NEW_TASK is needed to start from a non-Activity context. CLEAR_TOP removes any
        // activities above an existing EvrivioActivity.
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        resultIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        return resultIntent;
    }

    /**
     * Description of the notification
     */
    public String getMessage() {
        // Only a missing entity becomes an empty string here; a null message from the entity is
        // returned as null, unlike in getTitle.
        if (notificationEntity == null) {
            return "";
        }
        return notificationEntity.getMessage();
    }

    /**
     * Title of the notification
     */
    public String getTitle() {
        if (notificationEntity != null && notificationEntity.getTitle() != null) {
            return notificationEntity.getTitle();
        }
        return "";
    }

    /**
     * For example, a clock value of 2147483650 ms gives 2147483650 % 2147483647 = 3.
     */
    private int generateNotificationId() {
        long time = System.currentTimeMillis();

        // Uses the clock value reduced to the int range, so notifications posted at different
        // milliseconds get different ids.
        return (int) (time % Integer.MAX_VALUE);
    }

    public NotificationEntity getNotificationEntity() {
        return notificationEntity;
    }

    public int getNotification_id() {
        return notificationId;
    }
}
