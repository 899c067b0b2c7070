/*
 * Exercises push handling from FcmService, through the notification shade, to the screen a tap
 * opens. Each push is delivered by MessageJobsTest.receive on a worker thread. shown() takes the
 * one posted notification and clears the shade, and a tap is simulated by starting EvrivioActivity
 * with the notification's saved content intent. The inherited backend replacement records
 * registered device tokens and delivered message ids, so the tests check what the app reported as
 * well as what it showed. The Play services shadow makes the app see a ready device.
 */
package com.evrivio.android.fcm;

import static com.evrivio.android.message.MessageJobsTest.http;
import static com.evrivio.android.message.MessageJobsTest.receive;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.os.Parcel;

import androidx.fragment.app.Fragment;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMovieInfo;
import com.evrivio.android.fcm.model.NotificationEntity;
import com.evrivio.android.fcm.notifications.CoreNotification;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** Push notifications from the app's start, and the rules they rest on. */
@Config(shadows = PushJobsTest.PlayServicesHost.class, instrumentedPackages = "com.google.android.gms.common")
public class PushJobsTest extends AppTestBase {

    /** The host's part: a device with Play services, so the app makes its PushManager. */
    @Implements(GoogleApiAvailability.class)
    public static class PlayServicesHost {
        @Implementation
        protected int isGooglePlayServicesAvailable(Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    @Test
    public void tokenIsRegisteredAndAPushIsMarkedShownAndOpened() {
        EvrivioActivity activity = launch().get();
        waitFor(() -> activity.findViewById(R.id.button_enter) != null);
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        // The token arrives while no one is signed in; the next push is also received signed out.
        fcm.onNewToken("token-31");
        receive(fcm, push("order_payed", "9001", null));
        // Nothing signals that no request will come, so the test lets 500 ms of wall time pass
        // before it asserts that none arrived.
        long settled = System.currentTimeMillis() + 500;
        waitFor(() -> System.currentTimeMillis() > settled);
        assertFalse(server.devices().containsKey("token-31"));
        assertFalse(server.deliveredPushes().contains("9001"));
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());

        signIn(activity, LOGIN, PASSWORD);
        // After sign-in the earlier token gets registered without a new onNewToken call; the
        // server stores "1" for it.
        waitFor(() -> "1".equals(server.devices().get("token-31")));
        receive(fcm, push("order_payed", "9002", null));
        // No wait is needed: receive joins the worker, so the delivery report sent inside
        // onMessageReceived has already reached the server.
        assertTrue(server.deliveredPushes().contains("9002"));
        Notification n = shown();
        assertEquals(activity.getString(R.string.default_notification_channel_id), n.getChannelId());
        assertNotNull(manager().getNotificationChannel(n.getChannelId()));
        assertEquals("Заказ оплачен", n.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("Билеты ждут вас", n.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        EvrivioActivity opened = tap(n);
        // An order_payed push opens the fragment tagged ORDERS.
        assertEquals("ORDERS", current(opened).getTag());
    }

    @Test
    public void pushDataBecomesTheEntityAndTheImageChoosesTheCreator() {
        signedIn();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        // The image is sent without its scheme, as //host/path, and the entity is expected to hold
        // it with http: put back.
        String host = server.url().substring("http:".length());
        RemoteMessage full = new RemoteMessage.Builder("push").addData("type", "open_sale").addData("link", "https://site.example/a")
                .addData("idshow", "101").addData("title", "Продажи открыты").addData("idorder", "77")
                .addData("image", host + "/media/news-1.png").addData("message", "Успейте купить").addData("messageId", "9100").build();
        receive(fcm, full);
        Notification n = shown();
        // The template extra stores the style's class name; a loaded image gives BigPictureStyle.
        assertEquals("android.app.Notification$BigPictureStyle", n.extras.getString(Notification.EXTRA_TEMPLATE));
        NotificationEntity e = entity(n);
        assertEquals("open_sale", e.getType());
        assertEquals("https://site.example/a", e.getLink());
        assertEquals("101", e.getShowId());
        assertEquals("Продажи открыты", e.getTitle());
        assertEquals("77", e.getIdOrder());
        assertEquals("http:" + host + "/media/news-1.png", e.getImageLink());
        assertEquals("Успейте купить", e.getMessage());
        assertEquals("9100", e.getMessageId());
        // The sent time is filled in by the app, since the push carries none.
        assertTrue(Long.parseLong(e.getSentTime()) > 0);
        Parcel parcel = Parcel.obtain();
        e.writeToParcel(parcel, 0);
        // Rewinds the parcel so the CREATOR reads from the start; the round trip must give an
        // equal entity.
        parcel.setDataPosition(0);
        assertEquals(e, NotificationEntity.CREATOR.createFromParcel(parcel));

        // An image value that is not a loadable URL, and an empty one, both fall back to
        // BigTextStyle.
        receive(fcm, push("news", "9101", "http_missing.png"));
        assertEquals("android.app.Notification$BigTextStyle", shown().extras.getString(Notification.EXTRA_TEMPLATE));
        receive(fcm, push("news", "9102", ""));
        assertEquals("android.app.Notification$BigTextStyle", shown().extras.getString(Notification.EXTRA_TEMPLATE));
        receive(fcm, push("promo", "9103", null));
        // A promo push posts a notification with no content intent, so tapping it opens nothing.
        assertNull(shown().contentIntent);
        // Every push with a messageId is reported as delivered, including the promo without an
        // intent.
        assertTrue(server.deliveredPushes().containsAll(List.of("9100", "9101", "9102", "9103")));

    }

    @Test
    public void aTapRoutesByType() {
        EvrivioActivity activity = signedIn();
        // route builds each intent through CoreNotification.configureIntent, so these checks need
        // no real push.
        assertEquals("ORDERS", current(route(activity, entity("order_created", null, null))).getTag());
        assertEquals("MESSAGE", current(route(activity, entity("message", null, null))).getTag());
        EvrivioActivity news = route(activity, entity("news", "https://site.example/news/5", null));
        assertEquals("WEB_VIEW", current(news).getTag());
        // Link types open the web view and load the entity's link as given.
        assertEquals("https://site.example/news/5", shadowOf((android.webkit.WebView) news.findViewById(R.id.evrivio_webview)).getLastLoadedUrl());
        assertEquals("WEB_VIEW", current(route(activity, entity("blog", "https://site.example/blog/7", null))).getTag());
        assertEquals("PERFORMANCES", current(route(activity, entity("open_sale", null, "101"))).getTag());
        // An empty showId falls back to the movies list, as does order_nulled.
        assertEquals("MOVIES", current(route(activity, entity("open_sale", null, ""))).getTag());
        assertEquals("MOVIES", current(route(activity, entity("order_nulled", null, null))).getTag());
    }

    @Test
    public void canceledAndReceiptQuestionsAnswerTheServer() {
        EvrivioActivity activity = signedIn();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        // This push has no messageId; only the order id and the message text drive the dialog.
        RemoteMessage canceled = new RemoteMessage.Builder("push").addData("type", "PerformanceCanceled").addData("idorder", "70001")
                .addData("title", "Сеанс отменён").addData("message", "Сеанс 19:30 отменён. Аннулировать заказ?").build();
        receive(fcm, canceled);
        tap(shown());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("Сеанс 19:30 отменён. Аннулировать заказ?"));
        // Yes cancels order 70001 on the server, which the active-orders query then confirms.
        dialog.findViewById(R.id.yes).performClick();
        waitFor(() -> "Заказ отменён".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(http("GET", "query?sp=GetOrders&GetState=active", activity).contains("70001"));

        receive(fcm, push("ask_user", "9200", null));
        tap(shown());
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(screenText(ask.getWindow().getDecorView()).contains("Билеты ждут вас"));
        // Agreeing sets printReceipts to 1 in the client's profile on the server.
        ask.findViewById(R.id.okTextView).performClick();
        waitFor(() -> http("GET", "query?sp=GetClientInfo&WithSN=1&WithPT=1", activity).contains("\"printReceipts\":1"));
    }

    @Test
    public void systemPushesAreSilentAndClearTheCacheOnlyWhenAsked() {
        EvrivioActivity activity = signedIn();
        EvrivioApplication app = (EvrivioApplication) activity.getApplication();
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        // Seeds the show cache so the test can tell a refresh from a clear.
        app.saveShow(101, new DTOMovieInfo());
        int broadcasts = shadowOf(app).getBroadcastIntents().size();

        // system_refresh leaves the cache as it was; system_clear_cache empties it.
        receive(fcm, push("system_refresh", "9300", null));
        assertNotNull(app.getShow("101"));
        receive(fcm, push("system_clear_cache", "9301", null));
        assertNull(app.getShow("101"));
        // The two system pushes send two broadcasts between them, post no notification and report
        // no delivery.
        assertEquals(broadcasts + 2, shadowOf(app).getBroadcastIntents().size());
        assertTrue(shadowOf(manager()).getAllNotifications().isEmpty());
        assertFalse(server.deliveredPushes().contains("9300") || server.deliveredPushes().contains("9301"));
    }

    // ---------------------------------------------------------------- helpers

    private static RemoteMessage push(String type, String messageId, String image) {
        // Every push carries the same title and message, so the text assertions hold for any type.
        RemoteMessage.Builder b = new RemoteMessage.Builder("push").addData("type", type).addData("messageId", messageId)
                .addData("title", "Заказ оплачен").addData("message", "Билеты ждут вас");
        // With null the image key is left out; an empty string sends the key with an empty value.
        if (image != null) b.addData("image", image);
        return b.build();
    }

    private static NotificationManager manager() {
        return (NotificationManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** The notification just posted; the shade is emptied for the next one. */
    private static Notification shown() {
        List<Notification> all = shadowOf(manager()).getAllNotifications();
        // Exactly one notification must be posted since the last call; cancelAll resets the count
        // for the next.
        assertEquals(1, all.size());
        manager().cancelAll();
        return all.get(0);
    }

    private static NotificationEntity entity(Notification n) {
        // The entity travels in the intent as a Bundle under ARGS, with the entity itself under
        // NOTIFICATION.
        Bundle args = shadowOf(n.contentIntent).getSavedIntent().getBundleExtra(CoreNotification.ARGS);
        return args.getParcelable(CoreNotification.NOTIFICATION);
    }

    private static NotificationEntity entity(String type, String link, String showId) {
        NotificationEntity e = new NotificationEntity();
        e.setType(type);
        e.setLink(link);
        e.setShowId(showId);
        // A fixed messageId, so routed taps have one to report.
        e.setMessageId("501");
        return e;
    }

    private static EvrivioActivity tap(Notification n) {
        // The PendingIntent is not sent; its saved intent starts a new activity directly.
        return open(shadowOf(n.contentIntent).getSavedIntent());
    }

    /** The intent a notification of this entity carries. */
    private static EvrivioActivity route(Context context, NotificationEntity e) {
        return open(new CoreNotification(e).configureIntent(context));
    }

    private static EvrivioActivity open(Intent intent) {
        EvrivioActivity activity = Robolectric.buildActivity(EvrivioActivity.class, intent).setup().visible().get();
        // Idling commits the fragment transaction the intent starts, before current() looks for
        // it.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static Fragment current(EvrivioActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }
}
