/*
 * Produces an expandable text notification with the launcher icon as its large image and the
 * message rendered from HTML in both the collapsed and expanded views, plus a 'more' summary line.
 * A tap action is attached only when the entity asks to open a screen.
 */
package com.evrivio.android.fcm.creators;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.evrivio.android.R;
import com.evrivio.android.fcm.notifications.CoreNotification;
import com.evrivio.android.utils.NotificationUtils;
import com.evrivio.android.utils.Utils;

public class SimpleTextNotificationCreator extends NotificationCreator {
    @Override
    @NonNull
    protected NotificationCompat.Builder buildNotification(Context context,
                                                           CoreNotification notification,
                                                           NotificationCompat.Builder builder) {


        Intent intent = notification.configureIntent(context);

        // An empty Intent stands in when configureIntent returns null, so
        // PendingIntent.getActivity is never handed a null intent.
        if (intent == null)
            intent = new Intent();
        PendingIntent pIntent = null;
        if (NotificationUtils.isNeedOpenFragment(notification.getNotificationEntity())) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) { /// FLAG_MUTABLE (new API 31)
                // The request code is the notification id, so each notification keeps a separate
                // PendingIntent; API 31+ requires either FLAG_MUTABLE or FLAG_IMMUTABLE.
                pIntent = PendingIntent.getActivity(context, notification.getNotification_id(), intent, PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_MUTABLE);
            }
            else {
                pIntent = PendingIntent.getActivity(context, notification.getNotification_id(), intent, PendingIntent.FLAG_CANCEL_CURRENT);
            }
        }

        NotificationCompat.BigTextStyle bigStyle = new NotificationCompat.BigTextStyle();

        bigStyle.bigText(Utils.getHtmlText(notification.getMessage()));
        bigStyle.setBigContentTitle(notification.getTitle());
        bigStyle.setSummaryText(context.getResources().getString(R.string.notification_more));

        // The launcher bitmap is decoded from resources again on every call.
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher))
                .setContentTitle(notification.getTitle())
                .setContentText(Utils.getHtmlText(notification.getMessage()))
                .setStyle(bigStyle);
        if (pIntent != null) {
            // The same pIntent serves both the body tap and the 'more' button; icon 0 means the
            // button has no icon.
            builder.setContentIntent(pIntent).addAction(0, context.getResources().getString(R.string.notification_more), pIntent);
        }
        return builder;
    }
}
