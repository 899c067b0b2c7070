/*
 * Shows the performances of one show for a chosen date and lets the user pick another available
 * date from a wheel or switch between grouping by cinema and sorting by time. init reads the
 * arguments in onCreate. onResume calls initDate, which uses the show from the arguments if its
 * date is today or later and otherwise shows placeholder rows. Two requests feed the screen:
 * requestAllAvailableDates fills allDates and the wheel through initDates, and requestGetSchedule
 * loads performances that initPerformance and updateValues turn into the header views and list
 * rows. onPause saves the list scroll position and the pause time, which initDate uses to decide
 * whether to reload.
 */
package com.evrivio.android.performances;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTODateList;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovieInfo;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.api.dto.DTOUpMessage;
import com.evrivio.android.databinding.ScreenPerformancesBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.model.Profile;
import com.evrivio.android.places.PlacesFragment;
import com.evrivio.android.show.MovieInfoFragment;
import com.evrivio.android.utils.CinemaUtils;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.ImageLoader;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class PerformancesFragment extends EvrivioFragment implements IPreloader {

    private String idShow;
    /**
     * Read from the arguments in init and unboxed in onViewCreated; it decides whether tapping the
     * title goes back or opens the movie info screen.
     */
    private Boolean isBackPerformances;

    ScreenPerformancesBinding binding;
    /**
     * Date whose schedule is shown. It comes from the show's own date, the deep-link date, the
     * first available date or the confirmed wheel position.
     */
    private Date currentDate;
    /**
     * Deep-link date text from the arguments, parsed with DateFormatUtil.deepLinkDate.
     * choiceCurrentDate sets it to null, and from then on the labels show the wheel's own text
     * instead of this date.
     */
    private String date;
    /**
     * Available dates from the server, in the same order as the wheel entries, so a wheel position
     * indexes directly into this list.
     */
    private List<Date> allDates;

    private PerformancesAdapter adapter;
    private DTOMovie show;
    /**
     * True gives rows grouped by cinema with sticky headers; false gives one list sorted by time.
     */
    private boolean sortByCinema = true;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Scroll state saved in onPause and restored when the list is rebuilt. Fresh schedule data
     * resets it to null, so a new schedule starts at the top.
     */
    private Parcelable stateLinearLayout;
    private String hallId;
    private String buildingId;
    /**
     * Passed to the adapter. initDate sets it false when a reload starts, and it becomes true once
     * schedule data arrives.
     */
    private boolean isNewestData = false;
    /**
     * Null until the first pause. initDate compares it with the current time to decide whether to
     * reload.
     */
    private Date timePause = null;
    private String regionId;
    /**
     * Wheel position saved when the wheel opens, so closing without confirming can put it back.
     */
    private int previousDatePosition;
    /**
     * Makes the first-available-date warning appear at most once per fragment instance.
     */
    private boolean isShowDialog = false;

    /**
     * Toggles the layout and rebuilds the rows from the show already loaded, without a new
     * request.
     */
    private void changeTypeSort() {
        sortByCinema = !sortByCinema;
        if (sortByCinema) {
            binding.typeSort.setText(R.string.sort_by_cinema);
        } else {
            binding.typeSort.setText(R.string.sort_by_time);
        }
        updateValues(false);
    }

    /**
     * Confirms the wheel choice. Setting date to null makes later labels use the wheel text. The
     * chosen position indexes allDates: position 2 selects allDates.get(2), and that date's
     * schedule is requested.
     */
    private void choiceCurrentDate() {
        date = null;

        binding.wheelDatePicker.setVisibility(View.GONE);
        binding.clickableArea.setVisibility(View.GONE);
        binding.topBar.availableDates.setVisibility(View.GONE);
        binding.topBar.triangleDates.setVisibility(View.VISIBLE);
        String currentSelectionDate = binding.wheelDatePicker.getData().get(binding.wheelDatePicker.getCurrentItemPosition());
        binding.topBar.choiceDate.setText(currentSelectionDate);
        binding.topBar.choiceDate.setOnClickListener(v -> openDateWheel());

        currentDate = allDates.get(binding.wheelDatePicker.getCurrentItemPosition());
        binding.datePerformances.setText(DateFormatUtil.dayWithFullMonthAndDay().format(currentDate));
        requestGetSchedule(currentDate);
    }

    /**
     * Dismisses the wheel without confirming. Resetting to previousDatePosition discards any
     * scrolling that was not confirmed. onPause also calls this, so the wheel never stays open
     * across a pause.
     */
    private void closeDateWheel(){
        binding.wheelDatePicker.setVisibility(View.GONE);
        binding.clickableArea.setVisibility(View.GONE);
        binding.topBar.availableDates.setVisibility(View.GONE);
        binding.topBar.triangleDates.setVisibility(View.VISIBLE);
        binding.wheelDatePicker.setSelectedItemPosition(previousDatePosition, false);
        String currentSelectionDate;

        // Without a deep-link date the label is the wheel text; with one it is currentDate
        // formatted, or empty if currentDate is null.
        if (date == null)
            currentSelectionDate = binding.wheelDatePicker.getData().get(binding.wheelDatePicker.getCurrentItemPosition());
        else
            currentSelectionDate = currentDate != null? Utils.formatDate(currentDate) : "";

        binding.topBar.choiceDate.setText(currentSelectionDate);
        binding.topBar.choiceDate.setOnClickListener(v -> openDateWheel());
    }

    /**
     * Called by the adapter with a cinema id. It uses the cached config if there is one; otherwise
     * it fetches the config and shows the discount message when it arrives.
     */
    private void configInit(Integer cinemaId){
        DTOConfig config = getApp().getConfig();
        if (config != null){
            showDiscount(config.getMessages(), cinemaId);
        }else{
            requestConfig(cinemaId);
        }
    }

    /**
     * Region sent with requests. With neither region nor building it falls back to the app's city
     * state; with a building but no region it returns null; with a region it returns that region.
     */
    private String getIdRegion(){
        if (regionId == null && buildingId == null)
            return  String.valueOf(getApp().getCityState());

        if (regionId == null)
            return  null;

        if (regionId != null)
            return  regionId;

        return String.valueOf(getApp().getCityState());
    }

    /**
     * Argument keys match the ones set in newInstance. Without SHOW_ID the screen switches to the
     * movie list instead.
     */
    private void init(){
        if (getArguments() != null) {
            show = getArguments().getParcelable("SHOW_SHORT");
            hallId = getArguments().getString("HALL_ID");
            idShow = getArguments().getString("SHOW_ID");
            buildingId = getArguments().getString("BUILDING_ID");
            date = getArguments().getString("DATE");
            regionId = getArguments().getString("REGION_ID");
            isBackPerformances = getArguments().getBoolean("IS_BACK_PERFORMANCES");
            if (idShow == null){
                getEvrivioActivity().changeFragment(FragmentType.MOVIES, false);
            }
        }
    }

    /**
     * Chooses the date and first content on each resume; a show date before today counts as
     * unusable.
     */
    private void initDate(){
        Date currentPerformanceDate = MovieUtils.getDatePerformance(show);

        if (currentPerformanceDate != null && !currentPerformanceDate.before(Utils.getToday())){
        currentDate = currentPerformanceDate;
        binding.datePerformances.setText(DateFormatUtil.dayWithFullMonthAndDay().format(currentDate));
        binding.datePerformances.setVisibility(View.VISIBLE);

        // Renders the show's existing cinemas straight away, before any reload finishes.
        updateValues(false);

            // Reloads only on the first resume or after a pause longer than 15 minutes. For
            // example, a pause of 10 minutes keeps the current rows, and a pause of 20 minutes
            // requests the schedule again.
            if (timePause == null || Utils.getDiffInMinutes(timePause, new Date()) > 15){
                isNewestData = false;
                requestGetSchedule(currentDate);
            }
        } else {
            binding.datePerformances.setVisibility(View.INVISIBLE);
            // Placeholder rows with their click handlers removed stand in until the available
            // dates and schedule arrive.
            updateValues(true);
        }

        // The cached date list is reused only when it is non-empty and
        // Utils.containsDateBeforeToday returns false; in every other case it is reloaded.
        if (allDates == null || allDates.size() == 0 || Utils.containsDateBeforeToday(allDates)){
            requestAllAvailableDates();
        } else {
            initDates();
        }
    }

    /**
     * Fills the wheel and the top bar from allDates. It also requests the schedule when initDate
     * did not already do so.
     */
    private void initDates(){
        if (allDates != null && allDates.size() > 0){
            binding.wheelDatePicker.setData(Utils.formatDates(allDates));

            int position = 0;
            // Finds the entry equal to currentDate; if none matches, position stays 0 and the
            // wheel shows the first available date.
            for (int i = 0; i < allDates.size(); i++){
                if (currentDate.equals(allDates.get(i))) position = i;
            }

            binding.wheelDatePicker.setSelectedItemPosition(position, false);
            binding.topBar.choiceDate.setText(Utils.formatDates(allDates).get(position));


            // A deep-link date overrides the wheel label with its own formatted value.
            if (date != null)
                binding.topBar.choiceDate.setText(Utils.formatDate(currentDate));

            binding.chooseAnotherDay.setVisibility(View.VISIBLE);

            binding.topBar.choiceDate.setClickable(true);

            binding.topBar.choiceDate.setVisibility(View.VISIBLE);
            binding.topBar.triangleDates.setVisibility(View.VISIBLE);

            if (currentDate != null) {
                binding.datePerformances.setText(DateFormatUtil.dayWithFullMonthAndDay().format(currentDate));
                binding.datePerformances.setVisibility(View.VISIBLE);

            } else {
                binding.datePerformances.setVisibility(View.GONE);
            }

            // Warns once when even the earliest available date is after today, and only when no
            // deep-link date was given.
            if (Utils.clearTime(allDates.get(0)).after(Utils.clearTime(new Date())) && !isShowDialog && date == null) {
                isShowDialog = true;
                new InfoDialog(getContext(), R.string.warning, R.string.show_first_available_date, null).show();
            }

            ObjectAnimator fadeChooseAnotherDay = ObjectAnimator.ofFloat(binding.chooseAnotherDay, "alpha", 0f, 1f);
            fadeChooseAnotherDay.setDuration(300);
            fadeChooseAnotherDay.start();

            ObjectAnimator fadeChoiceDate = ObjectAnimator.ofFloat(binding.topBar.choiceDate, "alpha", 0f, 1f);
            fadeChoiceDate.setDuration(300);
            fadeChoiceDate.start();

            binding.datePerformances.setText(DateFormatUtil.dayWithFullMonthAndDay().format(currentDate));

            // Same test as in initDate: the schedule is requested here only when initDate skipped
            // it because the show's date was missing or in the past.
            Date currentPerformanceDate = MovieUtils.getDatePerformance(show);
            if (currentPerformanceDate == null || currentPerformanceDate.before(Utils.getToday()))
                requestGetSchedule(currentDate);
        }
    }

    /**
     * Replaces show with the matching entry from the response. If the response has no such show,
     * show becomes null and the views fall back to placeholder backgrounds.
     */
    private void initPerformance(DTOMovies allFilms) {
        show = allFilms.getShowById(idShow);
        initViews();
        updateValues(false);
    }

    /**
     * Fills the header from show. A null show only swaps in placeholder backgrounds and leaves the
     * text fields unchanged.
     */
    private void initViews(){
        if (show == null){
            binding.nameMovieBack.setBackgroundResource(R.drawable.background_item_single);
            binding.genres.setBackgroundResource(R.drawable.background_item_single);
        }else{
            binding.nameMovieBack.setBackgroundResource(0);
            binding.genres.setBackgroundResource(0);

            String url = "https://static.cinema-site.example/".concat("posters/").concat(idShow).concat("_b.jpg");

            // The logo appears only after the poster load callback runs.
            ImageLoader.load(url, binding.poster, binding.progressBar, () -> {
                if (binding.logoEvrivio != null)
                    binding.logoEvrivio.setVisibility(View.VISIBLE);
            }, getContext());

        binding.contentAgeLimit.setText(String.valueOf(show.getAgeLimit()).concat("+"));
        binding.nameMovieBack.setText(show.getMovieName());
        binding.genres.setText(show.getGenreName());
            // Extra details come from the app's cache. When they are missing, the production,
            // duration and until rows are hidden as a group.
            DTOMovieInfo info = getApp().getShow(idShow);

            if (info != null){
                binding.contentProduction.setText(info.getCreator());
                binding.contentDuration.setText(getResources()
                        .getString(R.string.minutes, info.getDurationFormatted()));
                binding.contentUntil.setText(DateFormatUtil.dayWithFullMonth().format(info.getDateLastDisplay()));
            }

            binding.titleProduction.setVisibility(info != null ? View.VISIBLE : View.GONE);
            binding.contentProduction.setVisibility(info != null ? View.VISIBLE : View.GONE);

            binding.titleDuration.setVisibility(info != null ? View.VISIBLE : View.GONE);
            binding.contentDuration.setVisibility(info != null ? View.VISIBLE : View.GONE);

            binding.titleUntil.setVisibility(info != null ? View.VISIBLE : View.GONE);
            binding.contentUntil.setVisibility(info != null ? View.VISIBLE : View.GONE);

        }
    }

    /**
     * Returns true only when every link of the profile chain is non-null and the split place
     * equals 1; this flag goes into the schedule request.
     */
    private boolean isNeedSplit() {
        Profile currentProfile = getApp().getCurrClient();
        return currentProfile != null
                && currentProfile.getClient() != null
                && currentProfile.getClient().getCardDescription() != null
                && currentProfile.getClient().getCardDescription().getSplitPlace() != null
                && currentProfile.getClient().getCardDescription().getSplitPlace() == 1;
    }

    /**
     * Create new PerformancesFragment with in param show_id
     */
    public static PerformancesFragment newInstance(String show_id, String build, String reg, String dat, String hall, Boolean isSession, Boolean isBackPerformances) {
        // The keys written here are the ones init reads back.
        PerformancesFragment fragment = new PerformancesFragment();
        Bundle arg = new Bundle();
        arg.putString("SHOW_ID", show_id);
        arg.putString("BUILDING_ID", build);
        arg.putString("REGION_ID", reg);
        arg.putString("DATE", dat);
        arg.putString("HALL_ID", hall);
        arg.putBoolean("IS_SESSION", isSession);
        arg.putBoolean("IS_BACK_PERFORMANCES", isBackPerformances);

        fragment.setArguments(arg);
        return fragment;
    }

    private void openDateWheel(){
        // Remembers the current position so closeDateWheel can restore it. While the wheel is
        // open, the date label becomes an OK button that confirms the choice.
        previousDatePosition = binding.wheelDatePicker.getCurrentItemPosition();
        binding.wheelDatePicker.setVisibility(View.VISIBLE);
        binding.topBar.choiceDate.setText(R.string.ok);
        binding.topBar.triangleDates.setVisibility(View.GONE);

        binding.clickableArea.setVisibility(View.VISIBLE);
        binding.topBar.choiceDate.setOnClickListener(v -> choiceCurrentDate());

        binding.topBar.availableDates.setVisibility(View.VISIBLE);
    }

    /**
     * Loads the dates on which the show plays. An empty or null list sends the user back to the
     * movie list.
     */
    private void requestAllAvailableDates() {
        getApp().getApiService().getPerformanceDates(getIdRegion(),
                idShow,
                calls,
                getEvrivioActivity(),
                new IApiCallback<DTODateList>() {
                    @Override
                    public void onData(DTODateList data) {
                        allDates = data.getDate();

                        if (allDates != null && allDates.size() > 0){
                            if (date != null) {
                                try {
                                    // The deep-link date replaces currentDate only when it falls
                                    // strictly after the first available date. For example, with
                                    // day 5 first and a deep link to day 7, currentDate becomes
                                    // day 7; a deep link to day 5 is ignored. A parse failure is
                                    // also ignored.
                                    if (allDates.get(0).before(DateFormatUtil.deepLinkDate().parse(date))) {
                                        currentDate = DateFormatUtil.deepLinkDate().parse(date);
                                    }
                                }catch (Exception ignored){
                                }
                            }

                                // Any date already chosen, such as the show's own date, is kept;
                                // only a null falls back to the first available date.
                                if (currentDate == null)
                                currentDate = allDates.get(0);
                            initDates();
                        } else
                            getEvrivioActivity().changeFragment(FragmentType.MOVIES, false);
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                }, new IPreloader() {
                    // Separate preloader for the date label, so loading dates does not trigger the
                    // pull-to-refresh spinner.
                    @Override
                    public void dismissProgressBar() {
                        if (binding.topBar.progressBarDate != null)
                            binding.topBar.progressBarDate.setVisibility(View.GONE);
                    }

                    @Override
                    public void showProgressBar() {
                        // Hides the date label and triangle and makes the label unclickable while
                        // loading; initDates makes them visible and clickable again.
                        if (binding.topBar.progressBarDate != null && binding.topBar.choiceDate != null && binding.topBar.triangleDates != null){
                            binding.topBar.progressBarDate.setVisibility(View.VISIBLE);
                            binding.topBar.choiceDate.setClickable(false);

                            binding.topBar.choiceDate.setVisibility(View.GONE);
                            binding.topBar.triangleDates.setVisibility(View.GONE);
                        }
                    }
                }, null);
    }

    /**
     * Request on performance and get list of show
     */
    private void requestGetSchedule(@Nullable Date currentDate) {
        // A null date means today, so the request always has a date.
        if (currentDate == null) currentDate = Utils.getToday();
        getApp().getApiServiceV3().getPerformances(currentDate,
                getIdRegion(),
                idShow,
                isNeedSplit(),
                hallId,
                buildingId,
                calls,
                getEvrivioActivity(),
                new IApiCallback<DTOMovies>() {
                    @Override
                    public void onData(DTOMovies data) {
                        // Clearing the saved scroll state means the new schedule's list starts at
                        // the top.
                        stateLinearLayout = null;
                        isNewestData = true;
                        initPerformance(data);
                    }

                    @Override
                    public void onError(int code, String error) {
                    }
                },
                this,
                null);
        // Runs as soon as the request is sent, not when data arrives.
        ToolbarUtils.checkSpace(binding.performancesRecyclerView, binding.appBar, binding.collapsingToolbarLayout);
    }

    /**
     * Shows a dialog for each message named "onDiskont" whose building ids contain the given
     * cinema id, so several matching messages give several dialogs.
     */
    private void showDiscount(List<DTOUpMessage> messages, Integer idCinema){
        for (DTOUpMessage msg : messages){
            if (msg.getMessage().getName().equals("onDiskont") && msg.getMessage().getIdBuilding().contains(idCinema.toString())){
                new InfoDialog(getContext(), msg.getMessage().getTitle(), msg.getMessage().getDescription(), null).show();
            }
        }
    }

    /**
     * Builds the list rows. isFake shows placeholder rows with the sort controls disabled;
     * otherwise it filters the show's cinemas and groups them by cinema or sorts them by time.
     */
    private void updateValues(boolean isFake) {
        List models;

        if (isFake){
            models = CinemaUtils.createFakePerformance();
            binding.triangle.setOnClickListener(null);
            binding.typeSort.setOnClickListener(null);
        } else {
            binding.triangle.setOnClickListener(v -> changeTypeSort());
            binding.typeSort.setOnClickListener(v -> changeTypeSort());

        if (sortByCinema) {
                // The third argument to filterPerformance is true only when the screen is not
                // limited to one building.
                models =  CinemaUtils.createPerformanceModelsByCinema(MovieUtils.filterPerformance(show != null ? show.getCinemas() : new ArrayList<>(),
                        getApp(), buildingId == null), getContext());
        } else {
                models = CinemaUtils.sortByTime(MovieUtils.filterPerformance(show != null ? show.getCinemas() : new ArrayList<>(),
                        getApp(), buildingId == null), getContext());
        }
        }

        if (models.size() > 0) {
            // The adapter is created once; later calls replace its rows and layout mode in place,
            // keeping its callbacks.
            if (adapter == null)
                adapter = new PerformancesAdapter(models,
                        getContext(),
                        sortByCinema,
                        getApp().getIsWhiteTheme(),
                        this::configInit,
                        performance -> getEvrivioActivity().replaceFragment(PlacesFragment.newInstance(performance, show),
                                FragmentType.PLACES,
                                false));
            else {
                adapter.setWhiteTheme(getApp().getIsWhiteTheme());
                adapter.setPerformances(models, sortByCinema);
            }

            adapter.setNewestData(isNewestData);
            // A new layout manager is built each time, and the saved scroll state is restored into
            // it before it is attached.
            linearLayoutManager = new LinearLayoutManager(getContext());
            if (stateLinearLayout != null)
                linearLayoutManager.onRestoreInstanceState(stateLinearLayout);
            binding.performancesRecyclerView.setLayoutManager(linearLayoutManager);
            binding.performancesRecyclerView.setAdapter(adapter);

            // Removes the old decoration first so sticky headers do not pile up over repeated
            // calls.
            if (binding.performancesRecyclerView.getItemDecorationCount() > 0)
                binding.performancesRecyclerView.removeItemDecorationAt(0);

            // Sticky headers are added only for real data in the sortByCinema == true layout.
            if (!isFake && sortByCinema)
                binding.performancesRecyclerView.addItemDecoration(
                        new StickHeaderItemDecoration(adapter));

            binding.performancesRecyclerView.setVisibility(View.VISIBLE);
            binding.noPerformancesArea.setVisibility(View.GONE);

            ToolbarUtils.turnOnToolbarScrolling(binding.appBar, binding.collapsingToolbarLayout);
        } else {
            // With no rows, the empty-state area is shown and toolbar scrolling is turned off.
            binding.performancesRecyclerView.setVisibility(View.GONE);
            binding.noPerformancesArea.setVisibility(View.VISIBLE);
            ToolbarUtils.turnOffToolbarScrolling(binding.appBar, binding.collapsingToolbarLayout);
        }
    }

    /**
     * The fragment itself is the preloader for schedule and config requests, shown as the
     * pull-to-refresh spinner.
     */
    @Override
    public void dismissProgressBar() {
        if (binding.swipeRefresh != null)
            binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    @Override
    public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenPerformancesBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (linearLayoutManager != null)
            stateLinearLayout = linearLayoutManager.onSaveInstanceState();
        // Closing the wheel here discards any unconfirmed choice before the next resume.
        closeDateWheel();
        timePause = new Date();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Everything date-related is decided on each resume, not only when the view is created.
        initDate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        binding.topBar.leftIcon.setOnClickListener(v -> getEvrivioActivity().onBackPressed());

        // Pull-to-refresh always reloads the schedule, but reloads the dates only when initDate's
        // rule finds the cached list empty or outdated.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            requestGetSchedule(currentDate);
            if (allDates == null || allDates.size() == 0 || Utils.containsDateBeforeToday(allDates))
                requestAllAvailableDates();
        });

        binding.clickableArea.setOnClickListener(v -> closeDateWheel());
        binding.topBar.choiceDate.setOnClickListener(v -> openDateWheel());
        binding.chooseAnotherDay.setOnClickListener(v -> openDateWheel());

        // Decides whether tapping the title goes back or opens the movie info screen.
        if (isBackPerformances)
            binding.nameMovieBack.setOnClickListener(v -> getEvrivioActivity().onBackPressed());
        else
            binding.nameMovieBack.setOnClickListener(v -> getEvrivioActivity().replaceFragment(
                    MovieInfoFragment.newInstance(idShow, null, null, MovieInfoFragment.TYPE_RENTAL_MOVIE, true),
                    FragmentType.MOVIE_INFO,
                    false));

        if (getContext() != null)
            binding.wheelDatePicker.setTypeface(ResourcesCompat.getFont(getContext(),
                    R.font.proxima_nova_regular));

        // Fills the header early from the show in the arguments, before onResume requests
        // anything.
        initViews();
        ViewCompat.requestApplyInsets(binding.coordinatorLayout);
    }

    @Override
    public void showProgressBar() {
        if (binding.swipeRefresh != null)
            binding.swipeRefresh.setRefreshing(true);
    }

    /**
     * Fallback when the app has no config cached; the result is passed straight to showDiscount
     * for the same cinema.
     */
    private void requestConfig(Integer cinemaId) {
        getApp().getApiService().getConfig(calls, getEvrivioActivity(), new IApiCallback<DTOConfig>() {
            @Override
            public void onData(DTOConfig data) {
                showDiscount(data.getMessages(), cinemaId);
            }

            @Override
            public void onError(int code, String error) {

            }
        },this, null);
    }
}
