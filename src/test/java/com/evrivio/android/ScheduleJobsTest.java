/*
 * Runs user journeys through the schedule screens on a 360x900dp display. These cover the poster
 * grid, film info with share, trailer and gallery, sessions by cinema or by time, the soon list,
 * the VIP and art lists, the filter, and the city picker. Views are found by walking the window's
 * view tree for an exact visible text. From there, tap climbs to the nearest clickable ancestor,
 * and tile climbs to the direct child of a RecyclerView. Tests start either signed in or from a
 * fresh launch. One test restores the server-side client city in a finally block, because that
 * client is shared by every test in the class.
 */
package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.model.Profile;
import com.evrivio.android.performances.PerformancesFragment;
import com.evrivio.android.picker.WheelPicker;
import com.evrivio.android.places.PlacesFragment;
import com.evrivio.android.show.ImageFullScreenActivity;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.Utils;
import com.veinhorn.scrollgalleryview.ScrollGalleryView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** Schedule, soon, VIP, art, film info, sessions and filter, each from the app's start as a user reaches it. */
@Config(qualifiers = "w360dp-h900dp")
public class ScheduleJobsTest extends AppTestBase {

    @Test
    public void scheduleShowsPostersWithBadgesAndLoadsAnotherDate() {
        EvrivioActivity a = signedIn();
        String grid = screen(a);
        // The grid must hold all three films, and one tile carries the genre and age line joined
        // as "Драма, 12+".
        assertTrue(grid, grid.contains("Северный ветер") && grid.contains("Космический рейс") && grid.contains("Тихая гавань"));
        assertTrue(grid, grid.contains("Драма, 12+"));
        // Badges are checked inside the tile found by title: the premiere mark shows on one film,
        // and the firstImage view is gone on another.
        assertEquals(View.VISIBLE, tile(a, "Тихая гавань").findViewById(R.id.premier).getVisibility());
        assertEquals(View.GONE, tile(a, "Космический рейс").findViewById(R.id.firstImage).getVisibility());

        List<Date> dates = a.getApp().getDates();
        Date last = dates.get(dates.size() - 1);
        // The last offered date has no cached schedule yet, so its appearance after the picker
        // closes proves it was loaded on selection.
        assertEquals(null, a.getApp().getSchedule(last));
        // The date button is tapped once to open the wheel and once more, after the position is
        // set, to close it; the schedule for the chosen date is expected only after the second
        // tap.
        tap(a.findViewById(R.id.choice_date));
        ((WheelPicker) a.findViewById(R.id.wheel_date_picker)).setSelectedItemPosition(dates.size() - 1, false);
        tap(a.findViewById(R.id.choice_date));
        waitFor(() -> a.getApp().getSchedule(last) != null);
        // The button then shows the chosen date in Utils.formatDate form, and the activity's
        // current date is that same date.
        assertEquals(Utils.formatDate(last), ((TextView) a.findViewById(R.id.choice_date)).getText().toString());
        assertEquals(last, a.getCurrentDate());
    }

    @Test
    public void posterTapOpensFilmInfoWithGalleryTrailerAndShare() {
        EvrivioActivity a = signedIn();
        tap(tile(a, "Северный ветер"));
        // The cast line appearing marks the full film info as loaded, not just the title carried
        // over from the tile.
        waitFor(() -> screen(a).contains("И. Петров, М. Лебедева"));
        String info = screen(a);
        assertTrue(info, info.contains("Северный ветер") && info.contains("Драма") && info.contains("12+")
                && info.contains("110 мин.") && info.contains("История смотрителя маяка"));
        assertEquals(View.VISIBLE, a.findViewById(R.id.button_go_to_sessions).getVisibility());

        // The right icon inside the shown fragment's view is the share button. The started intent
        // wraps the share intent in EXTRA_INTENT, which holds the text with the film's page link.
        tap(shown(a).getView().findViewById(R.id.right_icon));
        Intent share = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("Смотри «Северный ветер» в кино: https://www.movies.example/show/101",
                share.getStringExtra(Intent.EXTRA_TEXT));

        // Tapping the spacer starts a video/mp4 intent whose data ends in the film id 101.
        tap(a.findViewById(R.id.spacer));
        Intent trailer = shadowOf(a).getNextStartedActivity();
        assertEquals("video/mp4", trailer.getType());
        assertTrue(trailer.getDataString(), trailer.getDataString().endsWith("/101.mp4"));

        RecyclerView gallery = a.findViewById(R.id.gallery);
        // The gallery has three items, yet tapping position 2 sends index 1 and the full-screen
        // pager later holds two pages. Gallery positions are therefore one ahead of the pager's
        // indices, with position 0 not a pager page.
        assertEquals(3, gallery.getAdapter().getItemCount());
        gallery.scrollToPosition(2);
        waitFor(() -> gallery.findViewHolderForAdapterPosition(2) != null);
        tap(gallery.findViewHolderForAdapterPosition(2).itemView);
        Intent shot = shadowOf(a).getNextStartedActivity();
        assertEquals(ImageFullScreenActivity.class.getName(), shot.getComponent().getClassName());
        assertEquals(1, shot.getIntExtra(ImageFullScreenActivity.CURRENT_INDEX, -1));

        // The full-screen activity is built from the captured intent itself, so it gets exactly
        // the extras the tap produced.
        ImageFullScreenActivity full = Robolectric.buildActivity(ImageFullScreenActivity.class, shot).setup().visible().get();
        assertTrue(screenText(full.getWindow().getDecorView()).contains("Кадр из фильма Северный ветер"));
        ScrollGalleryView pager = full.findViewById(R.id.scroll_gallery_view);
        assertEquals(2, ((ViewPager) pager.getChildAt(0)).getAdapter().getCount());
        assertEquals(1, pager.getCurrentItem());
        ViewPager pages = (ViewPager) pager.getChildAt(0);
        // Both pages must exist and the second must already hold a drawable before sharing, so
        // there is an image to write out.
        waitFor(() -> pages.getChildCount() == 2 && ((ImageView) pages.getChildAt(1)).getDrawable() != null);
        tap(full.findViewById(R.id.share_image));
        Intent image = shadowOf(full).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        // Sharing writes the current image to images/image.png in the cache directory and shares
        // it through the file provider's content URI; the file must not be empty.
        assertEquals("content://com.evrivio.android.fileprovider/images/image.png",
                String.valueOf(image.getParcelableExtra(Intent.EXTRA_STREAM)));
        assertTrue(new File(full.getCacheDir(), "images/image.png").length() > 0);

        tap(a.findViewById(R.id.button_go_to_sessions));
        // The sessions button of the film info leads to the performances fragment for the same
        // film.
        waitFor(() -> shown(a) instanceof PerformancesFragment && screen(a).contains("Северный ветер"));
    }

    @Test
    public void longPressShowsSessionsByCinemaOrTimeAndOpensSeats() {
        EvrivioActivity a = signedIn();
        // A long press on a tile skips the film info and opens that film's sessions directly,
        // grouped by cinema.
        tile(a, "Космический рейс").performLongClick();
        waitFor(() -> shown(a) instanceof PerformancesFragment && screen(a).contains("Зал 2"));
        String sessions = screen(a);
        assertTrue(sessions, sessions.contains("Мир\n") && sessions.contains("По кинотеатрам") && !sessions.contains("Тихая гавань"));
        // The sort control switches to ordering by time, where each row combines cinema, hall and
        // price in one line.
        tap(a.findViewById(R.id.type_sort));
        sessions = screen(a);
        assertTrue(sessions, sessions.contains("По времени") && sessions.contains("Мир / Зал 2 / 400 руб."));

        RecyclerView list = a.findViewById(R.id.performances_recycler_view);
        // In the by-time list the first child is a session row, and tapping it must open the seat
        // plan fragment.
        tap(list.getChildAt(0));
        waitFor(() -> shown(a) instanceof PlacesFragment);
    }

    @Test
    public void clientWithoutCityPicksOneAndSeesItsSessionsWithDiscount() {
        EvrivioActivity a = signedIn();
        Profile profile = a.getApp().getCurrClient();
        // The city is cleared in the saved profile and the activity launched again, so the start
        // must show the city dialog.
        profile.getClient().setCity(null);
        a.getApp().saveClient(profile);
        EvrivioActivity again = launch().get();
        waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        // the start's profile refresh comes back with the server's client before the user picks
        waitFor(() -> again.getApp().getCurrClient().getClient().getCity() != null);
        // The checks run inside try so the finally block restores the server's client city even
        // when one of them fails.
        try {
            tap(dialog.findViewById(R.id.city_novosibirsk));
            // Picking Novosibirsk must switch the city state and reload a grid without the film
            // that only other cities show.
            waitFor(() -> again.getApp().getCityState() == Const.CITY_NOVOSIBIRSK && screen(again).contains("Космический рейс"));
            assertFalse(screen(again).contains("Северный ветер"));
            assertEquals("Новосибирск", again.getApp().getCurrClient().getClient().getCity());
            // The latest dialog is still the city dialog, so picking a city opened no further
            // dialog.
            assertSame(dialog, ShadowDialog.getLatestDialog());

            tile(again, "Космический рейс").performLongClick();
            waitFor(() -> screen(again).contains("Галерея"));
            WheelPicker wheel = again.findViewById(R.id.wheel_date_picker);
            tap(again.findViewById(R.id.choice_date));
            // On the last date offered for this film a discounted 11:00 session shows the
            // percentage badge, and tapping it opens a dialog about the discount.
            wheel.setSelectedItemPosition(wheel.getData().size() - 1, false);
            tap(again.findViewById(R.id.choice_date));
            waitFor(() -> screen(again).contains("11:00"));
            View badge = again.findViewById(R.id.percentage);
            assertEquals(View.VISIBLE, badge.getVisibility());
            tap(badge);
            waitFor(() -> screenText(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("Скидка"));
        } finally {
            // the server keeps the client for the whole class: give it its city back
            boolean[] back = {false};
            // The city update answers through a callback, so a one-element array carries the
            // success flag out of it for the wait; onError leaves the flag false.
            a.getApp().getApiService().updateCity("Барнаул", null, a, new IApiCallback<DTOAnswer>() {
                @Override public void onData(DTOAnswer data) { back[0] = true; }
                @Override public void onError(int code, String error) { }
            }, null, null);
            waitFor(() -> back[0]);
        }
    }

    @Test
    public void soonGroupsByPremiereAndFilmInfoKeepsNotifyMe() {
        EvrivioActivity a = signedIn();
        tapText(a, "Скоро");
        waitFor(() -> screen(a).contains("Весёлые соседи"));
        // The premiere is 20 days from now, formatted as day with full month, and must head the
        // group directly above the soon film.
        Calendar premiere = Calendar.getInstance();
        premiere.add(Calendar.DATE, 20);
        String soon = screen(a);
        assertTrue(soon, soon.contains(DateFormatUtil.dayWithFullMonth().format(premiere.getTime()) + "\nВесёлые соседи"));
        assertFalse(soon.contains("Северный ветер"));
        tap(tile(a, "Весёлые соседи"));
        waitFor(() -> screen(a).contains("Сообщить о начале продаж"));
        assertTrue(screen(a).contains("В прокате с"));
        // For a film not yet showing, the sessions button asks to be told when sales start; after
        // the tap the page shows the subscribed state.
        tap(a.findViewById(R.id.button_go_to_sessions));
        waitFor(() -> screen(a).contains("Вы подписаны"));

        // Going back and opening the film again shows that the subscription is remembered, not
        // only shown once.
        a.onBackPressed();
        waitFor(() -> screen(a).contains("Весёлые соседи"));
        tap(tile(a, "Весёлые соседи"));
        waitFor(() -> screen(a).contains("Вы подписаны"));
    }

    @Test
    public void vipAndArtFromMoreShowTheirFilms() {
        EvrivioActivity a = signedIn();
        tapText(a, "Ещё");
        waitFor(() -> screen(a).contains("VIP"));
        tapText(a, "VIP");
        // Waits until the wheel offers more than one date, because the last date is picked next.
        waitFor(() -> a.findViewById(R.id.wheel_date_picker) != null && ((WheelPicker) a.findViewById(R.id.wheel_date_picker)).getData().size() > 1);
        WheelPicker wheel = a.findViewById(R.id.wheel_date_picker);
        tap(a.findViewById(R.id.choice_date));
        wheel.setSelectedItemPosition(wheel.getData().size() - 1, false);
        tap(a.findViewById(R.id.choice_date));
        waitFor(() -> screen(a).contains("Северный ветер"));
        assertFalse(screen(a).contains("Космический рейс"));

        a.onBackPressed();
        // Back returns to the More list, where the art entry is picked next.
        waitFor(() -> screen(a).contains("Арт-кино"));
        tapText(a, "Арт-кино");
        waitFor(() -> screen(a).contains("Тихая гавань"));
        assertFalse(screen(a).contains("Северный ветер"));
    }

    @Test
    public void filterFromSlideMenuNarrowsTheSchedule() {
        EvrivioActivity a = signedIn();
        // The left icon of the top bar opens the slide menu that holds the filter entry.
        tap(a.findViewById(R.id.top_bar).findViewById(R.id.left_icon));
        tapText(a, "Фильтр");
        waitFor(() -> screen(a).contains("Выберите жанры"));
        // All is switched off first and then Drama on, so Drama alone is saved as the genre
        // filter; the Pushkin card switch then narrows payment.
        toggleAfter(a, "Выберите жанры", "Все");
        toggleAfter(a, "Выберите жанры", "Драма");
        toggleAfter(a, "Способ оплаты", "Пушкинская карта");
        assertEquals("Драма", a.getApp().getFilterGenres().get(0).getGenreName());

        a.onBackPressed();
        // Back on the grid, only the film that is a drama and payable by Pushkin card remains.
        waitFor(() -> screen(a).contains("Тихая гавань"));
        String grid = screen(a);
        assertFalse(grid, grid.contains("Северный ветер") || grid.contains("Космический рейс"));
    }

    @Test
    public void biyskHasNoVip() {
        ((EvrivioApplication) RuntimeEnvironment.getApplication()).saveCityState(Const.CITY_BIYSK);
        // The city state is saved before launch, so the start already uses Biysk.
        EvrivioActivity a = launch().get();
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        tapText(a, "Ещё");
        waitFor(() -> screen(a).contains("Арт-кино"));
        assertFalse(screen(a).contains("VIP"));
    }

    @Test
    public void guestOnANewInstallSeesTheFilmsOfBarnaulAndItsSoon() {
        EvrivioActivity a = launch().get();
        waitFor(() -> a.findViewById(R.id.button_enter) != null);
        // A fresh install has an undefined city state, yet the city label reads Barnaul.
        assertEquals(Const.CITY_UNDEFINED, a.getApp().getCityState());
        assertEquals("Барнаул", ((TextView) a.findViewById(R.id.city_name)).getText().toString());
        tapText(a, "Фильмы");
        // only Barnaul shows all three films (Biysk has one, Novosibirsk two)
        waitFor(() -> screen(a).contains("Северный ветер") && screen(a).contains("Космический рейс") && screen(a).contains("Тихая гавань"));
        tapText(a, "Скоро");
        waitFor(() -> screen(a).contains("Весёлые соседи"));
    }

    // ---------------------------------------------------------------- helpers

    private static Fragment shown(EvrivioActivity a) {
        // The fragment in the content frame is the page on screen.
        return a.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    /**
     * A text inside a row may not be clickable itself, so the click goes to the first clickable
     * view up the tree, or to the topmost View when none is clickable.
     */
    private static void tap(View v) {
        assertNotNull(v);
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        waitFor(() -> true);
    }

    /**
     * Only an exact, visible TextView match is tapped; when none is found, tap fails on
     * assertNotNull.
     */
    private static void tapText(EvrivioActivity a, String text) {
        tap(find(a.getWindow().getDecorView(), text));
    }

    /** The grid tile (or list row) that shows the text. */
    private static View tile(EvrivioActivity a, String text) {
        // Climbs until the parent is a RecyclerView, giving the adapter item view that contains
        // the text.
        View v = find(a.getWindow().getDecorView(), text);
        assertNotNull(text, v);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /**
     * Depth-first in child order: an invisible or gone view hides its whole subtree, and only a
     * match on the whole text counts.
     */
    private static View find(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof TextView && ((TextView) v).getText().toString().equals(text)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Flips the filter switch of the row named name that comes after the header. */
    private static void toggleAfter(EvrivioActivity a, String header, String name) {
        // Only rows currently attached to the list are scanned. Once a row holding the header is
        // seen, the first row from there on holding the name gets its switch clicked. For example,
        // header "Выберите жанры" with name "Все" picks the genre group's All switch rather than
        // an earlier group's.
        RecyclerView list = a.findViewById(R.id.recycler_view);
        boolean after = false;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            after |= find(row, header) != null;
            if (after && find(row, name) != null) {
                ((CompoundButton) row.findViewById(R.id.item_switch)).performClick();
                waitFor(() -> true);
                return;
            }
        }
        throw new AssertionError(name + " after " + header);
    }
}
