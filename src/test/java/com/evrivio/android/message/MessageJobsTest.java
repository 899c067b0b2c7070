/*
 * Drives the inbox as a signed-in user: opening the messages tab, reading, deleting by swipe,
 * paging, pulling to refresh and opening a message from a push, with real graphics so rows lay
 * out. http queries the backend replacement directly with the app's own token to confirm what the
 * app changed on the server. Each test restarts the backend on the same port, so deletions and
 * read marks from one test do not carry into the next. List state is read straight from
 * MessagesAdapter.items, where message rows sit beside loader and load-more rows.
 */
package com.evrivio.android.message;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chauthai.swipereveallayout.SwipeRevealLayout;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMessage;
import com.evrivio.android.fcm.FcmService;
import com.google.firebase.messaging.RemoteMessage;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import stubs.server.BackendServer;

/** The messages list and one message from the app's start, and the inbox's rules. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MessageJobsTest extends AppTestBase {

    /** Each test starts from the seeded data: the jobs delete and read messages. */
    @Before
    public void freshBackend() {
        // Reusing the port keeps server.url() the same for the app and for the helpers.
        int port = server.port();
        server.stop();
        server = BackendServer.start(port);
    }

    @Test
    public void inboxPagesMarksReadAndDeletesBySwipe() {
        EvrivioActivity activity = signedIn();
        RecyclerView list = openInbox(activity);
        // The first page holds ten messages and no empty label.
        assertEquals(10, titles(list).size());
        assertEquals("Сеанс отменён", titles(list).get(0));
        assertEquals(View.GONE, activity.findViewById(R.id.empty_message).getVisibility());

        // Row 3 is message 504, as the read check below shows; while unread its text is limited to
        // two lines.
        View row = list.findViewHolderForAdapterPosition(3).itemView;
        TextView text = row.findViewById(R.id.content_message);
        assertEquals(2, text.getMaxLines());
        // Tapping the content marks the message read (the indicator hides), expands the text and
        // records readedAt on the server.
        row.findViewById(R.id.main_content).performClick();
        waitFor(() -> row.findViewById(R.id.indicator).getVisibility() == View.GONE);
        assertTrue(text.getMaxLines() > 2);
        assertTrue(http("GET", "messages/504", activity).contains("readedAt"));

        // Row 0 is message 502, which the server no longer finds afterwards.
        deleteBySwipe(list, 0);
        // The list refills to ten: the next message from the server takes the freed place at the
        // end of the page.
        waitFor(() -> titles(list).size() == 10 && !titles(list).contains("Сеанс отменён"));
        assertEquals("Семейный выходной", titles(list).get(9));
        assertTrue(http("GET", "messages/502", activity).contains("Сообщение не найдено"));

        // Scrolling to the last row loads the next page; of the twelve seeded messages, eleven
        // remain after the delete.
        scrollToEnd(list);
        waitFor(() -> titles(list).size() == 11);
        assertEquals("Киноквиз", titles(list).get(10));
        // Another scroll with nothing left to load keeps exactly the eleven messages, with no
        // loader or load-more row added.
        scrollToEnd(list);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void pushedMessageShowsItsTextImageAndCancelsItsOrder() {
        EvrivioActivity activity = signedIn();
        // Message 503 has no order, so the annul button stays hidden; opening it still records
        // readedAt.
        EvrivioActivity news = openFromPush(activity, "message", "503");
        waitFor(() -> screenText(news.getWindow().getDecorView()).contains("По средам все сеансы дешевле на 20%."));
        assertTrue(screenText(news.getWindow().getDecorView()).contains("Скидки по средам"));
        waitFor(() -> ((ImageView) news.findViewById(R.id.poster)).getDrawable() != null);
        assertEquals(View.GONE, news.findViewById(R.id.button_annul).getVisibility());
        waitFor(() -> http("GET", "messages/503", activity).contains("readedAt"));

        // Message 502 is tied to order 70001, so the annul button appears, and using it cancels
        // that order.
        EvrivioActivity canceled = openFromPush(activity, "message", "502");
        View annul = canceled.findViewById(R.id.button_annul);
        waitFor(() -> annul.getVisibility() == View.VISIBLE);
        annul.performClick();
        waitFor(() -> "Заказ отменён".equals(ShadowToast.getTextOfLatestToast()) && annul.getVisibility() == View.GONE);
        assertFalse(http("GET", "query?sp=GetOrders&GetState=active", activity).contains("70001"));
    }

    @Test
    public void refreshStartsOverAndTheLastDeleteLeavesTheEmptyLabel() {
        EvrivioActivity activity = signedIn();
        RecyclerView list = openInbox(activity);
        // Deletes every message except 502 behind the app's back; the list keeps its stale rows
        // until refreshed.
        for (String id : new String[]{"501", "503", "504", "505", "506", "507", "508", "509", "510", "511", "512"}) {
            http("DELETE", "messages/" + id, activity);
        }
        pullToRefresh(activity);
        // A refresh starts over from the first page, so only the remaining message is left, with
        // no paging row after it.
        waitFor(() -> titles(list).equals(List.of("Сеанс отменён")));
        scrollToEnd(list);
        assertEquals(1, list.getAdapter().getItemCount());

        // Deleting the last message shows the empty label; switching tabs and back keeps it, with
        // its text.
        deleteBySwipe(list, 0);
        waitFor(() -> activity.findViewById(R.id.empty_message).getVisibility() == View.VISIBLE);
        assertEquals(0, list.getAdapter().getItemCount());

        activity.findViewById(R.id.item_movies).performClick();
        openInbox(activity);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.empty_message).getVisibility());
        assertTrue(screenText(activity.getWindow().getDecorView()).contains("Сообщений пока нет"));
    }

    @Test
    public void unreachableServerKeepsTheRowAndOffersLoadMore() {
        EvrivioActivity activity = signedIn();
        RecyclerView list = openInbox(activity);
        // The same port is reused in finally, so later tests find the backend where they expect
        // it.
        int port = server.port();
        server.stop();
        try {
            // The delete fails, so the row stays in the list and its trash icon is shown again.
            View row = deleteBySwipe(list, 0);
            waitFor(() -> row.findViewById(R.id.logo_trash).getVisibility() == View.VISIBLE);
            assertEquals(10, titles(list).size());

            scrollToEnd(list);
            // Paging fails too, which leaves a single load-more row and the server-unavailable
            // text.
            waitFor(() -> types(list).equals(List.of(DTOMessage.TYPE_LOAD_MORE)));
            assertTrue(screenText(activity.getWindow().getDecorView()).contains("Сервер не доступен. Попробуйте позднее"));
            scrollToEnd(list);
            // Position 10 is the load-more row after the ten messages.
            list.findViewHolderForAdapterPosition(10).itemView.findViewById(R.id.button_load_more).performClick();
            // Pressing it swaps in a loader row at once; when the retry fails, load-more comes
            // back.
            assertEquals(List.of(DTOMessage.TYPE_LOADER), types(list));
            waitFor(() -> types(list).equals(List.of(DTOMessage.TYPE_LOAD_MORE)));
            assertEquals(10, titles(list).size());
        } finally {
            server = BackendServer.start(port);
        }
    }

    // ---------------------------------------------------------------- helpers

    /** Firebase hands FcmService the push (on its worker thread); the user taps the notification. */
    public static EvrivioActivity openFromPush(EvrivioActivity activity, String type, String messageId) {
        // A new service instance is used for each push.
        FcmService fcm = Robolectric.buildService(FcmService.class).create().get();
        NotificationManager manager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
        // Clears the shade so that get(0) is this push's notification.
        manager.cancelAll();
        receive(fcm, new RemoteMessage.Builder("push").addData("type", type).addData("messageId", messageId)
                .addData("title", "Новое сообщение").addData("message", "Откройте приложение").build());
        Notification n = shadowOf(manager).getAllNotifications().get(0);
        Intent tap = shadowOf(n.contentIntent).getSavedIntent();
        EvrivioActivity opened = Robolectric.buildActivity(EvrivioActivity.class, tap).setup().visible().get();
        shadowOf(Looper.getMainLooper()).idle();
        return opened;
    }

    public static void receive(FcmService fcm, RemoteMessage push) {
        // onMessageReceived runs on a new thread, as Firebase calls it off the main thread. join
        // makes the call finish before the test goes on, so its notification and reports exist
        // when receive returns.
        Thread worker = new Thread(() -> fcm.onMessageReceived(push));
        worker.start();
        try {
            worker.join();
        } catch (InterruptedException e) {
            throw new RuntimeException(e);
        }
    }

    private static RecyclerView openInbox(EvrivioActivity activity) {
        activity.findViewById(R.id.item_messages_or_settings).performClick();
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.recycler_messages);
            // The adapter first shows placeholder rows; isFake turning false means real data has
            // arrived.
            return list != null && list.getAdapter() != null && !((MessagesAdapter) list.getAdapter()).isFake();
        });
        settle();
        return activity.findViewById(R.id.recycler_messages);
    }

    /** Lets the rows' delayed work (tap handlers, panel sizes) run. */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> out = new ArrayList<>();
        for (DTOMessage m : ((MessagesAdapter) list.getAdapter()).items) {
            // Only message rows count as titles; loader and load-more rows are left out, and
            // types() returns just those.
            if (m.getType() == DTOMessage.TYPE_MESSAGE) out.add(m.getDataMessage().getTitle());
        }
        return out;
    }

    private static List<Integer> types(RecyclerView list) {
        List<Integer> out = new ArrayList<>();
        for (DTOMessage m : ((MessagesAdapter) list.getAdapter()).items) {
            if (m.getType() != DTOMessage.TYPE_MESSAGE) out.add(m.getType());
        }
        return out;
    }

    private static void scrollToEnd(RecyclerView list) {
        // Scrolling to the last item lets the list ask for the next page; idling runs the layout
        // and the posted work.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the row left to reveal the trash, taps it and answers yes. */
    private static View deleteBySwipe(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle();
        View row = list.findViewHolderForAdapterPosition(position).itemView;
        float y = row.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // DOWN 10 px from the right edge, then ten moves of 20 px each, reaching 200 px to the
        // left, then UP at 210 px from the edge, dragging the row open to reveal its trash panel.
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, row.getWidth() - 10, y, 0));
        for (int dx = 20; dx <= 200; dx += 20) {
            row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, row.getWidth() - 10 - dx, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, row.getWidth() - 210, y, 0));
        settle();
        assertTrue(((SwipeRevealLayout) row).isOpened());
        // Tapping the revealed panel asks for confirmation in a dialog; OK confirms the delete.
        row.findViewById(R.id.bottom_wrapper).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(screenText(dialog.getWindow().getDecorView()).contains("Удалить сообщение?"));
        dialog.findViewById(R.id.okTextView).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return row;
    }

    /**
     * Pull to refresh: Robolectric draws no frames, so the spinner's animation, at whose end the
     * layout calls its listener, never ends; the test calls the listener as that end would.
     */
    private static void pullToRefresh(EvrivioActivity activity) {
        try {
            // mListener is a private field of SwipeRefreshLayout; if the library renames it, the
            // lookup throws and the test fails through the RuntimeException.
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(activity.findViewById(R.id.swipe_refresh))).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    /** A request to the backend replacement with the signed-in client's token, as another device of the client. */
    public static String http(String method, String path, EvrivioActivity activity) {
        String token = ((EvrivioApplication) activity.getApplication()).getCurrClient().getToken();
        // Paths starting with query go to /Service/v2/ and all others to /Service/v3/, so
        // messages/504 becomes /Service/v3/messages/504.
        String base = path.startsWith("query") ? "/Service/v2/" : "/Service/v3/";
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.url() + base + path).openConnection();
            c.setRequestMethod(method);
            // Sends the app's own token, so the server answers as it would to this client on
            // another device.
            c.setRequestProperty("X-Token", token);
            // getInputStream throws on a 4xx or 5xx status, so a message-not-found text the tests
            // check must come back with a lower status.
            try (InputStream in = c.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }
}
