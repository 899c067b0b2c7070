/*
 * Drives deep links end to end under Robolectric. Each test builds a browsable VIEW intent for a
 * site URL and checks that the manifest routes it to EvrivioActivity. It then starts a fresh
 * activity and waits, through the inherited waitFor, until the screen or the application's state
 * shows the expected result. Sign-in links first get a token or a code from the inherited backend
 * server, either by a form POST made as the site would or through the server's lastCode, and then
 * open the link built from it. Onboarding and city choice are started for result; their launches
 * are read back from the activity's shadow, and the tests drive those screens themselves with
 * touch events and main-looper idling.
 */
package com.evrivio.android.deeplink;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrivio.android.AppTestBase;
import com.evrivio.android.ChoiceCityActivity;
import com.evrivio.android.Const;
import com.evrivio.android.EvrivioActivity;
import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.onboarding.OnBoardingActivity;
import com.evrivio.android.utils.DateFormatUtil;
import com.google.gson.JsonParser;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/** A link opens the app (onboarding, first city choice), then the film, sessions or sign-in. */
public class DeepLinkJobsTest extends AppTestBase {
    /**
     * Base of every link opened here. The film test also expects the share text to end with a link
     * that has exactly this prefix, and open requires the manifest to accept this host.
     */
    private static final String SITE = "https://www.movies.example/";

    /** Opens a link as Android does: the manifest's filter must route it to EvrivioActivity. */
    private static EvrivioActivity open(String url) {
        // CATEGORY_BROWSABLE is added as a browser would add it, so only filters that declare that
        // category can match. A link the manifest does not accept fails here rather than being
        // launched anyway.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
        ActivityInfo target = app().getPackageManager().resolveActivity(link, 0).activityInfo;
        // The URL is the assertion message, so a failing route names the link that went astray.
        assertEquals(url, EvrivioActivity.class.getName(), target.name);
        // The app reads a link in onCreate only (onNewIntent drops it): each link needs a new instance.
        assertEquals(ActivityInfo.LAUNCH_MULTIPLE, target.launchMode);
        // setup() takes the activity through create and resume, so onCreate has read the link
        // before this returns. Network work it starts is awaited later by the callers through
        // waitFor.
        return Robolectric.buildActivity(EvrivioActivity.class, link).setup().visible().get();
    }

    private static EvrivioApplication app() {
        return (EvrivioApplication) RuntimeEnvironment.getApplication();
    }

    /**
     * Drains the shadow's queue of activities started for result and returns their class names in
     * launch order. Each call consumes the queue, so a second call on the same activity sees only
     * launches made since the first.
     */
    private static List<String> startedForResult(Activity activity) {
        List<String> started = new ArrayList<>();
        ShadowActivity.IntentForResult next;
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            started.add(next.intent.getComponent().getClassName());
        }
        return started;
    }

    /**
     * Asserts that the given screen was started for result and returns a new explicit intent for
     * it. The intent is built fresh and carries no extras the app may have set. Because
     * startedForResult drains the queue, the launch must not have been read before.
     */
    private static Intent startedIntent(Activity activity, Class<?> type) {
        assertTrue(startedForResult(activity).contains(type.getName()));
        return new Intent(activity, type);
    }

    /** A finger tap at the view's centre (unlike performClick, it respects clickable). */
    private static void tap(View view) {
        // Both events share one downTime, so the view treats them as a single short press of 50
        // ms.
        long t = SystemClock.uptimeMillis();
        // The coordinates are in the view's own space, so the view must already be laid out with a
        // non-zero size.
        float x = view.getWidth() / 2f, y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        // View posts its click on ACTION_UP instead of running it, so the looper must idle before
        // the click and anything it posts take effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Draws two frames so the pager's scroll animation runs, as the screen would. */
    private static void frames(View view) {
        // The pager advances a smooth scroll from computeScroll, which runs only while it is
        // drawn. Drawing the whole root into a bitmap-backed canvas stands in for the screen's
        // frames.
        View root = view.getRootView();
        for (int i = 0; i < 2; i++) {
            // Each step first moves the looper clock on by 400 ms, so the draw that follows finds
            // the scroller further along; two steps give 800 ms in all.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
            root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        }
    }

    /** What the site does before it sends a link: a form POST to the backend; gives its answer. */
    private static String backend(String path, String form) throws IOException {
        // path carries the endpoint and its query together, as in /Service/v2/query?sp=AuthClient,
        // appended to the inherited server's base URL.
        HttpURLConnection c = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // With output enabled and a body written, HttpURLConnection sends the request as a POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // The form is sent as UTF-8 bytes, so a Cyrillic value such as the city in the email
            // test goes as multi-byte UTF-8.
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws IOException on a 4xx or 5xx status, so a refused backend call
        // fails the test at this point.
        try (InputStream in = c.getInputStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String dialogText() {
        // ShadowDialog keeps the most recently shown dialog for the whole process, so after a
        // second link this reads the newer dialog.
        return screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView());
    }

    private static void waitSignedIn(EvrivioActivity activity) {
        // Waits for three signs of sign-in: the application is authorized, the client profile has
        // arrived, and the activity has inflated performancesListView. Assertions on the profile
        // therefore cannot run before it has loaded.
        waitFor(() -> app().isAuthorized() && app().getCurrClient().getClient() != null
                && activity.findViewById(R.id.performancesListView) != null);
    }

    @Test
    public void filmLinkOnFirstLaunchAsksOnboardingAndCityThenShowsTheFilmWhoseShareLinkOpensTheApp() {
        // On a first launch the link starts both onboarding and the city choice for result.
        // containsAll leaves their order and any other launches unchecked.
        EvrivioActivity activity = open(SITE + "show/101");
        assertTrue(startedForResult(activity).containsAll(Arrays.asList(
                OnBoardingActivity.class.getName(), ChoiceCityActivity.class.getName())));
        // The film loads behind those screens without their results ever being delivered.
        waitFor(() -> "Северный ветер".equals(((TextView) activity.findViewById(R.id.name_movie)).getText().toString()));

        activity.findViewById(R.id.right_icon).performClick();
        // The share action starts a chooser whose EXTRA_INTENT holds the real share intent with
        // the text.
        Intent share = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        String link = text.substring(text.indexOf("https://"));
        assertEquals(SITE + "show/101", link);
        // Reopening the shared link in a new activity goes through the manifest check again and
        // must show the same film.
        EvrivioActivity shared = open(link);
        waitFor(() -> "Северный ветер".equals(((TextView) shared.findViewById(R.id.name_movie)).getText().toString()));
    }

    @Test
    public void onboardingAdvancesBySelfAndBySwipeClosesAndIsShownOnce() {
        // Robolectric does not launch activities that the app starts, so the test builds
        // OnBoardingActivity itself from the intent returned here.
        Intent intent = startedIntent(open(SITE + "show/101"), OnBoardingActivity.class);
        OnBoardingActivity onboarding = Robolectric.buildActivity(OnBoardingActivity.class, intent).setup().visible().get();
        ViewPager pager = onboarding.findViewById(R.id.onboarding_view_pager);
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(screenText(pager).contains("Афиша"));

        // The page advances by itself after this much looper time; here it is enough for one
        // advance and, as the assertion below shows, not for two. frames then completes the smooth
        // scroll so that the second page's text is on screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        frames(pager);
        assertEquals(1, pager.getCurrentItem());
        // Reaching page 1 fills the first progress bar to 100.
        assertEquals(100, ((ProgressBar) onboarding.findViewById(R.id.progress_bar_one)).getProgress());
        assertTrue(screenText(pager).contains("Выбор мест"));

        // A right-to-left fling: DOWN at 90% of the width, then five MOVEs of 15% each, reaching
        // 15% at the fifth, then UP at 15%, all within 60 ms. The pager goes forward one page,
        // from 1 to 2.
        long t = SystemClock.uptimeMillis();
        int w = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, w * 0.9f, 100, 0));
        for (int i = 1; i <= 5; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, w * (0.9f - i * 0.15f), 100, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, w * 0.15f, 100, 0));
        // Idles the work the fling posts before the page and the second progress bar are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(2, pager.getCurrentItem());
        assertEquals(100, ((ProgressBar) onboarding.findViewById(R.id.progress_bar_two)).getProgress());

        // Closing finishes onboarding with RESULT_OK; a later link, on a new activity, no longer
        // starts it.
        onboarding.findViewById(R.id.icon_close).performClick();
        assertTrue(onboarding.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(onboarding).getResultCode());
        assertFalse(startedForResult(open(SITE + "show/102")).contains(OnBoardingActivity.class.getName()));
    }

    @Test
    public void firstCityChoiceSavesThePickedCityAndClearsTheCinemaFilterAndReloadsTheLink() {
        DTOCinema mir = new DTOCinema("Мир");
        // Seeds a saved cinema filter, so the test can see the first city choice clear it.
        app().saveFilterCinemas(Arrays.asList(mir), Arrays.asList(mir, new DTOCinema("Заря")));
        EvrivioActivity activity = open(SITE + "show/101");
        Intent intent = startedIntent(activity, ChoiceCityActivity.class);
        ChoiceCityActivity choice = Robolectric.buildActivity(ChoiceCityActivity.class, intent).setup().visible().get();
        RecyclerView cities = choice.findViewById(R.id.choice_city_recycler);
        // screenText ends every text with a newline, so this pins exactly three cities in this
        // order.
        assertEquals("Барнаул\nБийск\nНовосибирск\n", screenText(cities));

        // tap respects clickable, so saving with no city picked must leave the screen open.
        tap(choice.findViewById(R.id.button_save));
        assertFalse(choice.isFinishing());

        // Child 1 is the second row, the city that CITY_BIYSK is expected to match.
        tap(cities.getChildAt(1));
        tap(choice.findViewById(R.id.button_save));
        assertTrue(choice.isFinishing());
        assertEquals(Const.CITY_BIYSK, app().getCityState());
        assertTrue(app().getFilterCinemas().isEmpty());

        // Delivers the city screen's result to the link's activity, as Android would on return;
        // the activity then reloads the link for the new city.
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, null);
        waitFor(() -> "Бийск".equals(((TextView) activity.findViewById(R.id.city_name)).getText().toString())
                && activity.findViewById(R.id.button_go_to_sessions).getVisibility() == View.VISIBLE);
    }

    @Test
    public void sessionLinkShowsTheFilmsSessionsInTheBuildingOnTheDate() {
        // Two days ahead, written with the app's own deep-link date format so that the app can
        // parse it. The screen is then checked for the same day in the app's display format.
        Date day = new Date(System.currentTimeMillis() + 2 * 86400000L);
        // Building 9 comes from the path and the date from the query, the forms DeepLinksUtilsTest
        // checks.
        EvrivioActivity activity = open(SITE + "show/102/session/building/9?date=" + DateFormatUtil.deepLinkDate().format(day));
        waitFor(() -> screenText(activity.getWindow().getDecorView()).contains("Галерея"));
        String screen = screenText(activity.getWindow().getDecorView());
        // The cinema seeded as Мир in the city test must not appear, so only the link's building
        // is shown; the screen text is the failure message.
        assertTrue(screen, screen.contains("Космический рейс") && !screen.contains("Мир")
                && screen.contains(DateFormatUtil.dayWithFullMonthAndDay().format(day)));
    }

    @Test
    public void tokenLinkSignsInWithThatToken() throws IOException {
        // Signs in at the backend as the site would and takes data.Token from the JSON answer.
        String answer = backend("/Service/v2/query?sp=AuthClient", "Login=" + LOGIN + "&Password=" + PASSWORD);
        String token = JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("Token").getAsString();
        EvrivioActivity activity = open(SITE + "client/token/" + token);
        waitSignedIn(activity);
        // The app keeps the token from the link rather than one of its own.
        assertEquals(token, app().getCurrClient().getToken());
        assertEquals(LOGIN, app().getCurrClient().getClient().getLogin());
        assertTrue(screenText(activity.findViewById(R.id.bottom_menu)).contains("Билеты"));
    }

    @Test
    public void emailLinkConfirmsAndSignsInAndAUsedLinkShowsTheServersMessage() throws IOException {
        // Creating a client makes the server record a confirmation code for the address, which
        // lastCode then returns.
        backend("/Service/v2/query?sp=CreateClient", "Email=new@mail.example&Password=secret123&City=Барнаул");
        // The client/email/<address>/<code> form, for which isEmail returns "email".
        String link = SITE + "client/email/new@mail.example/" + server.lastCode("new@mail.example");
        waitSignedIn(open(link));
        assertEquals("new@mail.example", app().getCurrClient().getClient().getLogin());
        assertTrue(dialogText().contains("E-mail подтверждён"));

        // The same link again: its code is now spent. waitFor is needed because the first dialog
        // stays the latest one until the server's refusal is shown.
        open(link);
        waitFor(() -> dialogText().contains("Ссылка недействительна или уже использована"));
    }

    @Test
    public void passwordRestoreLinkSignsInWithTheReturnedToken() throws IOException {
        // Requests a restore code by e-mail through the v3 endpoint.
        backend("/Service/v3/Clients/PasswordRestore", "Login=" + LOGIN + "&AuthType=email");
        // The client/confirm/email/<login>/<code> form, for which isEmail returns "confirm".
        waitSignedIn(open(SITE + "client/confirm/email/" + LOGIN + "/" + server.lastCode("ivanov@mail.example")));
        assertEquals(LOGIN, app().getCurrClient().getClient().getLogin());
        assertTrue(dialogText().contains("Пароль восстановлен"));
    }

    @Test
    public void linkWithTooFewSegmentsOpensTheUsualStart() {
        // A single segment gives getIdShow null, so the app falls back to its usual start: the
        // sign-in button appears and no one is signed in.
        EvrivioActivity activity = open(SITE + "show");
        waitFor(() -> activity.findViewById(R.id.button_enter) != null);
        assertFalse(app().isAuthorized());
    }
}
