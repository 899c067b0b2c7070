/*
 * Serves as the process-wide Application. On creation it sets up logging and builds the two server
 * API clients with their service wrappers. It also starts Firebase, analytics and the VK SDK,
 * creates push handling only when Google Play services are available, loads fonts and expires the
 * cached film data. Beyond startup it is a key-value store over several SharedPreferences files,
 * holding the logged-in profile, pending phone numbers, selected city, cached schedules and show
 * details, cinema/genre/format filters, theme, onboarding flag and config. For every filter an
 * empty stored list means "no restriction", and schedule and date keys embed the city state, so
 * each city has its own cache slots.
 */
package com.evrivio.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.multidex.MultiDexApplication;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.firebase.FirebaseApp;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evrivio.android.adapter.model.FormatItem;
import com.evrivio.android.adapter.model.PaymentItem;
import com.evrivio.android.api.ApiFactory;
import com.evrivio.android.api.ApiService;
import com.evrivio.android.api.ApiServiceV3;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTOGenre;
import com.evrivio.android.api.dto.DTOMovieInfo;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.fcm.PushManager;
import com.evrivio.android.fcm.creators.NotificationCreator;
import com.evrivio.android.interfaces.api.IServerApi;
import com.evrivio.android.interfaces.api.IServerApiV3;
import com.evrivio.android.interfaces.api.TokenProvider;
import com.evrivio.android.model.Profile;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.JsonUtil;
import com.evrivio.android.utils.Utils;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;
import com.vk.sdk.VKSdk;
import com.yandex.metrica.YandexMetrica;
import com.yandex.metrica.YandexMetricaConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.List;

public class EvrivioApplication extends MultiDexApplication {

    /**
     * Used both as the name of the preferences file for the profile and pending phone numbers and
     * as the key of the profile JSON inside it.
     */
    private static final String USER_DATA_CLIENT = "NontAIEKtuiiRk7y";

    private static final String USER_DATA_FILTER_CINEMAS = "USER_DATA_FILTER_CINEMAS";
    private static final String USER_DATA_FILTER_GENRES = "USER_DATA_FILTER_GENRES";
    private static final String USER_DATE_FILTER_FORMATS = "USER_DATE_FILTER_FORMATS";

    /**
     * Prefix only; the city state is appended, so each city keeps its own list of dates.
     */
    private static final String USER_DATA_DATES = "USER_DATA_DATES_";
    private static final String USER_DATA_SHOW = "USER_DATA_SHOW";
    private static final String USER_DATA_SCHEDULE = "USER_DATA_SCHEDULE";
    private static final String USER_DATA_SOON_SCHEDULE = "USER_DATA_SOON_SCHEDULE";

    private static final String USER_DATA_THEME = "ND2dSAfk7ybsdgF324sY";
    private static final String USER_DATA_CLIENT_THEME = "NDagaSfiiRk7ybsdgF324sY";

    /**
     * Preferences file for cached schedules, shows, dates and the cinema and genre filters;
     * clearCache wipes this file and nothing else, so config, theme, city and format filters
     * survive it.
     */
    private static final String USER_DATA_CLIENT_FILMS = "NontAIEKUSER_DATA_CLIENT_FILMStuiiRk7y";

    /**
     * Holds the millis from which the cache lifetime is counted; it is read and written only by
     * clearCache.
     */
    private static final String USER_DATA_CLIENT_LAST_CLEAR_DATE =
            "NontAIEKtuiiRk7USER_DATA_CLIENT_LAST_CLEAR_DATEy";

    /**
     * Number of days added to the stored clear date; e.g. stored at noon on the 1st, a checked
     * clearCache after noon on the 9th wipes the cache.
     */
    private static final int CACHE_LIFETIME_DAYS = 8;

    private static final String USER_DATA_CITY = "VUwptbSWNYXouEn4";
    private static final String USER_DATA_CLIENT_CITY =
            "NontAIEKtuiiRk7yUSER_DATA_CLIENT_CITY";

    private static final String CONFIG = "CONFIG";

    private static String ONBOARDING = "ONBOARDING";
    /**
     * Not final because onCreate appends the app version, so the onboarding flag is stored per
     * version and a new version starts from false.
     */
    private static String ONBOARDING_SHOW = "ONBOARDING_SHOW_";

    /**
     * Shared Gson instance used to serialize and parse every JSON value kept in preferences.
     */
    private static Gson GSON = JsonUtil.create();

    private static final String GOOGLE_API = "GOOGLE_API";
    private static final String GOOGLE_API_SHOW_DIALOG = "GOOGLE_API_SHOW_DIALOG";

    private static final String PHONE_FOR_CHANGE = "PHONE_FOR_CHANGE";
    private static final String PHONE_FOR_REGISTRATION = "PHONE_FOR_REGISTRATION";
    private static final String PHONE_FOR_ACCEPT = "PHONE_FOR_ACCEPT";

    /**
     * Created in onCreate only when Play services report success; otherwise it stays null, and
     * every push-related method checks for that.
     */
    private PushManager pushManager;

    private IServerApi api;
    private IServerApiV3 apiV3;

    private ApiService apiService;
    private ApiServiceV3 apiServiceV3;

    /**
     * Returns true only on SUCCESS; on any other result it stores whether the user could resolve
     * the problem, for showGoogleAPIDialog to read later, and returns false so no push manager is
     * made.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability googleAPI = GoogleApiAvailability.getInstance();
        int result = googleAPI.isGooglePlayServicesAvailable(this);
        if (result != ConnectionResult.SUCCESS) {
            setShowGAPIDialog(googleAPI.isUserResolvableError(result));
            return false;
        }
        return true;
    }


    /**
     * Passing null makes saveFilterCinemas store an empty array, i.e. all cinemas; allCinemas is
     * never read because the null check short-circuits first.
     */
    public void clearFilterCinema() {
        saveFilterCinemas(null, null);
    }

    private String formatScheduleSaveDate(Date date) {
        // A null date means the current moment, so callers may omit it to get today's key.
        if (date == null) date = new Date();
        return DateFormatUtil.withHour().format(date);

    }

    private String formatScheduleSoonSaveDate() {
        // The soon key uses today's date in monthFirst format, so a new key is read once that
        // formatted value changes.
        return DateFormatUtil.monthFirst().format(new Date());
    }

    private String createScheduleSaveKey(Date date) {
        // Key is prefix + formatted date + city state, so the same date in two cities gives two
        // separate entries.
        return USER_DATA_SCHEDULE + this.formatScheduleSaveDate(date) + this.getCityState();
    }

    private String createSoonSaveKey() {
        // Unlike the schedule key, the literal "city_state_" sits between the date and the city
        // number.
        return USER_DATA_SOON_SCHEDULE + this.formatScheduleSoonSaveDate() + "city_state_" + this.getCityState();
    }

    /**
     * Cinemas are matched by id; a cinema already in the filter leaves storage untouched. Example:
     * 3 cinemas in allCinemas and 2 in the filter, adding the third makes sizes equal, so
     * saveFilterCinemas stores an empty array, meaning all.
     */
    public void addFilterCinema(DTOCinema dtoCinema, List<DTOCinema> allCinemas) {
        List<DTOCinema> cinemas = getFilterCinemas();
        if (cinemas == null) cinemas = new ArrayList<>();
        for (DTOCinema d : cinemas) {
            if (d.getCinemaId() == dtoCinema.getCinemaId()) return;
        }
        cinemas.add(dtoCinema);
        saveFilterCinemas(cinemas, allCinemas);
    }

    /**
     * Cinemas are matched here by getNameItem. If the filter is empty (all selected), the result
     * is every cinema except the removed one. Example: all = A, B, C with an empty filter,
     * removing B stores [A, C].
     */
    public void removeFilterCinema(DTOCinema dtoCinema, List<DTOCinema> allCinemas) {
        List<DTOCinema> cinemas = getFilterCinemas();
        DTOCinema c = null;
        if (cinemas != null && cinemas.size() != 0) {
            for (DTOCinema d : cinemas) {
                if (d.getNameItem().equals(dtoCinema.getNameItem())) {
                    c = d;
                    break;
                }
            }
            if (c != null) {
                // If this removes the only remaining cinema the list becomes empty, which
                // saveFilterCinemas stores as "all".
                cinemas.remove(c);
            }
        } else {
            // фильтры не заданы - надо их сперва задать
            cinemas = new ArrayList<>();
            for (DTOCinema d : allCinemas) {
                if (!d.getNameItem().equals(dtoCinema.getNameItem())) {
                    cinemas.add(d);
                }
            }
        }

        saveFilterCinemas(cinemas, allCinemas);
    }

    public void saveFilterCinemas(List<DTOCinema> dtoCinemas, List<DTOCinema> allCinemas) {
        // The size comparison counts items only and does not compare contents; allCinemas must be
        // non-null whenever dtoCinemas is non-null.
        if (dtoCinemas == null || allCinemas.size() == dtoCinemas.size() || dtoCinemas.size() == 0) {
            // выбраны все кинотеатры в списке или вообще ничего? значит выбраны просто ВСЕ
            dtoCinemas = new ArrayList<>(); // очищаем список
        }
        DTOCinema[] cinemas = dtoCinemas.toArray(new DTOCinema[dtoCinemas.size()]);
        // Stored as a JSON array via apply(), which writes asynchronously, so a read right after
        // sees the in-memory value at once.
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(USER_DATA_FILTER_CINEMAS, GSON.toJson(cinemas)).apply();
    }

    /**
     * Returns a new mutable ArrayList; null if nothing was ever saved or parsing failed, and an
     * empty list when "all" was saved, so callers must handle both.
     */
    public List<DTOCinema> getFilterCinemas() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        DTOCinema[] cinemas = null;
        try {
            // Gson returns null for the empty-string default, which leads to the null return
            // below.
            cinemas = GSON.fromJson(sharedPreferences.getString(USER_DATA_FILTER_CINEMAS, ""), DTOCinema[].class);
        } catch (Exception e) {
            Logger.e(e, "getFilterCinemas");
        }
        if (cinemas != null) {
            return new ArrayList<>(Arrays.asList(cinemas));
        }
        return null;
    }

    /**
     * With checkDate false the film cache is wiped at once. With true it is wiped only after
     * CACHE_LIFETIME_DAYS past the stored date, and clear() also removes that date. The next
     * checked call then finds no date, uses now as the default and stores it, which starts a fresh
     * window.
     */
    public void clearCache(boolean checkDate) {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);

        if (checkDate) {
            Calendar today = Calendar.getInstance();

            long saveDate = sharedPreferences.getLong(USER_DATA_CLIENT_LAST_CLEAR_DATE,
                    (new Date()).getTime());
            Calendar savedDatePlus = Calendar.getInstance();
            savedDatePlus.setTimeInMillis(saveDate);
            savedDatePlus.add(Calendar.DATE, CACHE_LIFETIME_DAYS);

            if (today.after(savedDatePlus)) {
                sharedPreferences.edit().clear().apply();
            } else {
                //если срок не истёк - то сохраняем старую дату
                sharedPreferences.edit().putLong(USER_DATA_CLIENT_LAST_CLEAR_DATE, saveDate).apply();
            }
        } else {
            sharedPreferences.edit().clear().apply();
        }
    }

    /**
     * Builds a JSON string by concatenation from the saved profile token, the order id, a fixed
     * client name and the app version; it requires a saved profile, since getCurrClient returns
     * null otherwise and the getToken call would throw.
     */
    public String getCodeData(String orderId) {

        String version = Utils.getAppVersion(this);

        return "{\"token\":\"" + getCurrClient().getToken() + "\",\"idorder\":\"" + orderId
                + "\",\"client\":\"Android\""
                + ",\"version\":\"" + version + "\"}";
    }

    /**
     * Writes the bitmap as PNG into cache/images/image.png, replacing any previous image, and
     * returns a content URI for it through FileProvider. The authority must match a FileProvider
     * declared for the app. On IOException the trace is printed and the URI is still returned for
     * whatever file is there.
     */
    public Uri getImageUri(Bitmap inImage) {
        try {
            File mFolder = new File(getCacheDir(), "images");
            if (!mFolder.exists()) mFolder.mkdirs();
            //noinspection SpellCheckingInspection
            FileOutputStream fos = new FileOutputStream(mFolder + "/image.png");
            // PNG is lossless, so the quality value 100 has no effect on the output.
            inImage.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.close();
        }
        catch (IOException e) {
            e.printStackTrace();
        }

        File mFolder = new File(getCacheDir(), "images");
        return FileProvider.getUriForFile(this,
                "com.evrivio.android.fileprovider", new File(mFolder, "image.png"));
    }

    public void saveClient(Profile profile) {
        // A null profile is ignored and the stored profile remains.
        if (profile != null) {
            getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE).edit()
                    .putString(USER_DATA_CLIENT, GSON.toJson(profile)).apply();
        }
    }

    public PushManager getPushManager() {
        return pushManager;
    }

    public String getPushToken() {
        // Empty string rather than null when push handling was not created.
        return pushManager == null ? "" : pushManager.getPushToken();
    }

    /**
     * Shared typefaces set once in onCreate through initFonts; they are null until then.
     */
    public static Typeface robotoBold, robotoLight, robotoMedium, robotoRegular;

    private void initFonts() {
        robotoBold = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Bold_0.ttf");
        robotoLight = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light_0.ttf");
        robotoMedium = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Medium_0.ttf");
        robotoRegular = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Regular_0.ttf");
    }

    public void refreshToken(String token) {
        // No-op without Play services, since pushManager then is null.
        if (pushManager == null) {
            return;
        }
        pushManager.refreshToken(token);
    }

    public void sendPushToken() {
        if (pushManager == null) {
            return;
        }
        pushManager.sendTokenToServer(true);
    }

    /**
     * Blanks the profile string instead of removing the key; getCurrClient then parses "" to null,
     * so isAuthorized turns false. The phone-number keys in the same file are kept.
     */
    public void deleteCurrClient(boolean withPushToken) {
        getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE).edit().putString(USER_DATA_CLIENT, "")
                .apply();
        if (withPushToken) {
            if (pushManager != null) {
                pushManager.deleteSendedToken();
            }
        }
    }

    /**
     * Parses the JSON on every call, so each call returns a new Profile; null when unset, blank or
     * unparsable.
     */
    public Profile getCurrClient() {
        SharedPreferences sharedPreferences = getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE);
        Profile client = null;
        try {
            client = GSON.fromJson(sharedPreferences.getString(USER_DATA_CLIENT, ""), Profile.class);
        } catch (Exception e) {
            Logger.e(e, "getCurrClient");
        }
        return client;
    }

    /**
     * The city state also forms part of the schedule, soon and date keys, so after this call reads
     * go to that city's cache entries.
     */
    public void saveCityState(int state) {
        getSharedPreferences(USER_DATA_CLIENT_CITY, Context.MODE_PRIVATE).edit()
                .putInt(USER_DATA_CITY, state).apply();
        // при смене города сбрасываем фильтр по кинотеатрам
        clearFilterCinema();
    }

    /**
     * Keyed by prefix + id; getShow builds the same key from a String, e.g. id 42 and "42" both
     * give USER_DATA_SHOW42.
     */
    public void saveShow(int id, DTOMovieInfo dtoMovie) {
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(USER_DATA_SHOW + id, GSON.toJson(dtoMovie))
                .apply();
    }

    public DTOMovieInfo getShow(String movieId) {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        DTOMovieInfo show = null;
        try {
            show = GSON.fromJson(sharedPreferences.getString(USER_DATA_SHOW + movieId, "")
                    , DTOMovieInfo.class);
        } catch (Exception e) {
            Logger.e(e, "getShow");
        }
        return show;
    }

    /**
     * Save and read must use the same date (formatted by withHour) and the same city to hit the
     * same entry.
     */
    public void saveSchedule(Date date, DTOMovies dtoMovies) {
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(this.createScheduleSaveKey(date), GSON.toJson(dtoMovies)).apply();
    }

    /**
     * Returns null when no entry exists for this date and city, or when parsing failed.
     */
    public DTOMovies getSchedule(Date date) {
        DTOMovies dtoMovies = null;
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        try {
            dtoMovies = GSON.fromJson(sharedPreferences.getString(this.createScheduleSaveKey(date), ""),
                    DTOMovies.class);
        } catch (Exception e) {
            Logger.e(e, "getSchedule");
        }
        return dtoMovies;
    }

    public void saveSoonSchedule(DTOMovies dtoMovies) {
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(this.createSoonSaveKey(), GSON.toJson(dtoMovies)).apply();
    }

    public DTOMovies getSoonSchedule() {
        DTOMovies dtoMovies = null;
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        try {
            dtoMovies = GSON.fromJson(sharedPreferences.getString(this.createSoonSaveKey(), ""),
                    DTOMovies.class);
        } catch (Exception e) {
            Logger.e(e, "getSoonSchedule");
        }
        return dtoMovies;
    }

    /**
     * Authorized means a profile is stored and its token is non-null; the token itself is not
     * checked with the server.
     */
    public boolean isAuthorized() {
        Profile currClient = getCurrClient();
        return currClient != null && currClient.getToken() != null;
    }

    /**
     * Kept in its own file, so clearCache does not remove the config.
     */
    public void saveConfig(DTOConfig config) {
        getSharedPreferences(CONFIG, Context.MODE_PRIVATE).edit()
                .putString(CONFIG, GSON.toJson(config)).apply();
    }

    public DTOConfig getConfig() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        DTOConfig dtoConfig = null;
        try {
            dtoConfig = GSON.fromJson(sharedPreferences.getString(CONFIG, ""), DTOConfig.class);
        } catch (Exception e) {
            Logger.e(e, "getConfig");
        }
        return dtoConfig;
    }

    public boolean getIsWhiteTheme() {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT_THEME, Context.MODE_PRIVATE);
        // Defaults to false when the theme was never saved.
        return sharedPreferences.getBoolean(USER_DATA_THEME, false);
    }

    public void setIsWhiteTheme(boolean isWhite) {
        getSharedPreferences(USER_DATA_CLIENT_THEME, Context.MODE_PRIVATE).edit()
                .putBoolean(USER_DATA_THEME, isWhite)
                .apply();
    }

    /**
     * Dates are stored per city; returns null when the current city has no entry or parsing
     * failed.
     */
    @Nullable
    public List<Date> getDates() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        List<Date> dtoDates = null;
        try {
            // For the Collection type Gson builds an ArrayList, which is why the result can be
            // assigned to a List.
            dtoDates = GSON.fromJson(sharedPreferences.getString(USER_DATA_DATES
                    + this.getCityState(), ""), new TypeToken<Collection<Date>>(){}.getType());
        } catch (Exception e) {
            Logger.e(e, "getDates");
        }
        return dtoDates;
    }

    public void setDates(List<Date> dates) {
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(USER_DATA_DATES + this.getCityState(), GSON.toJson(dates)).apply();
    }

    /**
     * Format filters live in their own file, so clearCache keeps them. A parse error here is not
     * caught inside the method and reaches the caller.
     */
    public List<FormatItem> getFilterFormats() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATE_FILTER_FORMATS, Context.MODE_PRIVATE);
        FormatItem[] formats = GSON.fromJson(sharedPreferences.getString(USER_DATE_FILTER_FORMATS, ""), FormatItem[].class);
        if (formats != null) {
            return new ArrayList<>(Arrays.asList(formats));
        }
        return null;
    }

    public void saveFilterFormats(List<FormatItem> list, List<FormatItem> allFormats) {
        // Same rule as the cinema filter: null, empty, or the same size as allFormats is stored as
        // an empty array, meaning all formats.
        if (list == null || allFormats.size() == list.size() || list.size() == 0) // выбраны все форматы в списке или вообще ничего? значит выбраны просто ВСЕ
            list = new ArrayList<>(); // очищаем список
        FormatItem[] formats = list.toArray(new FormatItem[list.size()]);
        getSharedPreferences(USER_DATE_FILTER_FORMATS, Context.MODE_PRIVATE).edit()
                .putString(USER_DATE_FILTER_FORMATS, GSON.toJson(formats)).apply();
    }

    /**
     * Formats are matched by getNameItem; a duplicate leaves storage unchanged, and adding the
     * last missing one collapses the filter to "all".
     */
    public void addFilterFormat(FormatItem formatItem, List<FormatItem> allFormats) {
        List<FormatItem> formats = getFilterFormats();
        if (formats == null) {
            formats = new ArrayList<>();
        }
        for (FormatItem d : formats) {
            if (d.getNameItem().equals(formatItem.getNameItem())) {
                return;
            }
        }
        formats.add(formatItem);
        saveFilterFormats(formats, allFormats);
    }

    /**
     * If the filter is empty (all selected), it is first expanded to every format but the removed
     * one; otherwise the first format with the same name is dropped.
     */
    public void removeFilterFormat(FormatItem formatItem, List<FormatItem> allFormats) {
        List<FormatItem> formats = getFilterFormats();
        FormatItem c = null;
        if (formats != null && formats.size() != 0) {
            for (FormatItem d : formats) {
                if (d.getNameItem().equals(formatItem.getNameItem())) {
                    c = d;
                    break;
                }
            }
            if (c != null) {
                formats.remove(c);
            }
        } else {
            // фильтры не заданы - надо их сперва задать
            formats = new ArrayList<>();
            for (FormatItem d : allFormats) {
                if (!d.getNameItem().equals(formatItem.getNameItem())) {
                    formats.add(d);
                }
            }
        }
        saveFilterFormats(formats, allFormats);
    }

    public List<DTOGenre> getFilterGenres() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE);
        DTOGenre[] genres = null;
        try {
            genres = GSON.fromJson(sharedPreferences.getString(USER_DATA_FILTER_GENRES, ""), DTOGenre[].class);
        } catch (Exception e) {
            Logger.e(e, "getFilterGenres");
        }
        if (genres != null) {
            return new ArrayList<>(Arrays.asList(genres));
        }
        return null;
    }

    /**
     * Same rule as the other filters: an all-or-nothing selection is stored as an empty array.
     */
    public void saveFilterGenres(List<DTOGenre> list, List<DTOGenre> allGenres) {
        if (list == null || allGenres.size() == list.size() || list.size() == 0) // выбраны все жанры в списке или вообще ничего? значит выбраны просто ВСЕ
            list = new ArrayList<>(); // очищаем список
        DTOGenre[] genres = list.toArray(new DTOGenre[list.size()]);
        getSharedPreferences(USER_DATA_CLIENT_FILMS, Context.MODE_PRIVATE).edit()
                .putString(USER_DATA_FILTER_GENRES, GSON.toJson(genres)).apply();
    }

    /**
     * Genres are matched here by getGenreName; an existing genre with that name leaves storage
     * unchanged.
     */
    public void addFilterGenre(DTOGenre genreItem, List<DTOGenre> allGenres) {
        List<DTOGenre> genres = getFilterGenres();
        if (genres == null) {
            genres = new ArrayList<>();
        }
        for (DTOGenre d : genres) {
            if (d.getGenreName().equals(genreItem.getGenreName())) {
                return;
            }
        }
        genres.add(genreItem);
        saveFilterGenres(genres, allGenres);
    }

    /**
     * Genres are matched here by getNameItem; an empty filter expands to all genres except the
     * removed one before saving.
     */
    public void removeFilterGenre(DTOGenre genreItem, List<DTOGenre> allGenres) {
        List<DTOGenre> genres = getFilterGenres();
        DTOGenre c = null;
        if (genres != null && genres.size() != 0) {
            for (DTOGenre d : genres) {
                if (d.getNameItem().equals(genreItem.getNameItem())) {
                    c = d;
                    break;
                }
            }
            if (c != null) {
                genres.remove(c);
            }
        } else {
            // фильтры не заданы - надо их сперва задать
            genres = new ArrayList<>();
            for (DTOGenre d : allGenres) {
                if (!d.getNameItem().equals(genreItem.getNameItem())) {
                    genres.add(d);
                }
            }
        }
        saveFilterGenres(genres, allGenres);
    }

    public int getCityState() {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT_CITY, Context.MODE_PRIVATE);
        // Returns Const.CITY_UNDEFINED until a city has been saved, and that value also goes into
        // the cache keys.
        return sharedPreferences.getInt(USER_DATA_CITY, Const.CITY_UNDEFINED);
    }

    /**
     * Phone numbers awaiting change are kept per action string, so different actions do not
     * overwrite each other.
     */
    public void savePhoneForChange(String phone, String action) {
        getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE).edit()
                .putString(PHONE_FOR_CHANGE + action, phone).apply();
    }

    public String getPhoneForChange(String action) {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE);
        // Null when no phone was saved for this action.
        return sharedPreferences.getString(PHONE_FOR_CHANGE + action, null);
    }

    /**
     * Phone awaiting acceptance; a single value that the next save replaces.
     */
    public void savePhoneForAccept(String phone) {
        getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE).edit()
                .putString(PHONE_FOR_ACCEPT, phone).apply();
    }

    public String getPhoneForAccept() {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PHONE_FOR_ACCEPT, null);
    }

    /**
     * Phone used during registration; a single value that the next save replaces.
     */
    public void savePhoneForRegistration(String phone) {
        getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE).edit()
                .putString(PHONE_FOR_REGISTRATION, phone).apply();
    }

    public String getPhoneForRegistration() {
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(USER_DATA_CLIENT, Context.MODE_PRIVATE);
        return sharedPreferences.getString(PHONE_FOR_REGISTRATION, null);
    }

    // ONNBOARDING

    public Boolean getOnboardint() {
        // Reads the version-specific key built in onCreate, so it returns false on the first run
        // of each app version.
        SharedPreferences sharedPreferences = this
                .getSharedPreferences(ONBOARDING, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(ONBOARDING_SHOW, false);
    }

    /**
     * Marks onboarding as done for the current app version only.
     */
    public void saveOnboarding() {
        getSharedPreferences(ONBOARDING, Context.MODE_PRIVATE).edit()
                .putBoolean(ONBOARDING_SHOW, true)
                .apply();
    }

    /**
     * Kept in memory only, so it resets to false whenever the process restarts.
     */
    private Boolean onboardingShow = Boolean.FALSE;

    public boolean isOnboardingShow() {
        return onboardingShow;
    }

    public void setOnboardingShow(boolean onboardingShow) {
        this.onboardingShow = onboardingShow;
    }

    public ApiService getApiService() {
        return apiService;
    }

    public ApiServiceV3 getApiServiceV3() {
        return apiServiceV3;
    }

    public IServerApi getApi() {
        return api;
    }

    public IServerApiV3 getApiV3() {
        return apiV3;
    }

    /**
     * Order matters: the logger is set up first so API creation failures can be logged. Those
     * failures are rethrown as RuntimeException and stop application startup.
     */
    @Override
    public void onCreate() {
        super.onCreate();

        FormatStrategy format = PrettyFormatStrategy.newBuilder()
                .tag("KINO-MIR")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(format));

        try {
            // The token provider reads the stored profile on each call, so login and logout take
            // effect without rebuilding the API client.
            api = ApiFactory.create(this, new TokenProvider() {
                @Override public String getUserToken() {
                    Profile currClient = getCurrClient();
                    return currClient != null ? currClient.getToken() : null;
                }
            });

            apiService = new ApiService(api);
        } catch (Exception e) {
                Logger.e(e, "Create API error");
                throw new RuntimeException(e);
        }

        //создаем подключение к api версии 3
        try {
            // The version-3 client gets its own token provider with the same lookup, so both
            // clients always use the current profile.
            apiV3 = ApiFactory.createV3(this, new TokenProvider() {
                        @Override public String getUserToken() {
                            Profile currClient = getCurrClient();
                            return currClient != null ? currClient.getToken() : null;
                        }
                    });

            apiServiceV3 = new ApiServiceV3(apiV3);
        } catch (Exception e) {
            Logger.e(e, "Create API error");
            throw new RuntimeException(e);
        }

        // Firebase is set up before the push manager below, which is created only after the Play
        // services check.
        FirebaseApp.initializeApp(this);
        YandexMetricaConfig config = YandexMetricaConfig
                .newConfigBuilder("00000000-0000-0000-0000-000000000000").build();
        YandexMetrica.activate(getApplicationContext(), config);
        YandexMetrica.enableActivityAutoTracking(this);

        VKSdk.initialize(this);

        // Without Play services pushManager stays null, and the push-related methods above become
        // no-ops.
        if (checkPlayServices()) {
            pushManager = new PushManager(this);
            NotificationCreator.getNotificationManager(this);
        }

        initFonts();
        // Runs on each launch, so a stale film cache is dropped at startup.
        clearCache(true);

        // Application.onCreate runs once per process, so the version is appended once and the key
        // becomes the prefix followed by the current app version.
        ONBOARDING_SHOW = ONBOARDING_SHOW + Utils.getAppVersion(this);
    }

    /**
     * Payment filter is held in memory only and is lost when the process ends.
     */
    private PaymentItem payment = null;

    public PaymentItem getFilterPayment() {
        return payment;
    }

    public void saveFilterPayment(PaymentItem item) {
        payment = item;
    }

    /**
     * Written only from checkPlayServices when Play services are not available.
     */
    private void setShowGAPIDialog(boolean dialog) {
        getSharedPreferences(GOOGLE_API, Context.MODE_PRIVATE).edit()
                .putBoolean(GOOGLE_API_SHOW_DIALOG, dialog).apply();
    }

    /**
     * Defaults to false when Play services were never reported as unavailable.
     */
    public boolean showGoogleAPIDialog() {
        SharedPreferences sharedPreferences = this.getSharedPreferences(GOOGLE_API, Context.MODE_PRIVATE);
        return sharedPreferences.getBoolean(GOOGLE_API_SHOW_DIALOG, false);
    }
}
