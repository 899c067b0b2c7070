package com.evrivio.android.message;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.fcm.FcmService;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.time.Duration;

@Config(shadows = ProbeJob13Test.PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class ProbeJob13Test extends AppTestBase {
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesHost {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void probe() throws Exception {
        EvrivioActivity activity = launch().get();
        EvrivioApplication app = (EvrivioApplication) activity.getApplication();
        System.out.println("PUSHMANAGER " + app.getPushManager());
        waitFor(() -> activity.findViewById(R.id.button_enter) != null);
        signIn(activity, LOGIN, PASSWORD);
        waitFor(() -> activity.findViewById(R.id.performancesListView) != null);
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        fcm.onNewToken("tok-1");
        waitFor(() -> !server.devices().isEmpty());
        System.out.println("DEVICES " + server.devices());
        RemoteMessage push = new RemoteMessage.Builder("sender@fcm").addData("type", "message").addData("messageId", "503")
                .addData("title", "Скидки").addData("message", "По средам").build();
        Thread t = new Thread(() -> { try { fcm.onMessageReceived(push); } catch (Throwable e) { e.printStackTrace(System.out); } });
        t.start(); t.join();
        RemoteMessage pic = new RemoteMessage.Builder("sender@fcm").addData("type", "news").addData("link", server.url() + "/media/x.png")
                .addData("title", "Кино").addData("message", "Картинка").addData("image", server.url().substring(5) + "/media/news-1.png").build();
        t = new Thread(() -> { try { fcm.onMessageReceived(pic); } catch (Throwable e) { e.printStackTrace(System.out); } });
        t.start(); t.join();
        System.out.println("PUSHES " + server.deliveredPushes());
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        for (Notification n : shadowOf(nm).getAllNotifications()) {
            System.out.println("NOTIF " + n.extras + " style " + n.extras.getString(Notification.EXTRA_TEMPLATE) + " intent " + n.contentIntent);
        }
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        EvrivioActivity opened = Robolectric.buildActivity(EvrivioActivity.class, tap).setup().visible().get();
        waitFor(() -> screenText(opened.getWindow().getDecorView()).contains("По средам все"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("SCREEN\n" + screenText(opened.getWindow().getDecorView()));
    }
}
