/*
 * Derives the schedule filter options from a movie list and applies the user's selections back to
 * that list. From the movies it collects the distinct cinemas, genres, formats and the Pushkin
 * payment option, and turns them into one flat switch list made of header rows, an "all" row per
 * section and body rows. It also reconciles checked states against an earlier selection.
 * filterMovie and filterPerformance prune movies, cinemas and performances against the selections
 * held by the application object, writing each narrowed child list back into its parent DTO.
 * Smaller helpers lay out the "soon" grid and test the premiere, Pushkin and art flags.
 */
package com.evrivio.android.utils;

import android.content.Context;

import com.evrivio.android.EvrivioApplication;
import com.evrivio.android.R;
import com.evrivio.android.adapter.model.FormatItem;
import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.adapter.model.PaymentItem;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOGenre;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOPerformance;
import com.evrivio.android.slide.model.AllItemSwitch;
import com.evrivio.android.slide.FilterAdapter;
import com.evrivio.android.slide.model.HeadItemSwitch;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class MovieUtils {

    /**
     * Substrings looked for with String.contains in a performance tag; one tag may hold several of
     * them, and each one found counts separately.
     */
    public static final String IMAX = "imax";
    public static final String PUSHKIN = "pushkin";
    public static final String THREE_D = "3d";
    public static final String DBOX = "dbox";
    public static final String HFR = "hfr";
    public static final String ATMOS = "atmos";
    public static final String TIFLO = "tiflo";

    /**
     * Compares only getNameItem with equals, so an item of another type with the same name also
     * counts as contained; an empty list gives false.
     */
    public static boolean getSwitchContain(List<ISwitchItem> list, ISwitchItem item) {
        for (ISwitchItem i : list) {
            if (i.getNameItem().equals(item.getNameItem())) {
                return true;
            }
        }
        return false;
    }

    // Marks each item as checked when a same-typed item with the same name is in the checked list
    public static List<ISwitchItem> getChecked(List<ISwitchItem> mList,
                                               List<ISwitchItem> mCheckedList) {
        // The LinkedList copy holds the same item objects, so every isChecked change below also
        // lands on the items in the caller's list.
        List<ISwitchItem> checkedList = new LinkedList<>(mList);
        for (ISwitchItem item : checkedList) {
            // Header rows carry no checked state and keep whatever they had.
            if (item instanceof HeadItemSwitch) {
                continue;
            }
            // Checked by default, payment unchecked. An item whose type has no entry in
            // mCheckedList keeps that default.
            item.isChecked = !(item instanceof PaymentItem);
            // With no earlier selection, every non-header item except payment ends up checked.
            if (mCheckedList == null || mCheckedList.size() == 0) {
                if (item instanceof PaymentItem) {
                    item.isChecked = false;
                }
            } else {
                // For each checked entry of the same type, a name match sets true and stops the
                // scan, and a mismatch sets false and goes on, so the result is true only if some
                // same-typed entry matches. Example: item genre Drama with checked list [genre
                // Comedy, genre Drama] gives false, then true, then break. Entries of other types
                // leave the value untouched.
                for (ISwitchItem itemChecked : mCheckedList) {
                    if (itemChecked instanceof HeadItemSwitch) {
                        continue;
                    }
                    // Any non-header entry in the checked list unchecks an all row;
                    // hideIfAllFilterEnabled is where an all row gets set back to checked.
                    if (item instanceof AllItemSwitch) {
                        item.isChecked = false;
                        break;
                    } else if (item instanceof DTOCinema && itemChecked instanceof DTOCinema) {
                        if (itemChecked.getNameItem().equals(item.getNameItem())) {
                            item.isChecked = true;
                            break;
                        } else {
                            item.isChecked = false;
                        }
                    } else if (item instanceof DTOGenre && itemChecked instanceof DTOGenre) {
                        if (itemChecked.getNameItem().equals(item.getNameItem())) {
                            item.isChecked = true;
                            break;
                        } else {
                            item.isChecked = false;
                        }
                    } else if (item instanceof FormatItem && itemChecked instanceof FormatItem) {
                        if (itemChecked.getNameItem().equals(item.getNameItem())) {
                            item.isChecked = true;
                            break;
                        } else {
                            item.isChecked = false;
                        }
                    } else if (item instanceof PaymentItem && itemChecked instanceof PaymentItem) {
                        if (itemChecked.getNameItem().equals(item.getNameItem())) {
                            item.isChecked = true;
                            break;
                        } else {
                            item.isChecked = false;
                        }
                    }
                }
            }
        }

        return checkedList;
    }

    /**
     * Collapses each section whose members are all checked into its all row. Example: genres Drama
     * and Comedy both checked mark the genre all row checked and remove both genre rows; if Comedy
     * is unchecked, the section stays as it is. An all row with an empty linked list counts as all
     * checked. The all row objects themselves are changed in place.
     */
    public static List<ISwitchItem> hideIfAllFilterEnabled(List<ISwitchItem> filterItems) {
        List<ISwitchItem> list = new LinkedList<>(filterItems);
        List<ISwitchItem> forErase = new LinkedList<>();
        for (ISwitchItem item : list) {
            if (item instanceof AllItemSwitch) {
                boolean isAllChecked = true;
                for (ISwitchItem val : ((AllItemSwitch) item).linkedItems) {
                    if (!val.isChecked) {
                        isAllChecked = false;
                        break;
                    }
                }

                if (isAllChecked) {
                    item.isChecked = true;
                    forErase.addAll(((AllItemSwitch) item).linkedItems);
                }
            }
        }
        // Removal waits until after the loop because removing from list while iterating it would
        // throw ConcurrentModificationException.
        list.removeAll(forErase);

        return list;
    }

    /**
     * Builds one section: a header only when the title is non-empty, then an all row, then the
     * items.
     */
    private static <T extends ISwitchItem> List<ISwitchItem> createFormatList(List<T> items, String title) {
        List<ISwitchItem> list = new LinkedList<>();

        if (title != null && !title.isEmpty()) {
            list.add(new HeadItemSwitch(title, FilterAdapter.TYPE_HEADER));
        }
        AllItemSwitch allItemSwitch = new AllItemSwitch();
        // The all row keeps the caller's list itself, so hideIfAllFilterEnabled later reads the
        // live checked state of these same item objects.
        allItemSwitch.linkedItems = items;
        list.add(allItemSwitch);

        // Sets the row type on the items in place. Every item gets the default body type except
        // the last, which gets the last-body type: three items give default, default, last.
        for (int i = 0; i < items.size(); i++) {

            int type = FilterAdapter.TYPE_DEFAULT_BODY;
            if (i == items.size() - 1) {
                type = FilterAdapter.TYPE_LAST_BODY;
            }
            items.get(i).setType(type);
        }
        list.addAll(items);
        return list;
    }

    /**
     * Joins the sections in a fixed order: cinemas, genres, formats, then payment. A null or empty
     * genre or format list skips its section. The cinema list is checked only for null, so an
     * empty one still yields its header and an all row with no items.
     */
    public static List<ISwitchItem> createSingleList(List<FormatItem> formatList,
                                                     List<DTOGenre> genreList,
                                                     List<DTOCinema> cinemaList,
                                                     PaymentItem paymentItem) {

        List<ISwitchItem> list = new LinkedList<>();
        if (cinemaList != null) {
            list.addAll(createFormatList(cinemaList, "Выберите кинотеатры"));
        }
        if (genreList != null && genreList.size() > 0) {
            list.addAll(createFormatList(genreList, "Выберите жанры"));
        }
        if (formatList != null && formatList.size() > 0) {
            list.addAll(createFormatList(formatList, "Выберите форматы"));
        }

        // Payment is one item under its own header with no all row, and it gets the Pushkin body
        // type instead of the default or last-body types.
        if (paymentItem != null) {
            HeadItemSwitch headItem =
                    new HeadItemSwitch("Способ оплаты", FilterAdapter.TYPE_HEADER);
            list.add(headItem);
            paymentItem.setType(FilterAdapter.TYPE_BODY_PUSHKIN);
            list.add(paymentItem);
        }

        return list;
    }

    /**
     * Returns true for a null name, so getRealGenres never adds a genre for a movie that has none.
     * Otherwise it scans the whole list for an equal genre name.
     */
    private static boolean contains(List<DTOGenre> genreList, String name) {
        if (name == null) {
            return true;
        }
        boolean isContain = false;
        for (DTOGenre genre : genreList) {
            if (genre.getGenreName().equals(name)) {
                isContain = true;
            }
        }
        return isContain;
    }

    /**
     * Matches on getCinemaId with ==, and the scan runs to the end even after a match.
     */
    private static boolean movieContainsCinema(List<DTOCinema> list, DTOCinema cinema) {
        boolean isContain = false;
        for (DTOCinema c : list) {
            if (c.getCinemaId() == cinema.getCinemaId()) {
                isContain = true;
            }
        }
        return isContain;
    }

    /**
     * Builds one new genre per distinct non-null genre name, in first-seen order, taking the id
     * from the first movie seen with that name. A null movies argument gives an empty list.
     */
    public static List<DTOGenre> getRealGenres(DTOMovies movies) {
        List<DTOGenre> list = new ArrayList<>();
        if (movies != null) {
            for (DTOMovie movie : movies.getMovies()) {
                if (!contains(list, movie.getGenreName())) {
                    DTOGenre genre = new DTOGenre();
                    genre.setGenreName(movie.getGenreName());
                    genre.setIdGenre(movie.getIdGenre());
                    list.add(genre);
                }
            }
        }
        return list;
    }

    /**
     * Keeps the first cinema object seen for each id across all movies. It returns null rather
     * than an empty list when nothing is found, and createSingleList then leaves out the cinema
     * section.
     */
    public static List<DTOCinema> getRealCinemas(DTOMovies movies) {
        List<DTOCinema> list = new ArrayList<>();
        if (movies.getMovies() != null) {
            for (DTOMovie movie : movies.getMovies()) {
                if (movie.getCinemas() != null) {
                    for (DTOCinema cinema : movie.getCinemas()) {
                        if (!movieContainsCinema(list, cinema)) {
                            list.add(cinema);
                        }
                    }
                }
            }
        }
        if (list.size() == 0) {
            return null;
        }
        return list;
    }

    /**
     * Gathers the display names of the formats found in performance tags. The TreeSet removes
     * duplicates and sorts by the resource text, so the output order does not follow the order of
     * the checks below. A performance with a null tag adds nothing.
     */
    public static List<String> getFormats(DTOMovies movies, Context context) {
        Set<String> set = new TreeSet<>();
        if (movies != null && movies.getMovies() != null) {
            for (DTOMovie movie : movies.getMovies()) {
                if (movie.getCinemas() != null) {
                    for (DTOCinema cinema : movie.getCinemas()) {
                        if (cinema.getPerformances() != null) {
                            for (DTOPerformance performance : cinema.getPerformances()) {
                                // Cleared by any recognised substring, so the usual name is added
                                // only for a non-null tag that contains none of them.
                                boolean isUsual = true;
                                if (performance.getTag() != null) {
                                    if (performance.getTag().contains(ATMOS)) {
                                        set.add(context.getResources().getString(R.string.atmos));
                                        isUsual = false;
                                    }
                                    if (performance.getTag().contains(TIFLO)) {
                                        set.add(context.getResources().getString(R.string.tiflo));
                                        isUsual = false;
                                    }
                                    if (performance.getTag().contains(THREE_D)) {
                                        set.add(context.getResources().getString(R.string.three_d));
                                        isUsual = false;
                                    }
                                    if (performance.getTag().contains(IMAX)) {
                                        set.add(context.getResources().getString(R.string.imax));
                                        isUsual = false;
                                    }
                                    if (performance.getTag().contains(DBOX)) {
                                        set.add(context.getResources().getString(R.string.dbox));
                                        isUsual = false;
                                    }
                                    if (performance.getTag().contains(HFR)) {
                                        set.add(context.getResources().getString(R.string.hfr));
                                        isUsual = false;
                                    }
                                    if (isUsual) {
                                        set.add(context.getResources().getString(R.string.usual));
                                    }
                                }

                            }
                        }
                    }
                }
            }
        }
        return new ArrayList<>(set);
    }

    /**
     * Stops at the first performance whose tag contains "pushkin" and returns a new item named by
     * the Pushkin string resource. It returns null when there is none, and createSingleList treats
     * null as having no payment section.
     */
    public static PaymentItem getPushkin(DTOMovies movies, Context context) {
        if (movies != null && movies.getMovies() != null) {
            for (DTOMovie movie : movies.getMovies()) {
                if (movie.getCinemas() != null) {
                    for (DTOCinema cinema : movie.getCinemas()) {
                        if (cinema.getPerformances() != null) {
                            for (DTOPerformance performance : cinema.getPerformances()) {
                                if (performance.getTag() != null && performance.getTag()
                                        .contains("pushkin")) {
                                    return new PaymentItem(context.getResources()
                                            .getString(R.string.pushkin));
                                }
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    /**
     * Takes its date from the first movie only; null or empty input gives null.
     */
    public static Date getDateSchedule(List<DTOMovie> list) {
        Date date = null;
        if (list != null && list.size() > 0) {
            date = getDatePerformance(list.get(0));
        }
        return date;
    }

    /**
     * Reads only the first cinema's first performance. Its begin time is parsed with the shared
     * performance input format and passed through Utils.clearTime. A ParseException is printed and
     * leaves the result null.
     */
    public static Date getDatePerformance(DTOMovie movie) {
        Date date = null;
        if (movie != null && movie.getCinemas() != null && movie.getCinemas().get(0) != null
                && movie.getCinemas().get(0).getPerformances() != null
                && movie.getCinemas().get(0).getPerformances().get(0) != null
                && movie.getCinemas().get(0)
                .getPerformances()
                .get(0)
                .getBeginTime() != null) {
            String beginTime = movie.getCinemas().get(0).getPerformances().get(0).getBeginTime();
            Date beginTimeDate = null;
            try {
                beginTimeDate = DateFormatUtil.performanceInput().parse(beginTime);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (beginTimeDate != null) {
                date = Utils.clearTime(beginTimeDate);
            }
        }
        return date;
    }

    /**
     * Keeps the movies that pass movieContainGenre, in their original order. A null list gives an
     * empty list.
     */
    public static List<DTOMovie> filterGenres(List<DTOMovie> list, EvrivioApplication app) {
        List<DTOMovie> movies = new ArrayList<>();
        if (list != null) {
            for (DTOMovie movie : list) {
                if (movieContainGenre(movie, app)) {
                    movies.add(movie);
                }
            }
        }
        return movies;
    }

    /**
     * With no genres selected every movie passes. Otherwise the movie's genre name must equal a
     * selected genre name, so a movie with a null genre name is dropped.
     */
    private static boolean movieContainGenre(DTOMovie movie, EvrivioApplication app) {
        List<DTOGenre> genres = app.getFilterGenres();
        if (genres != null && genres.size() != 0) {
            boolean matches = false;
            for (DTOGenre genre : genres) {
                if (movie.getGenreName() != null && movie.getGenreName().equals(genre.getGenreName())) {
                    matches = true;
                }
            }
            return matches;
        } else {
            return true;
        }
    }

    /**
     * Keeps the cinemas with at least one performance that passes the format filter, and
     * overwrites each kept cinema's performances with the filtered list. The cinema objects are
     * changed in place.
     */
    private static List<DTOCinema> filterFormatsAllCinemas(List<DTOCinema> list,
                                                           EvrivioApplication app) {
        List<DTOCinema> cinemas = new ArrayList<>();
        for (DTOCinema cinema : list) {
            List<DTOPerformance> performances = filterFormats(cinema.getPerformances(), app);
            if (performances.size() > 0) {
                cinema.setPerformances(performances);
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }

    /**
     * Drops movies left with no cinema and replaces each kept movie's cinemas with the narrowed
     * list.
     */
    private static List<DTOMovie> filterFormatsAllMovie(List<DTOMovie> list, EvrivioApplication app) {
        List<DTOMovie> movies = new ArrayList<>();
        for (DTOMovie movie : list) {
            List<DTOCinema> cinemas = filterFormatsAllCinemas(movie.getCinemas(), app);
            if (cinemas.size() > 0) {
                movie.setCinemas(cinemas);
                movies.add(movie);
            }
        }
        return movies;
    }

    /**
     * A null performance list is treated as empty, so its cinema is dropped whenever this stage
     * runs.
     */
    private static List<DTOPerformance> filterFormats(List<DTOPerformance> list,
                                                      EvrivioApplication app) {
        List<DTOPerformance> performances = new ArrayList<>();
        if (list == null) {
            return performances;
        }
        for (DTOPerformance performance : list) {
            if (movieContainFormat(performance, app)) {
                performances.add(performance);
            }
        }
        return performances;
    }

    /**
     * Passes everything when no format is selected. Otherwise it passes when some selected
     * format's name equals the resource name of a substring found in the tag. Example: a tag
     * containing "imax" with IMAX selected returns true. A null tag never matches a non-empty
     * selection.
     */
    private static boolean movieContainFormat(DTOPerformance performance, EvrivioApplication app) {
        List<FormatItem> formats = app.getFilterFormats();
        if (formats != null && formats.size() != 0) {
            for (FormatItem format : formats) {
                if (performance.getTag() != null) {
                    if (performance.getTag().contains(THREE_D)
                            && format.getFormat().equals(app.getResources().getString(R.string
                            .three_d))) {
                        return true;
                    }
                    if (performance.getTag().contains(IMAX)
                            && format.getFormat().equals(app.getResources().getString(R.string
                            .imax))) {
                        return true;
                    }
                    if (performance.getTag().contains(DBOX)
                            && format.getFormat().equals(app.getResources().getString(R.string
                            .dbox))) {
                        return true;
                    }
                    if (performance.getTag()
                            .contains(HFR) && format.getFormat()
                            .equals(app.getResources().getString(R.string.hfr))) {
                        return true;
                    }
                    if (performance.getTag().contains(ATMOS)
                            && format.getFormat().equals(app.getResources().getString(R.string
                            .atmos))) {
                        return true;
                    }
                    if (performance.getTag().contains(TIFLO)
                            && format.getFormat().equals(app.getResources().getString(R.string
                            .tiflo))) {
                        return true;
                    }
                    // Here "usual" comes from the numeric flags in isPerformanceUsual, not from
                    // the absence of tag substrings as in getFormats, and tiflo has no flag in
                    // that check.
                    if (isPerformanceUsual(performance) && format.getFormat()
                            .equals(app.getResources()
                                    .getString(R.string.usual))) {
                        return true;
                    }
                }
            }
            return false;
        } else {
            return true;
        }
    }

    /**
     * True only when all five numeric format flags are zero.
     */
    private static boolean isPerformanceUsual(DTOPerformance performance) {
        return performance.getIs3d() == 0 && performance.getIsIMax() == 0 && performance.getIsDBox
                () == 0 && performance.getIsHfr() == 0 && performance.getIsAtmos() == 0;
    }

    /**
     * Mirrors the format stage for payment: it overwrites the kept cinemas' performances and drops
     * cinemas left with none.
     */
    private static List<DTOCinema> filterPaymentAllCinemas(List<DTOCinema> list,
                                                           EvrivioApplication app) {
        List<DTOCinema> cinemas = new ArrayList<>();
        for (DTOCinema cinema : list) {
            List<DTOPerformance> performances = filterPayment(cinema.getPerformances(), app);
            if (performances.size() > 0) {
                cinema.setPerformances(performances);
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }

    /**
     * Drops movies with no cinema left after the payment stage and stores the narrowed cinema list
     * on each kept movie.
     */
    private static List<DTOMovie> filterPaymentAllMovie(List<DTOMovie> list, EvrivioApplication app) {
        List<DTOMovie> movies = new ArrayList<>();
        for (DTOMovie movie : list) {
            List<DTOCinema> cinemas = filterPaymentAllCinemas(movie.getCinemas(), app);
            if (cinemas.size() > 0) {
                movie.setCinemas(cinemas);
                movies.add(movie);
            }
        }
        return movies;
    }

    /**
     * Keeps the performances that pass movieContainPayment, in their original order.
     */
    private static List<DTOPerformance> filterPayment(List<DTOPerformance> list,
                                                      EvrivioApplication app) {
        List<DTOPerformance> performances = new ArrayList<>();
        for (DTOPerformance performance : list) {
            if (movieContainPayment(performance, app)) {
                performances.add(performance);
            }
        }
        return performances;
    }

    /**
     * Passes everything when no payment is selected. Otherwise a performance passes only if its
     * tag contains "pushkin" and the selected payment's name equals the Pushkin string resource.
     */
    private static boolean movieContainPayment(DTOPerformance performance, EvrivioApplication app) {
        PaymentItem item = app.getFilterPayment();
        if (item != null) {
            return performance.getTag() != null
                    && performance.getTag().contains("pushkin") && item.getPayment()
                    .equals(app.getResources().getString(R.string.pushkin));
        } else {
            return true;
        }
    }

    /**
     * Keeps cinemas whose id is in the application's cinema selection; the cinema objects are not
     * changed here.
     */
    private static List<DTOCinema> filterCinemas(List<DTOCinema> list, EvrivioApplication app) {
        List<DTOCinema> cinemas = new ArrayList<>();
        for (DTOCinema cinema : list) {
            if (movieContainCinema(cinema, app)) {
                cinemas.add(cinema);
            }
        }
        return cinemas;
    }

    /**
     * Movies with no selected cinema are dropped; the kept movies get the narrowed cinema list.
     */
    private static List<DTOMovie> filterCinemasAllMovie(List<DTOMovie> list, EvrivioApplication app) {
        List<DTOMovie> movies = new ArrayList<>();
        for (DTOMovie movie : list) {
            List<DTOCinema> cinemas = filterCinemas(movie.getCinemas(), app);
            if (cinemas.size() > 0) {
                movie.setCinemas(cinemas);
                movies.add(movie);
            }
        }
        return movies;
    }

    /**
     * An empty or null selection passes every cinema; otherwise ids are compared with ==.
     */
    private static boolean movieContainCinema(DTOCinema cinema, EvrivioApplication app) {
        List<DTOCinema> list = app.getFilterCinemas();
        if (list != null && list.size() != 0) {
            boolean matches = false;
            for (DTOCinema c : list) {
                if (cinema.getCinemaId() == c.getCinemaId()) {
                    matches = true;
                }
            }
            return matches;
        } else {
            return true;
        }
    }

    /**
     * Runs genre, cinema, format, then payment. Each later stage writes narrowed lists into the
     * surviving DTOs, so the input movies are changed: a movie showing at two cinemas, with one of
     * them selected, holds only that one cinema afterwards. Passing the same DTOs through a second
     * time with a wider selection cannot bring back what was removed.
     */
    public static List<DTOMovie> filterMovie(List<DTOMovie> list, EvrivioApplication app) {
        list = filterGenres(list, app);
        list = filterCinemasAllMovie(list, app);
        list = filterFormatsAllMovie(list, app);
        list = filterPaymentAllMovie(list, app);
        return list;
    }

    /**
     * applyCinemaFilter says whether the cinema filter applies. The copy on the false branch is shallow, so the
     * format and payment stages still change the caller's cinema objects.
     */
    public static List<DTOCinema> filterPerformance(List<DTOCinema> list, EvrivioApplication app,
                                                    boolean applyCinemaFilter) {
        List<DTOCinema> cinemas;
        if (applyCinemaFilter) {
            cinemas = filterCinemas(list, app);
        } else {
            cinemas = new ArrayList<>(list);
        }
        // Format runs before payment, and each stage drops the cinemas left with no performance.
        cinemas = filterFormatsAllCinemas(cinemas, app);
        cinemas = filterPaymentAllCinemas(cinemas, app);
        return cinemas;
    }

    /**
     * Returns the first movie with a non-null show id equal to idShow, or null when there is none.
     */
    public static DTOMovie findMoviesByShowId(List<DTOMovie> movies, String idShow) {
        for (DTOMovie movie : movies) {
            if (movie.getIdShow() != null && movie.getIdShow().equals(idShow)) {
                return movie;
            }
        }
        return null;
    }

    /**
     * Groups movies by premiere date after Utils.clearTime, with the TreeMap giving ascending date
     * order. The groups are flattened into a grid with numberOfColumns cells per row. Each date
     * starts with a header followed by numberOfColumns - 1 empty cells so that the header fills a
     * row, and then come that date's movies padded with empty cells.
     */
    public static List<DTOMovie> createSoonSchedule(List<DTOMovie> list, int numberOfColumns) {
        Map<Date, List<DTOMovie>> mapMovies = new TreeMap<>();
        for (DTOMovie movie : list) {
            // A single movie without a premiere date returns the original list unchanged, with no
            // headers or padding.
            if (movie.getPremierDate() == null) {
                return list;
            }
            Date d = Utils.clearTime(movie.getPremierDate());
            List<DTOMovie> listOfEqualsDate = mapMovies.get(d);
            if (listOfEqualsDate == null) {
                listOfEqualsDate = new LinkedList<>();
            }
            listOfEqualsDate.add(movie);
            mapMovies.put(d, listOfEqualsDate);
        }
        List<DTOMovie> results = new ArrayList<>();
        for (Date date : mapMovies.keySet()) {
            List<DTOMovie> listOfEqualsDate = mapMovies.get(date);

            results.add(new DTOMovie(DTOMovie.HEADER, date));

            for (int i = 0; i < numberOfColumns - 1; i++) {
                results.add(new DTOMovie(DTOMovie.EMPTY));
            }

            if (listOfEqualsDate != null) {
                // The padding is numberOfColumns minus the remainder. With 3 columns, 4 movies
                // give a remainder of 1 and 2 empty cells, 6 cells in all. 3 movies give a
                // remainder of 0 and add 3 empty cells.
                int itemsOnLastRow = listOfEqualsDate.size() % numberOfColumns;
                for (int i = 0; i < numberOfColumns - itemsOnLastRow; i++) {
                    listOfEqualsDate.add(new DTOMovie(DTOMovie.EMPTY));
                }
                results.addAll(listOfEqualsDate);
            }
        }

        return results;
    }

    /**
     * True if any performance in any cinema has the premiere flag set to 1; null cinema or
     * performance lists are skipped.
     */
    public static boolean isPremier(DTOMovie movie) {
        if (movie.getCinemas() != null) {
            for (DTOCinema cinema : movie.getCinemas()) {
                if (cinema.getPerformances() != null) {
                    for (DTOPerformance performance : cinema.getPerformances()) {
                        if (performance.getIsPrem() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Uses the numeric Pushkin flag, not the tag substring that getPushkin and the payment filter
     * look for.
     */
    public static boolean isPushkin(DTOMovie movie) {
        if (movie.getCinemas() != null) {
            for (DTOCinema cinema : movie.getCinemas()) {
                if (cinema.getPerformances() != null) {
                    for (DTOPerformance performance : cinema.getPerformances()) {
                        if (performance.getIsPushkins() == 1) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /**
     * Returns a new list of the movies with the art flag equal to 1, keeping their order.
     */
    public static List<DTOMovie> filterArt(List<DTOMovie> list) {
        List<DTOMovie> artMovies = new ArrayList<>();
        for (DTOMovie movie : list) {
            if (movie.getIsArt() == 1) {
                artMovies.add(movie);
            }
        }
        return artMovies;
    }

}
