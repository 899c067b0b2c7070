/*
 * Decides whether a push notification should open a screen: the nine listed type strings return
 * true, and any other type returns false.
 */
package com.evrivio.android.utils;

import com.evrivio.android.fcm.model.NotificationEntity;

public class NotificationUtils {
    public static boolean isNeedOpenFragment(NotificationEntity entity) {

        // A switch on a String compares with equals, and a null type throws NullPointerException.
        switch (entity.getType()) {
            case "open_sale": return true;
            case "news": return true;
            case "PerformanceCanceled": return true;
            case "order_created": return true;
            case "order_payed": return true;
            case "order_est": return true;
            case "blog": return true;
            case "message": return true;
            case "ask_user": return true;

        }
        return false;
    }
}
