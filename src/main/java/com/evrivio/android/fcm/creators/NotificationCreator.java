/*
 * Builds and posts a system notification from a NotificationEntity through a template method.
 * showNotification wraps the entity in a CoreNotification and starts a NotificationCompat builder
 * on the default channel, with shared sound, vibration, light and auto-cancel defaults. A subclass
 * then adds content, style and tap action through buildNotification. getNotificationManager
 * registers the default channel on API 26+ before the notification is posted, so the builder's
 * channel id resolves to a real channel.
 */
package com.evrivio.android.fcm.creators;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.graphics.Color;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evrivio.android.R;
import com.evrivio.android.fcm.model.NotificationEntity;
import com.evrivio.android.fcm.notifications.CoreNotification;

public abstract class NotificationCreator {
    private static final String LOG_TAG = NotificationCreator.class.getName();

    /**
     * The vibration array {500, 500, 500} means wait 500 ms, vibrate 500 ms, then pause 500 ms; on
     * API 26+ the channel's settings take precedence over these builder values.
     */
    private NotificationCompat.Builder fillDefaultSetting(NotificationCompat.Builder builder) {
        final long[] vibrationPattern = {500, 500, 500};
        return builder.setSmallIcon(R.drawable.ic_theaters_black_24dp)
                .setWhen(System.currentTimeMillis())
                .setAutoCancel(true)
                .setLights(Color.RED, 2000, 2000)
                .setVibrate(vibrationPattern)
                .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION));
    }

    public static NotificationManager getNotificationManager(Context context) {
        NotificationManager notificationManager = (NotificationManager) context
                .getSystemService(Context.NOTIFICATION_SERVICE);
        // Registering a channel whose id already exists does not reset its sound or vibration, so
        // running this before every notification is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Create the NotificationChannel, but only on API 26+
            NotificationChannel notificationChannel = new NotificationChannel(context.getString(R.string.default_notification_channel_id), context.getString(R.string.default_notification_channel_name), NotificationManager.IMPORTANCE_HIGH);
            notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), new AudioAttributes.Builder().build());
            long[] vibrationPattern = {500, 500, 500};
            notificationChannel.setVibrationPattern(vibrationPattern);
            notificationManager.createNotificationChannel(notificationChannel);
        }

        return notificationManager;
    }

    public void showNotification(Context context, NotificationEntity notificationEntity) {
        CoreNotification coreNotification = new CoreNotification(notificationEntity);
        NotificationCompat.Builder builder =
                buildNotification(context,
                        coreNotification,
                        fillDefaultSetting(new NotificationCompat.Builder(context, context.getString(R.string.default_notification_channel_id))));

        NotificationManager notificationManager = getNotificationManager(context);
        // Posting with an id that is already showing replaces that notification rather than adding
        // a second one.
        notificationManager.notify(coreNotification.getNotification_id(), builder.build());
    }

    @NonNull
    protected abstract NotificationCompat.Builder buildNotification(Context context, CoreNotification notification, NotificationCompat.Builder builder);
}
