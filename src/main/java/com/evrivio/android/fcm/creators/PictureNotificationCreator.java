/*
 * Produces a big-picture notification: the subclass fills the shared builder with the title, the
 * message rendered from HTML and the bitmap given at construction. It attaches a tap action only
 * when the entity asks to open a screen.
 */
package com.evrivio.android.fcm.creators;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evrivio.android.R;
import com.evrivio.android.fcm.notifications.CoreNotification;
import com.evrivio.android.utils.NotificationUtils;
import com.evrivio.android.utils.Utils;

public class PictureNotificationCreator extends NotificationCreator {
    private Bitmap bigImage;

    public PictureNotificationCreator(Bitmap bigImage) {
        this.bigImage = bigImage;
    }

    @Override
    @NonNull
    protected NotificationCompat.Builder buildNotification(Context context,
                                                           CoreNotification notification,
                                                           NotificationCompat.Builder builder) {


        Intent intent = notification.configureIntent(context);
        // Stays null when no screen should open, which leaves the notification without a content
        // intent or action button.
        PendingIntent pIntent = null;
        if (NotificationUtils.isNeedOpenFragment(notification.getNotificationEntity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { /// FLAG_MUTABLE (new API 31)
                // The request code is the notification id, so each notification keeps its own
                // PendingIntent; FLAG_CANCEL_CURRENT drops an older one with the same id, and API
                // 31+ requires mutability to be stated explicitly.
                pIntent = PendingIntent.getActivity(context, notification.getNotification_id(), intent,  PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            }
            else {
                pIntent = PendingIntent.getActivity(context, notification.getNotification_id(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }
        NotificationCompat.BigPictureStyle bigPictureStyle = new NotificationCompat.BigPictureStyle();
        bigPictureStyle.setBigContentTitle(Utils.getHtmlText(notification.getMessage()))
                .setSummaryText(notification.getTitle())
                .bigPicture(bigImage).build();

        builder.setTicker("")
                .setContentTitle(notification.getTitle())
                .setContentText(Utils.getHtmlText(notification.getMessage()))
                .setStyle(bigPictureStyle);
        if (pIntent != null) {
            // Icon 0 gives the 'more' action no icon; the button and a tap on the notification
            // body launch the same intent.
            builder.setContentIntent(pIntent).addAction(0, context.getResources().getString(R.string.notification_more), pIntent);
        }
        return builder;
    }
}
