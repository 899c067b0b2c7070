/*
 * Walks through the More tab's pages the way a user would and checks what each page shows and what
 * each tap opens. Helpers find a RecyclerView row by its text, scroll it into view and click it.
 * Robolectric shadows supply the WebView's last loaded URL, the next started VIEW intent and the
 * latest dialog. The certificate tests first trigger the camera permission request, answer it by
 * calling onRequestPermissionsResult directly, and then hand a scanned text back through scan.
 * Each test starts from signedIn, and every later step depends on the page the previous taps left
 * on screen.
 */
package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** The More pages, reached from the MORE tab as a user does. */
public class MoreJobsTest extends AppTestBase {

    /**
     * Waits until the performances list exists, has an adapter and holds at least one row. After a
     * city change this ensures the More list is read only once that city's schedule has loaded.
     */
    private static void waitForSchedule(Activity activity) {
        waitFor(() -> {
            RecyclerView list = activity.findViewById(R.id.performancesListView);
            return list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0;
        });
    }

    /** Taps the MORE tab (from another page), then the row with this title. */
    private static void more(Activity activity, String title) {
        // Clicking the tab first brings the More list back when a previous call left a sub-page in
        // the content frame. The wait covers the list being created again before its rows are
        // read.
        activity.findViewById(R.id.item_more).performClick();
        waitFor(() -> activity.findViewById(R.id.recycler_more) != null);
        tapRow(activity.findViewById(R.id.recycler_more), title);
    }

    /**
     * Collects the text of every adapter row, scrolling each into place, so index i of the result
     * matches adapter position i; tapRow relies on this to click the same position it matched.
     */
    private static List<String> rows(RecyclerView list) {
        waitFor(() -> list.getAdapter() != null);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(screenText(row(list, i)));
        return rows;
    }

    /**
     * A RecyclerView binds holders only for positions near the viewport, so the position is
     * scrolled to and waited on before its itemView is read; without the scroll, a far row would
     * have no holder.
     */
    private static View row(RecyclerView list, int pos) {
        list.scrollToPosition(pos);
        waitFor(() -> list.findViewHolderForAdapterPosition(pos) != null);
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    /**
     * Matching is by substring, so the first row that contains the text is clicked; when no row
     * matches, the error message lists every row text that was seen.
     */
    private static void tapRow(RecyclerView list, String text) {
        List<String> rows = rows(list);
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).contains(text)) {
                row(list, i).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError("no row " + text + " in " + rows);
    }

    /**
     * The text of the page currently placed in the content frame.
     */
    private static String shown(Activity activity) {
        return screenText(activity.findViewById(R.id.content_frame));
    }

    /**
     * Reads the URL that the WebView's shadow recorded for the last load request.
     */
    private static String loadedUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.evrivio_webview)).getLastLoadedUrl();
    }

    /** Taps the first link in the text, as a finger on it would. */
    private static void tapLink(TextView view) {
        ((Spanned) view.getText()).getSpans(0, view.length(), ClickableSpan.class)[0].onClick(view);
    }

    /**
     * Each call takes one recorded activity start, so calls must pair one-to-one with the taps
     * that start activities; the data string of that VIEW intent is the link that was opened.
     */
    private static String opened(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        return intent.getDataString();
    }

    /**
     * Gives an empty string when no dialog exists or the latest one is no longer showing. A wait
     * on contains(...) therefore holds only while a showing dialog carries the text.
     */
    private static String lastDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog == null || !dialog.isShowing() ? "" : screenText(dialog.getWindow().getDecorView());
    }

    /** Plays the camera last opened seeing the text (null: the user goes back), then hands its result back. */
    private static void scan(EvrivioActivity activity, String text) {
        // Drains every start-for-result recorded so far and keeps the last one that names an
        // explicit component; implicit intents are skipped, and if none qualifies, null is handed
        // on.
        Intent camera = null;
        for (ShadowActivity.IntentForResult next; (next = shadowOf(activity).getNextStartedActivityForResult()) != null; ) {
            if (next.intent.getComponent() != null) camera = next.intent;
        }
        scan(activity, camera, text);
    }

    /**
     * Clicking the check button before the camera is allowed must raise a runtime request whose
     * first permission is CAMERA. The request is returned so the caller can answer it with its own
     * request code and result.
     */
    private static ShadowActivity.PermissionsRequest tapCheckWithoutCamera(EvrivioActivity activity) {
        activity.findViewById(R.id.button_certificates).performClick();
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, asked.requestedPermissions[0]);
        return asked;
    }

    @Test
    public void webPagesOpenTheirAddresses() {
        EvrivioActivity activity = signedIn();
        // Each pair is a More row title and the path segment expected at the end of the mobile
        // more-pages address.
        String[][] pages = {{"О кинотеатрах", "about"}, {"Аренда зала", "arenda_kinozala"},
                {"Пушкинская карта", "push_karta"}, {"Дисконтная программа", "discount"}};
        for (String[] page : pages) {
            more(activity, page[0]);
            assertEquals("https://www.cinema-site.example/mobile/more/" + page[1], loadedUrl(activity));
        }
    }

    @Test
    public void rulesAreNumberedAndOpenTheirLinks() {
        EvrivioActivity activity = signedIn();
        more(activity, "Правила");
        // The rules list holds four rows, and each row's text puts the rule number on its own line
        // before the rule.
        List<String> rules = rows(activity.findViewById(R.id.rules));
        assertEquals(4, rules.size());
        assertEquals("1.\nБилеты продаются только на будущие сеансы.\n", rules.get(0));
        // Position 3 is the last rule; its link opens through a VIEW intent instead of loading
        // into the WebView.
        tapLink(row(activity.findViewById(R.id.rules), 3).findViewById(R.id.content_of_rule));
        assertEquals("https://rules.example/kino", opened(activity));
    }

    @Test
    public void newsAndBlogOfTheCityOpenTheirPages() {
        EvrivioActivity activity = signedIn();
        more(activity, "Новости");
        // The page text is read only after the news list has an adapter, so the frame is not read
        // while still empty.
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.news)).getAdapter() != null);
        String news = shown(activity);
        // The expected date is three days before today in UTC+7, formatted as day and full Russian
        // month name. The check therefore holds on any run day and ties title, author line and a
        // 12:00 time together in one row.
        String day = DateTimeFormatter.ofPattern("d MMMM", new Locale("ru"))
                .format(LocalDate.now(ZoneOffset.ofHours(7)).minusDays(3));
        assertTrue(news, news.contains("Открыт VIP-зал\nПресс-служба\n" + day + ", 12:00"));
        assertFalse(news, news.contains("IMAX"));
        tapRow(activity.findViewById(R.id.news), "Открыт VIP-зал");
        assertEquals("https://www.cinema-site.example/news/11", loadedUrl(activity));

        more(activity, "Блог");
        waitFor(() -> ((RecyclerView) activity.findViewById(R.id.blogRecycler)).getAdapter() != null);
        // A blog row shows the title, then the author on the next line; the row is then tapped by
        // the author text, which opens the same entry's page.
        assertTrue(shown(activity).contains("Как снимали «Северный ветер»\nАнна Котова"));
        tapRow(activity.findViewById(R.id.blogRecycler), "Анна Котова");
        assertEquals("https://www.cinema-site.example/blog/21", loadedUrl(activity));
    }

    @Test
    public void scannedCertificateShowsItsDetails() {
        EvrivioActivity activity = signedIn();
        more(activity, "Сертификаты");
        ShadowActivity.PermissionsRequest asked = tapCheckWithoutCamera(activity);
        // The permission is granted on the shadow application before the result is delivered, so
        // any permission check made while handling the result sees it as granted.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        scan(activity, "CERT-1004");
        // The body text view becomes visible only after a successful check, so it marks the moment
        // the details can be read.
        waitFor(() -> activity.findViewById(R.id.body_text).getVisibility() == View.VISIBLE);
        // The expected end date is today in UTC+7 plus 170 days, in dd.MM.yy form, so the text
        // matches whatever day the test runs.
        String till = DateTimeFormatter.ofPattern("dd.MM.yy").format(LocalDate.now(ZoneOffset.ofHours(7)).plusDays(170));
        String shown = shown(activity);
        assertTrue(shown, shown.contains("2 персоны\nДействует до " + till + " в городе Новосибирск. Форматы: "
                + "2D, IMAX, Love seat, Арт репертуар, кроме 3D, D-BOX, Atmos, VIP\n"));
    }

    @Test
    public void staticPagesShowAndOpenTheirLinks() {
        EvrivioActivity activity = signedIn();
        more(activity, "Реклама");
        // The marketer text carries a mail link; tapping its first clickable span starts a VIEW
        // intent with a mailto address.
        tapLink(activity.findViewById(R.id.marketer));
        assertEquals("mailto:marketing@cinema.example", opened(activity));

        more(activity, "Претензии");
        // Only the first organisation row's e-mail link is checked.
        tapLink(row(activity.findViewById(R.id.organizationList), 0).findViewById(R.id.email));
        assertEquals("mailto:office1@cinema.example", opened(activity));

        more(activity, "Мы в соцсетях");
        // The social page lists its networks in a view with the same recycler_more id as the More
        // list, so tapRow works on it unchanged.
        tapRow(activity.findViewById(R.id.recycler_more), "ВКонтакте");
        assertEquals("https://social.example/vk/evrivio", opened(activity));

        more(activity, "О приложении");
        // The About page shows the app version followed by the current year from the device clock.
        assertTrue(shown(activity).contains("Версия 2.1.16, " + LocalDate.now().getYear()));
    }

    @Test
    public void cityAboutPagesOpenThroughTheSwitch() {
        EvrivioActivity activity = signedIn();
        // Each city page is opened directly through changeFragment, and each is recognised by its
        // heading text before the page is used.
        activity.changeFragment(FragmentType.ABOUT_NOVOSIRIRSK, false);
        waitFor(() -> shown(activity).contains("Кинотеатр в Новосибирске"));
        // On these city pages the rules id belongs to a clickable view that opens that city's
        // rules link, not to the list of the Rules page.
        activity.findViewById(R.id.rules).performClick();
        assertEquals("https://www.movies.example/rules/novosibirsk", opened(activity));

        activity.changeFragment(FragmentType.ABOUT_BIYSK, false);
        waitFor(() -> shown(activity).contains("Кинотеатр в Бийске"));
        activity.findViewById(R.id.rules).performClick();
        assertEquals("https://www.movies.example/rules/biysk", opened(activity));

        activity.changeFragment(FragmentType.ABOUT_BARNAUL, false);
        // The Barnaul page is recognised by its ogni view and has no rules view at all.
        waitFor(() -> activity.findViewById(R.id.ogni) != null);
        assertNull(activity.findViewById(R.id.rules));
    }

    /** Biysk (city 2) has no VIP hall, so its list drops VIP; the others keep all 14 rows. */
    @Test
    public void moreListFollowsTheCity() {
        EvrivioActivity activity = signedIn();
        for (int city = 1; city <= 3; city++) {
            // The city is saved, then Movies is opened and its schedule awaited, so the More list
            // is rebuilt for that city before it is counted.
            activity.getApp().saveCityState(city);
            activity.findViewById(R.id.item_movies).performClick();
            waitForSchedule(activity);
            activity.findViewById(R.id.item_more).performClick();
            waitFor(() -> activity.findViewById(R.id.recycler_more) != null);
            List<String> rows = rows(activity.findViewById(R.id.recycler_more));
            // City 2 gives 13 rows and the other two give 14, and the About row stays last in
            // every case.
            assertEquals(city == 2 ? 13 : 14, rows.size());
            assertEquals(city != 2, rows.contains("VIP\n"));
            assertEquals("О приложении\n", rows.get(rows.size() - 1));
        }
    }

    @Test
    public void certificateStatesAndFailures() {
        EvrivioActivity activity = signedIn();
        more(activity, "Сертификаты");
        ShadowActivity.PermissionsRequest asked = tapCheckWithoutCamera(activity);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        // A denied result must show the no-camera message somewhere in the window, so the whole
        // decor view is searched, not only the content frame.
        waitFor(() -> screenText(activity.getWindow().getDecorView()).contains("Нет доступа к камере"));

        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // With the permission now granted, clicking again opens the camera without a new request.
        activity.findViewById(R.id.button_certificates).performClick();
        // A valid code is scanned first so the body is visible; each failing code below must then
        // hide it again.
        scan(activity, "CERT-1001");
        waitFor(() -> activity.findViewById(R.id.body_text).getVisibility() == View.VISIBLE);
        // Each pair is a scanned code and the dialog text it must raise: already used, invalid,
        // and unknown number.
        String[][] cases = {{"CERT-1002", "Этот сертификат уже использован"}, {"CERT-1003", "Сертификат недействителен"},
                {"CERT-9999", "Неверный номер сертификата"}};
        for (String[] c : cases) {
            activity.findViewById(R.id.button_certificates).performClick();
            scan(activity, c[0]);
            waitFor(() -> lastDialog().contains(c[1]));
            assertEquals(View.GONE, activity.findViewById(R.id.body_text).getVisibility());
            // Dismissing makes lastDialog empty again, so the next case's wait cannot match the
            // previous dialog.
            ShadowDialog.getLatestDialog().dismiss();
        }
        activity.findViewById(R.id.button_certificates).performClick();
        // Leaving the camera without a result must not open a new showing dialog; the latest one
        // is still the one dismissed in the loop.
        scan(activity, null);
        waitFor(() -> true);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
