/*
 * Checks, without any screen, the application's filter storage and the MovieUtils, CinemaUtils and
 * PerformanceUtils rules the schedule screens rely on. A three-film schedule is built from a JSON
 * string whose dates are placed relative to today. Each call parses it again, so tests get fresh
 * objects. The application instance is shared state: filters, city state and caches saved in one
 * step are read back by the next. Saving another city clears the cinema filter and hides cached
 * data of the previous city.
 */
package com.evrivio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.evrivio.android.adapter.model.FormatItem;
import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.adapter.model.PaymentItem;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOGenre;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.api.dto.DTOPerformanceShortInfo;
import com.evrivio.android.slide.model.AllItemSwitch;
import com.evrivio.android.utils.CinemaUtils;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.JsonUtil;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.PerformanceUtils;
import com.evrivio.android.utils.Utils;
import com.google.gson.Gson;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

/** The rules the schedule, soon, sessions and filter jobs rest on: filtering, grouping, sorting, filter storage, cache keys. */
public class ScheduleRulesTest extends AppTestBase {
    /**
     * The pattern matches the begintime values written by schedule(): a dd-MM-yyyy date, then a
     * time such as 19:30:00.
     */
    private static final Gson GSON = JsonUtil.create("dd-MM-yyyy HH:mm:ss");

    /**
     * The application whose saved filters, city and caches the tests write and read back.
     */
    private final EvrivioApplication app = (EvrivioApplication) RuntimeEnvironment.getApplication();

    /** Drama 101 at Мир (hall 1) and a past 3D session at Галерея; sci-fi 102 in 3D at Мир, IMAX at Галерея; art drama 103 for the Pushkin card. */
    private static DTOMovies schedule() {
        // Single quotes become double quotes, @T becomes tomorrow's date and @Y yesterday's.
        // Session 3 is therefore always past and every other session ahead, whatever day the test
        // runs.
        String json = ("{'show':["
                + "{'idshow':'101','ShowName':'Северный ветер','GenreName':'Драма','kinoteatr':["
                + "{'kinoteatr_id':5,'idhall':1,'kinoteatr':'Мир','zal':'1','performance':["
                + "{'idperformance':1,'begintime':'@T 19:30:00','tag':[]},{'idperformance':2,'begintime':'@T 10:00:00','tag':[]}]},"
                + "{'kinoteatr_id':9,'idhall':31,'kinoteatr':'Галерея','zal':'1','performance':["
                + "{'idperformance':3,'begintime':'@Y 12:00:00','tag':['3d'],'is3d':1}]}]},"
                + "{'idshow':'102','ShowName':'Космический рейс','GenreName':'Фантастика','kinoteatr':["
                + "{'kinoteatr_id':5,'idhall':2,'kinoteatr':'Мир','zal':'2','performance':["
                + "{'idperformance':4,'begintime':'@T 12:00:00','tag':['3d'],'is3d':1}]},"
                + "{'kinoteatr_id':9,'idhall':31,'kinoteatr':'Галерея','zal':'1','performance':["
                + "{'idperformance':5,'begintime':'@T 11:00:00','tag':['imax'],'isimax':1}]}]},"
                + "{'idshow':'103','ShowName':'Тихая гавань','GenreName':'Драма','isArt':1,'kinoteatr':["
                + "{'kinoteatr_id':5,'idhall':2,'kinoteatr':'Мир','zal':'2','performance':["
                + "{'idperformance':6,'begintime':'@T 17:00:00','tag':['pushkin'],'isPushkins':1}]}]}]}")
                .replace('\'', '"').replace("@T", day(1)).replace("@Y", day(-1));
        return GSON.fromJson(json, DTOMovies.class);
    }

    /**
     * Only the date part, in the same day order as GSON's pattern, so it can be placed before a
     * time in the JSON.
     */
    private static String day(int offset) {
        return new SimpleDateFormat("dd-MM-yyyy").format(date(offset));
    }

    /**
     * Offsets whole days from Utils.getToday, so date(0) equals that value and every other offset
     * keeps its time of day.
     */
    private static Date date(int offset) {
        Calendar c = Calendar.getInstance();
        c.setTime(Utils.getToday());
        c.add(Calendar.DATE, offset);
        return c.getTime();
    }

    private static List<String> names(List<DTOMovie> movies) {
        List<String> names = new ArrayList<>();
        for (DTOMovie m : movies) names.add(m.getMovieName());
        return names;
    }

    /**
     * Flattens performance ids across cinemas in list order, so a filtering result can be compared
     * as one list.
     */
    private static List<Integer> ids(List<DTOCinema> cinemas) {
        List<Integer> ids = new ArrayList<>();
        for (DTOCinema c : cinemas) for (DTOPerformance p : c.getPerformances()) ids.add(p.getIdPerformance());
        return ids;
    }

    private List<DTOGenre> genres(String... names) {
        List<DTOGenre> list = new ArrayList<>();
        for (String n : names) list.add(new DTOGenre(n));
        return list;
    }

    /**
     * The saved genre filter read back as names for list comparison.
     */
    private List<String> savedGenres() {
        List<String> names = new ArrayList<>();
        for (DTOGenre g : app.getFilterGenres()) names.add(g.getGenreName());
        return names;
    }

    @Test
    public void filterAddsFromAllNarrowsAndCollapsesBackToAll() {
        List<DTOGenre> all = genres("Драма", "Фантастика", "Комедия");
        assertNull(app.getFilterGenres());
        // Adding a genre with nothing saved keeps just that genre; adding a second instance with
        // the same name does not duplicate it.
        app.addFilterGenre(all.get(0), all);
        app.addFilterGenre(new DTOGenre("Драма"), all);
        assertEquals(Arrays.asList("Драма"), savedGenres());
        app.addFilterGenre(all.get(1), all);
        app.addFilterGenre(all.get(2), all);
        // Once the saved set covers every genre of the full list, it collapses to an empty list,
        // which stands for all.
        assertEquals(Collections.emptyList(), savedGenres());

        // Removing from the empty "all" state saves every other genre: taking out Comedy leaves
        // Drama and Sci-fi.
        app.removeFilterGenre(all.get(2), all);
        assertEquals(Arrays.asList("Драма", "Фантастика"), savedGenres());
        app.removeFilterGenre(all.get(0), all);
        app.removeFilterGenre(all.get(1), all);
        // Removing the last remaining genres also ends at an empty list rather than at a list with
        // nothing chosen.
        assertEquals(Collections.emptyList(), savedGenres());

        List<FormatItem> formats = FormatItem.fromString(Arrays.asList("3D", "IMAX", "Обычный"));
        // Formats follow the same rule: removing IMAX from all saves the other two, and adding it
        // back collapses to empty.
        app.removeFilterFormat(formats.get(1), formats);
        assertEquals(2, app.getFilterFormats().size());
        app.addFilterFormat(formats.get(1), formats);
        assertEquals(0, app.getFilterFormats().size());
    }

    @Test
    public void cinemaFilterMatchesAddsByIdRemovesByNameAndClearsWithTheCity() {
        List<DTOCinema> all = MovieUtils.getRealCinemas(schedule());
        // Cinema 5 and cinema 9 appear under several films and halls but count once each.
        assertEquals(2, all.size());
        app.saveCityState(Const.CITY_NOVOSIBIRSK);
        app.addFilterCinema(all.get(1), all);
        DTOCinema sameId = GSON.fromJson("{'kinoteatr_id':9,'kinoteatr':'Другое'}".replace('\'', '"'), DTOCinema.class);
        // Adding matches by cinema id, so an entry with id 9 under another name counts as already
        // saved.
        app.addFilterCinema(sameId, all);
        assertEquals(1, app.getFilterCinemas().size());
        // Removing matches by name, so the differently named entry removes nothing, and only the
        // real Галерея entry empties the list.
        app.removeFilterCinema(sameId, all);
        assertEquals(1, app.getFilterCinemas().size());
        app.removeFilterCinema(all.get(1), all);
        assertEquals(0, app.getFilterCinemas().size());

        // Removing the first cinema from the unrestricted state saves the rest, here Галерея
        // alone.
        app.removeFilterCinema(all.get(0), all);
        assertEquals("Галерея", app.getFilterCinemas().get(0).getCinemaName());
        app.addFilterGenre(new DTOGenre("Драма"), genres("Драма", "Фантастика"));
        // Saving another city clears the cinema filter but keeps the genre filter.
        app.saveCityState(Const.CITY_BARNAUL);
        assertEquals(0, app.getFilterCinemas().size());
        assertEquals(Arrays.asList("Драма"), savedGenres());
    }

    @Test
    public void scheduleIsNarrowedByGenreCinemaFormatAndPayment() {
        // With no filters, all three films pass.
        assertEquals(3, MovieUtils.filterMovie(schedule().getMovies(), app).size());

        app.addFilterGenre(new DTOGenre("Фантастика"), genres("Драма", "Фантастика"));
        assertEquals(Arrays.asList("Космический рейс"), names(MovieUtils.filterMovie(schedule().getMovies(), app)));
        app.saveFilterGenres(null, null);

        DTOMovies movies = schedule();
        app.addFilterCinema(MovieUtils.getRealCinemas(movies).get(1), MovieUtils.getRealCinemas(movies));
        // The Галерея filter keeps the films with a session there, and each kept film keeps only
        // that cinema's sessions. Film 101 therefore keeps only session 3, even though it was
        // yesterday.
        List<DTOMovie> atGalereya = MovieUtils.filterMovie(movies.getMovies(), app);
        assertEquals(Arrays.asList("Северный ветер", "Космический рейс"), names(atGalereya));
        assertEquals(Arrays.asList(3), ids(atGalereya.get(0).getCinemas()));
        // With false, film 102 keeps sessions at both cinemas, 4 and 5; with true, the cinema
        // filter applies and only 5 remains.
        assertEquals(Arrays.asList(4, 5), ids(MovieUtils.filterPerformance(schedule().getMovies().get(1).getCinemas(), app, false)));
        assertEquals(Arrays.asList(5), ids(MovieUtils.filterPerformance(schedule().getMovies().get(1).getCinemas(), app, true)));
        app.clearFilterCinema();

        List<FormatItem> formats = FormatItem.fromString(Arrays.asList("3D", "IMAX", "Обычный"));
        app.addFilterFormat(formats.get(0), formats);
        // 3D keeps film 101 through its past 3D session 3, and keeps film 102 with its 3D session
        // 4 only.
        List<DTOMovie> in3d = MovieUtils.filterMovie(schedule().getMovies(), app);
        assertEquals(Arrays.asList("Северный ветер", "Космический рейс"), names(in3d));
        assertEquals(Arrays.asList(4), ids(in3d.get(1).getCinemas()));
        app.saveFilterFormats(Arrays.asList(formats.get(2)), formats);
        // The regular format alone keeps film 101's two untagged sessions, 1 and 2.
        assertEquals(Arrays.asList(1, 2), ids(MovieUtils.filterMovie(schedule().getMovies(), app).get(0).getCinemas()));
        app.saveFilterFormats(null, formats);

        app.saveFilterPayment(new PaymentItem("Пушкинская карта"));
        // The Pushkin payment filter keeps only the film with a pushkin-tagged session.
        assertEquals(Arrays.asList("Тихая гавань"), names(MovieUtils.filterMovie(schedule().getMovies(), app)));
    }

    @Test
    public void filterSwitchesShowSavedChoicesAndHideFullGroups() {
        DTOMovies movies = schedule();
        List<FormatItem> formats = FormatItem.fromString(MovieUtils.getFormats(movies, app));
        // Formats come from the session tags in this order, and the regular format is included
        // because untagged sessions exist.
        assertEquals(Arrays.asList("3D", "IMAX", "Обычный"), MovieUtils.getFormats(movies, app));
        List<DTOGenre> genres = MovieUtils.getRealGenres(movies);
        assertEquals(2, genres.size());
        PaymentItem pushkin = MovieUtils.getPushkin(movies, app);
        assertEquals("Пушкинская карта", pushkin.getNameItem());

        List<ISwitchItem> nothingSaved = MovieUtils.hideIfAllFilterEnabled(MovieUtils.getChecked(
                MovieUtils.createSingleList(formats, genres, MovieUtils.getRealCinemas(movies), pushkin),
                MovieUtils.createSingleList(null, null, null, null)));
        // With nothing saved the switch list has 8 rows, and its last row, the Pushkin card, is
        // off.
        assertEquals(8, nothingSaved.size());
        assertFalse(nothingSaved.get(7).isChecked);

        List<ISwitchItem> dramaSaved = MovieUtils.hideIfAllFilterEnabled(MovieUtils.getChecked(
                MovieUtils.createSingleList(formats, genres, MovieUtils.getRealCinemas(movies), pushkin),
                MovieUtils.createSingleList(null, genres("Драма"), null, null)));
        // With Drama saved the genre group opens: its All row is off, Drama is on and Sci-fi off.
        // Those two genre rows take the count from 8 to 10, while the first group's All row stays
        // on.
        assertEquals(10, dramaSaved.size());
        assertTrue(dramaSaved.get(1) instanceof AllItemSwitch && dramaSaved.get(1).isChecked);
        assertEquals("Все", dramaSaved.get(3).getNameItem());
        assertFalse(dramaSaved.get(3).isChecked);
        assertTrue(dramaSaved.get(4).isChecked);
        assertFalse(dramaSaved.get(5).isChecked);
        assertFalse("the Pushkin card is off while its filter is not saved", dramaSaved.get(9).isChecked);
    }

    @Test
    public void soonGroupsByPremiereDayWithFullRowHeaders() {
        List<DTOMovie> soon = new ArrayList<>();
        // Premieres fall 20, 5 and 20 days ahead, at 12, 10 and 12 hours past that day's start.
        for (int d : new int[]{20, 5, 20}) {
            DTOMovie m = new DTOMovie(DTOMovie.MOVIE);
            m.setPremierDate(new Date(date(d).getTime() + 3600_000L * (d == 5 ? 10 : 12)));
            soon.add(m);
        }
        List<DTOMovie> grid = MovieUtils.createSoonSchedule(soon, 2);
        int[] types = new int[grid.size()];
        for (int i = 0; i < grid.size(); i++) types[i] = grid.get(i).getType();
        // With two columns, the output opens with the day-5 header (type 0) padded by a type-3
        // cell. Then comes the day-5 film with one type-3 cell, the day-20 header with its
        // padding, both day-20 films, and a final pair of type-3 cells. Day 5 leads although it
        // came second in the input.
        assertEquals(Arrays.toString(new int[]{0, 3, DTOMovie.MOVIE, 3, 0, 3, DTOMovie.MOVIE, DTOMovie.MOVIE, 3, 3}), Arrays.toString(types));
        // The header's date is the bare day: the 10 added hours are dropped.
        assertEquals(date(5), grid.get(0).getPremierDate());
        // Film rows are the input objects themselves, not copies.
        assertSame(soon.get(1), grid.get(2));

        soon.get(2).setPremierDate(null);
        // When any premiere date is missing, the input list itself is returned, with no grouping.
        assertSame(soon, MovieUtils.createSoonSchedule(soon, 2));
    }

    @Test
    public void sessionsGroupByCinemaOrSortByTimeAndDropPastOnes() {
        List<DTOCinema> cinemas = new ArrayList<>();
        for (DTOMovie m : schedule().getMovies()) cinemas.addAll(m.getCinemas());
        // All cinema entries of all films are pooled: Мир appears under three entries and Галерея
        // under two, and each merges under one header. Галерея's session from yesterday is
        // dropped, so 11:00 is its only row.
        List<DTOPerformanceShortInfo> byCinema = CinemaUtils.createPerformanceModelsByCinema(cinemas, app);
        List<String> rows = new ArrayList<>();
        for (DTOPerformanceShortInfo r : byCinema) rows.add(r.getType() == DTOPerformanceShortInfo.TYPE_HEADER ? r.getBuildName() : r.getTime());
        assertEquals(Arrays.asList("Мир", "10:00", "12:00", "17:00", "19:30", "Галерея", "11:00"), rows);
        // Index 2 is Мир's 12:00 session of film 102, which runs in hall 2.
        assertEquals("Зал 2", byCinema.get(2).getLocationName());

        List<String> times = new ArrayList<>();
        for (DTOPerformanceShortInfo r : CinemaUtils.sortByTime(cinemas, app)) times.add(r.getTime() + " " + r.getBuildName());
        // By time, cinemas interleave in one ascending list with the past session left out.
        assertEquals(Arrays.asList("10:00 Мир", "11:00 Галерея", "12:00 Мир", "17:00 Мир", "19:30 Мир"), times);

        // True for a film with sessions ahead; false when the only sessions are yesterday's and
        // one whose time cannot be read as a date.
        assertTrue(PerformanceUtils.hasPerformancesToday(schedule().getMovies().get(0)));
        assertFalse(PerformanceUtils.hasPerformancesToday(GSON.fromJson("{'kinoteatr':[{'performance':[{'begintime':'@Y 12:00:00'},{'begintime':'soon'}]}]}"
                .replace('\'', '"').replace("@Y", day(-1)), DTOMovie.class)));
    }

    @Test
    public void beginTimesAreReadAtTheCinemasZoneWhateverTheDevice() {
        TimeZone device = TimeZone.getDefault();
        // The default zone is set to UTC so the device zone differs from UTC+7. A begin time
        // written in UTC+7 half an hour ago must be invalid, and one half an hour ahead valid.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            SimpleDateFormat gmt7 = DateFormatUtil.performanceInputWithSevenTimeZone();
            DTOPerformance perf = GSON.fromJson("{}", DTOPerformance.class);
            perf.setBeginTime(gmt7.format(new Date(System.currentTimeMillis() - 1800_000L)));
            assertFalse(PerformanceUtils.isValidBeginTime(perf));
            perf.setBeginTime(gmt7.format(new Date(System.currentTimeMillis() + 1800_000L)));
            assertTrue(PerformanceUtils.isValidBeginTime(perf));
        } finally {
            // The device zone is restored in finally so later tests keep it.
            TimeZone.setDefault(device);
        }
    }

    @Test
    public void filmListsAreReadFromTheSchedule() {
        DTOMovies movies = schedule();
        // The schedule's date is the day its sessions fall on, tomorrow here.
        assertEquals(date(1), MovieUtils.getDateSchedule(movies.getMovies()));
        assertEquals("Тихая гавань", MovieUtils.findMoviesByShowId(movies.getMovies(), "103").getMovieName());
        assertEquals(Arrays.asList("Тихая гавань"), names(MovieUtils.filterArt(movies.getMovies())));
        assertTrue(MovieUtils.isPushkin(movies.getMovies().get(2)) && !MovieUtils.isPushkin(movies.getMovies().get(1)));
        // An empty show list gives null for both lookups, not empty results.
        assertNull(MovieUtils.getRealCinemas(GSON.fromJson("{'show':[]}".replace('\'', '"'), DTOMovies.class)));
        assertNull(MovieUtils.getPushkin(GSON.fromJson("{'show':[]}".replace('\'', '"'), DTOMovies.class), app));
    }

    @Test
    public void schedulesDatesAndSoonAreCachedPerDateAndCity() {
        app.saveCityState(Const.CITY_BARNAUL);
        app.saveSchedule(date(1), schedule());
        app.setDates(Arrays.asList(date(0), date(1)));
        app.saveSoonSchedule(schedule());
        // The saved schedule is found only under its own date; other dates give null.
        assertEquals(3, app.getSchedule(date(1)).getMovies().size());
        assertNull(app.getSchedule(date(2)));
        assertEquals(2, app.getDates().size());

        app.saveCityState(Const.CITY_NOVOSIBIRSK);
        // After switching city, the schedule, dates and soon list of the previous city are not
        // returned.
        assertNull(app.getSchedule(date(1)));
        assertNull(app.getDates());
        assertNull(app.getSoonSchedule());

        // Back in Barnaul, the earlier schedule is reachable again, which the clearCache(true)
        // check below relies on.
        app.saveCityState(Const.CITY_BARNAUL);
        app.addFilterGenre(new DTOGenre("Драма"), genres("Драма", "Фантастика"));
        List<FormatItem> formats = FormatItem.fromString(Arrays.asList("3D", "Обычный"));
        app.addFilterFormat(formats.get(0), formats);
        // clearCache(true) keeps schedules. clearCache(false) drops schedules, dates and the genre
        // filter, but leaves the one saved format and the city state.
        app.clearCache(true);
        assertNotNull(app.getSchedule(date(1)));
        app.clearCache(false);
        assertNull(app.getSchedule(date(1)));
        assertNull(app.getDates());
        assertNull(app.getFilterGenres());
        assertEquals(1, app.getFilterFormats().size());
        assertEquals(Const.CITY_BARNAUL, app.getCityState());
    }
}
