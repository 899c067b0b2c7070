/*
 * Shows a date-based schedule of movies as a grid, with a wheel picker in the top bar for choosing
 * among the available dates. On each resume, initDate either redraws from the app's cached dates
 * or reloads them from the API, and showDates then picks the selected date and hands it to
 * loadSchedule. Schedules reach the screen through showMovies, showWithConfig and setupSchedule,
 * which waits for the tag config when it isn't cached yet. The fields selectedDate, dates, movies
 * and layoutState are shared by the network callbacks and the lifecycle methods, and each change
 * of date is reported to the host through dateTransfer.
 */
package com.evrivio.android.schedule;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOAnswer;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTOConfigTag;
import com.evrivio.android.api.dto.DTODateList;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.databinding.ScreenScheduleBinding;
import com.evrivio.android.dialogs.ChoiceCityDialog;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IDateTransfer;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ISelectItem;
import com.evrivio.android.model.Profile;
import com.evrivio.android.performances.PerformancesFragment;
import com.evrivio.android.show.MovieInfoFragment;
import com.evrivio.android.utils.CinemaUtils;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class ScheduleFragment extends EvrivioFragment implements IPreloader {

    /**
     * Set in onCreate from the host context, so the hosting context must implement IDateTransfer
     * or the cast there throws ClassCastException.
     */
    protected IDateTransfer dateTransfer;
    private boolean isShowDialog = false;
    private ScheduleAdapter scheduleAdapter;
    private RecyclerView.LayoutManager layoutManager;
    protected List<Date> dates;

    /**
     * Wheel index of the last committed date; closeDateWheel restores it when the wheel is
     * dismissed without confirming.
     */
    protected int selectedDatePosition;
    /**
     * Stays null within this class but is passed to both screens opened from a movie click.
     */
    protected String vipHallId = null;

    protected Date selectedDate;
    protected DTOMovies movies;
    /**
     * Grid scroll state saved in onPause and reapplied by setupSchedule; a fresh schedule from the
     * API clears it so the new list starts at the top.
     */
    protected Parcelable layoutState;

    private int countColumn;

    ScreenScheduleBinding binding;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DisplayMetrics displayMetrics = getApp().getResources().getDisplayMetrics();
        float dpWidth  = displayMetrics.widthPixels / displayMetrics.density;
        // Integer division by 200 dp per column: a 411 dp wide screen gives 2 columns, 900 dp
        // gives 4, and 360 dp gives 1, which the next line raises to the minimum of 2.
        final int countColumn = (int) (dpWidth) / 200;
        this.countColumn = countColumn < 2 ? 2 : countColumn;

        // Taken from the context here rather than through the view binding, so it is ready before
        // any date callback runs.
        dateTransfer = (IDateTransfer)getContext();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenScheduleBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Guarded because no layout manager exists until setupSchedule has run at least once.
        if (layoutManager != null)
            layoutState = layoutManager.onSaveInstanceState();
        // Closing the wheel on pause also resets it to the committed position, so a half-made
        // choice is dropped.
        closeDateWheel();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Dates are checked on every resume. A cached list that Utils.containsDateBeforeToday
        // flags causes a full reload instead of a redraw.
        initDate();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTopBar();
        init();
        setListeners();
        checkCity();
        setupCollapseChecker();
    }

    /**
     * Asks for a city only when a logged-in client has a city that is missing from the resource
     * city list.
     */
    private void checkCity() {
        final Profile profile = getApp().getCurrClient();
        if (profile != null && profile.getClient() != null && !isCityNormal(profile.getClient().getCity())) {
            new ChoiceCityDialog(requireContext(), getString(R.string.choice_city), city -> {
                String[] city_array = getApp().getResources().getStringArray(R.array.city_array);
                int cityPosition = 0;
                for (int i = 0; i < city_array.length; i++) {
                    if (city_array[i].equals(city)) {
                        // The stored city state is one-based, with 0 kept for a city that isn't
                        // found. The third entry in the array, for example, is stored as 3.
                        cityPosition = i + 1;
                        break;
                    }
                }
                final int finalCityPosition = cityPosition;
                getApp().getApiService().updateCity(city, calls, getEvrivioActivity(), new IApiCallback<DTOAnswer>() {
                    @Override
                    public void onData(DTOAnswer data) {
                        profile.getClient().setCity(city);
                        getApp().saveClient(profile);
                        // The movies screen is reopened only when the city state actually changes,
                        // which avoids a needless reload when the chosen city maps to the current
                        // state.
                        if (getApp().getCityState() != finalCityPosition) {
                            getApp().saveCityState(finalCityPosition);
                            getEvrivioActivity().initCityName();
                            getEvrivioActivity().changeFragment(FragmentType.MOVIES, true);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String error) {

                    }
                }, this, null);
            }).show();
        }
    }

    /**
     * Returns false for null and for an empty resource array, so either case makes checkCity show
     * the dialog.
     */
    private boolean isCityNormal(@Nullable String currCity) {
        if (currCity == null) return false;
        String[] city_array = getResources().getStringArray(R.array.city_array);

        if (city_array.length > 0) {
                for (String city : city_array)
                    if (city.equals(currCity)) return true;
        }
        return false;
    }

    protected void init() {
        if (getContext() != null)
        binding.wheelDatePicker.setTypeface(ResourcesCompat.getFont(getContext(), R.font.proxima_nova_regular));
        // Posted so the title's measured height is known; the negative top margin pulls the wheel
        // up by exactly that height so it sits over the title.
        binding.titleMovies.post(() -> {
            if(binding.titleMovies != null && binding.wheelDatePicker != null) {
                CoordinatorLayout.LayoutParams params = (CoordinatorLayout.LayoutParams) binding.wheelDatePicker.getLayoutParams();
                params.topMargin = -binding.titleMovies.getHeight();
                binding.wheelDatePicker.setLayoutParams(params);
            }
        });
    }

    protected void initDate() {
        dates = getApp().getDates();
        // Cached dates are reused only if the list is non-empty and none of them lie before today.
        if (dates != null && dates.size() > 0 && !Utils.containsDateBeforeToday(dates)) {
            showDates();
        } else {
            loadDates();
            // A placeholder schedule fills the grid while dates load, and the date controls stay
            // hidden until showDates makes them visible again.
            showWithConfig(CinemaUtils.createFakeSchedule());
            binding.topBar.choiceDate.setVisibility(View.GONE);
            binding.topBar.triangleDates.setVisibility(View.GONE);
        }
    }

    protected void setupTopBar() {
        binding.topBar.leftIcon.setOnClickListener(view -> {
            if (getActivity() != null) {
                getActivity().openOptionsMenu();
            }
        });
    }

    @Override
    public void dismissProgressBar() {
        binding.swipeRefresh.setRefreshing(false);
    }

    @Override
    public void showProgressBar() {
        binding.swipeRefresh.setRefreshing(true);
    }

    /**
     * Records the current wheel position before opening, so closeDateWheel can roll back to it.
     */
    private void openDateWheel() {
        selectedDatePosition = binding.wheelDatePicker.getCurrentItemPosition();
        binding.wheelDatePicker.setVisibility(View.VISIBLE);
        binding.topBar.choiceDate.setText(R.string.ok);
        binding.topBar.choiceDate.setOnClickListener(v -> {
            choiceCurrentDate();
        });
        binding.clickableArea.setVisibility(View.VISIBLE);
        binding.topBar.availableDates.setVisibility(View.VISIBLE);
        binding.topBar.triangleDates.setVisibility(View.GONE);

        // Turns off toolbar scrolling while the wheel is open; both closing paths turn it back on.
        toolbarScrollOff();
    }

    /**
     * Commits the wheel choice: the selected date is updated, the host is told, and a schedule is
     * requested for it.
     */
    private void choiceCurrentDate () {
        binding.wheelDatePicker.setVisibility(View.GONE);
        binding.clickableArea.setVisibility(View.GONE);
        binding.topBar.availableDates.setVisibility(View.GONE);
        binding.topBar.triangleDates.setVisibility(View.VISIBLE);

        String textDate = binding.wheelDatePicker.getData().get(binding.wheelDatePicker.getCurrentItemPosition());
        binding.topBar.choiceDate.setText(textDate);
        binding.topBar.choiceDate.setOnClickListener(v -> {
            openDateWheel();
        });

        if (binding.wheelDatePicker.getData() != null && binding.wheelDatePicker.getData().size() > 0) {
            selectedDatePosition = binding.wheelDatePicker.getCurrentItemPosition();
            // The wheel labels come from Utils.formatDates(dates) in showDates, so a wheel index
            // also indexes dates.
            selectedDate = dates.get(binding.wheelDatePicker.getCurrentItemPosition());
            dateTransfer.dateTransfer(selectedDate);
        }

        // The request uses selectedDate even if the block above was skipped; requestGetSchedule
        // then falls back to today when it is null.
        requestGetSchedule(selectedDate);
        toolbarScrollOn();
    }

    /**
     * Cancels the wheel without requesting anything, setting the picker back to
     * selectedDatePosition and the label to match it.
     */
    private void closeDateWheel() {
        binding.wheelDatePicker.setVisibility(View.GONE);
        binding.clickableArea.setVisibility(View.GONE);
        binding.topBar.availableDates.setVisibility(View.GONE);
        binding.topBar.triangleDates.setVisibility(View.VISIBLE);

        binding.wheelDatePicker.setSelectedItemPosition(selectedDatePosition, false);
        String textDate = binding.wheelDatePicker.getData().get(binding.wheelDatePicker.getCurrentItemPosition());
        binding.topBar.choiceDate.setText(textDate);
        binding.topBar.choiceDate.setOnClickListener(v -> {
            openDateWheel();
        });

        toolbarScrollOn();
    }

    /**
     * The cached schedule is looked up only for a date of today or later, compared against
     * midnight, so an expired date keeps the current movies. A null result then goes through
     * showMovies, which starts a network request.
     */
    protected void loadSchedule() {
        if (selectedDate != null && !selectedDate.before(Utils.clearTime(new Date())))
            movies = getApp().getSchedule(selectedDate);

        showMovies(movies);
    }

    protected void setListeners() {
        binding.topBar.choiceDate.setOnClickListener(v -> {
            openDateWheel();
        });

        binding.clickableArea.setOnClickListener(v -> {
            closeDateWheel();
        });

        // Pull-to-refresh reloads only the schedule while the date list is still valid, and
        // reloads everything through initDate when the list is empty, missing or holds a past
        // date.
        binding.swipeRefresh.setOnRefreshListener(() -> {
            if (dates != null && dates.size() != 0 && !Utils.containsDateBeforeToday(dates)) {
                requestGetSchedule(selectedDate);
            } else
                initDate();
        });
    }

    /**
     * Builds the grid right away when the tag config is cached, and otherwise fetches the config
     * first and builds once it arrives.
     */
    private void showWithConfig(final List<DTOMovie> movies) {
        final DTOConfig dtoConfig = getApp().getConfig();
        if (dtoConfig != null) {
            setupSchedule(dtoConfig.getTags(), movies);
        } else {
            requestConfig(movies);
        }
    }

    protected void setupSchedule(Map<String, DTOConfigTag> tags, final List<DTOMovie> movies) {
        List<DTOConfigTag> configTags = new ArrayList<>();

        for (Map.Entry<String, DTOConfigTag> entry: tags.entrySet()) {
            // Each tag's order string is parsed to an int, so a non-numeric order throws
            // NumberFormatException. Tags are sorted on that number: orders "10" and "2" come out
            // as 2 then 10, not in string order.
            entry.getValue().setOrderInt(Integer.parseInt(entry.getValue().getOrder()));
            // The map key becomes the tag name, so names come from the config keys rather than the
            // tag objects.
            entry.getValue().setName(entry.getKey());
            configTags.add(entry.getValue());
        }
        Collections.sort(configTags, (a, b) -> a.getOrderInt().compareTo(b.getOrderInt()));
        // The adapter is built only once, and later calls just swap the movies. The click handlers
        // read selectedDate and vipHallId when the click happens, so they follow later date
        // changes.
        if (scheduleAdapter == null) {
            scheduleAdapter = new ScheduleAdapter(
                    movies,
                    configTags,
                    new ISelectItem<String>() {
                        @Override
                        public void onClick(String item) {
                            getEvrivioActivity().replaceFragment(MovieInfoFragment.newInstance(item, selectedDate, vipHallId, MovieInfoFragment.TYPE_RENTAL_MOVIE, false), FragmentType.MOVIE_INFO, false);
                        }

                        @Override
                        public void onLongClick(String item) {
                            getEvrivioActivity().replaceFragment(PerformancesFragment.newInstance(item, null, null,
                                            DateFormatUtil.deepLinkDate().format(selectedDate), vipHallId, false, false),
                                    FragmentType.PERFORMANCES, false);
                        }
                    },
                    getEvrivioActivity()
            );
        } else {
            scheduleAdapter.setMovies(movies);
        }

        // A new grid manager is created on each call; reapplying layoutState keeps the scroll
        // position saved in onPause.
        layoutManager = new GridLayoutManager(getEvrivioActivity(), countColumn);
        if (layoutState != null)
            layoutManager.onRestoreInstanceState(layoutState);
        binding.performancesListView.setLayoutManager(layoutManager);
        binding.performancesListView.setAdapter(scheduleAdapter);

        // The empty label covers both null and empty movie lists, including the empty list that
        // showDates passes when there are no dates.
        if (movies == null || movies.size() == 0) {
            binding.emptyListSchedule.setVisibility(View.VISIBLE);
        } else
            binding.emptyListSchedule.setVisibility(View.GONE);
    }

    protected void requestGetSchedule(final Date date) {
        // A null date is replaced by today, so early calls made before a date is chosen still load
        // something.
        Date forDate = date != null ? date : Utils.getToday();
        getApp().getApiServiceV3().getPerformances(forDate, getApp().getCityState(), calls, getEvrivioActivity(), new IApiCallback<DTOMovies>() {
            @Override
            public void onData(DTOMovies data) {
                layoutState = null;
                // The cache key is a date derived from the returned movies, not the requested one;
                // when no date can be derived, the result is shown but not cached.
                Date d = MovieUtils.getDateSchedule(data.getMovies());
                if (d != null)
                    getApp().saveSchedule(d, data);
                showMovies(data);
            }

            @Override
            public void onError(int i, String s) {

            }
        }, this, null);
    }

    protected void loadDates() {
        // Uses its own preloader so the small date spinner in the top bar shows instead of the
        // pull-to-refresh indicator. On dismiss it also stops that indicator.
        getApp().getApiService().getDates(getApp().getCityState(), calls, getEvrivioActivity(), new IApiCallback<DTODateList>() {
            @Override
            public void onData(DTODateList data) {
                getApp().setDates(data.getDate());
                dates = getApp().getDates();
                showDates();
                // A schedule is requested only when the new list has dates; for an empty list
                // showDates has already shown the no-dates message.
                if (dates != null && dates.size() > 0) {
                    requestGetSchedule(selectedDate);
                }
            }

            @Override
            public void onError(int i, String s) {

            }
        }, new IPreloader() {
            @Override
            public void dismissProgressBar() {
                binding.topBar.progressBarDate.setVisibility(View.GONE);
                binding.swipeRefresh.setRefreshing(false);
            }

            @Override
            public void showProgressBar() {
                binding.topBar.progressBarDate.setVisibility(View.VISIBLE);
            }
        }, null);
    }

    protected void showMovies(DTOMovies data) {
        movies = data;
        if (data != null) {
            // Movies pass through MovieUtils.filterMovie before display, so the grid can show
            // fewer entries than the response holds.
            showWithConfig(MovieUtils.filterMovie(data.getMovies(), getApp()));
        } else {
            // With no schedule, a placeholder is shown and a network request for the selected date
            // is started.
            showWithConfig(CinemaUtils.createFakeSchedule());
            requestGetSchedule(selectedDate);
        }
    }

    protected void showDates() {
        if (dates == null || dates.size() < 1) {
            binding.emptyListSchedule.setText(R.string.no_dates);
            binding.emptyListSchedule.setVisibility(View.VISIBLE);
            showWithConfig(new ArrayList<>());
            return;
        }
        binding.topBar.choiceDate.setVisibility(View.VISIBLE);
        binding.topBar.triangleDates.setVisibility(View.VISIBLE);
        binding.wheelDatePicker.setData(Utils.formatDates(dates));
        // A previously selected date that equals one in the new list is replaced by that list
        // instance. Otherwise the first date of the list is selected and the wheel falls back to
        // position 0.
        if (selectedDate != null) {
            // Keeping the instance from the new list lets the equality loop below find its wheel
            // position. A date missing from the new list becomes the first date.
            Date previous = selectedDate;
            selectedDate = dates.get(0);
            for (Date date : dates) {
                if (previous.equals(date)) {
                    selectedDate = date;
                    break;
                }
            }
        } else
            selectedDate = dates.get(0);
        dateTransfer.dateTransfer(selectedDate);

        // Warns, once per fragment instance, when the earliest available date is after today, so
        // the user knows the first shown day isn't today.
        if (Utils.clearTime(dates.get(0)).after(Utils.clearTime(new Date())) && !isShowDialog) {
            isShowDialog = true;
            new InfoDialog(getContext(), R.string.warning, R.string.show_first_available_date,null).show();
        }

        // Starts at 0 and keeps the last index equal to selectedDate, which after the code above
        // is always found in dates.
        int position = 0;
        for (int i = 0; i < dates.size(); i++) {
            if (selectedDate.equals(dates.get(i))) {
                position = i;
            }
        }

        binding.wheelDatePicker.setSelectedItemPosition(position, false);
        // The label is left alone while the wheel is open, so an uncommitted choice isn't
        // overwritten during a refresh.
        if (binding.clickableArea.getVisibility() != View.VISIBLE) {
            binding.topBar.choiceDate.setText(binding.wheelDatePicker.getData().get(position));
        }

        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.topBar.choiceDate, "alpha", 0f, 1f);
        animator.setDuration(300);
        animator.start();
        // Runs after selectedDate is settled, so the cache lookup uses the date just chosen.
        loadSchedule();
    }

    /**
     * Keeps the movies passed in and builds the grid with them once the config arrives; on error
     * nothing is drawn.
     */
    private void requestConfig(final List<DTOMovie> movies) {
        getApp().getApiService().getConfig(calls, getEvrivioActivity(), new IApiCallback<DTOConfig>() {
            @Override
            public void onData(DTOConfig data) {
                setupSchedule(data.getTags(), movies);
            }

            @Override
            public void onError(int i, String s) {

            }
        }, this, null);
    }

    private void toolbarScrollOff() {
        ToolbarUtils.turnOffToolbarScrollingLock(binding.appBar, binding.collapsingToolbarLayout);
    }

    private void toolbarScrollOn() {
        ToolbarUtils.turnOnToolbarScrollingLock(binding.appBar, binding.collapsingToolbarLayout);
    }

    protected void setupCollapseChecker() {
        ToolbarUtils.setCollapseSpaceChecker(binding.performancesListView, binding.appBar, binding.collapsingToolbarLayout);
    }

    protected void setMoviesTitle(final String movieTitle) {
        binding.titleMovies.setText(movieTitle);
    }
}
