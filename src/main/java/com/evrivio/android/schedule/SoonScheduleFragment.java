/*
 * Shows the coming-soon movies as a grid whose column count depends on screen width. loadSchedule
 * uses the schedule the app already holds, or shows a placeholder list from CinemaUtils and
 * requests the real one. Both paths go through showWithConfig, which first fetches the config if
 * the app has none, so setupList always gets the tag map. setupList creates the adapter once and
 * then only swaps its movies, attaching a fresh grid layout manager each time. Scroll state saved
 * in onPause is restored there, and pull-to-refresh repeats the request.
 */
package com.evrivio.android.schedule;

import android.os.Bundle;
import android.os.Parcelable;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evrivio.android.FragmentType;
import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.api.dto.DTOConfig;
import com.evrivio.android.api.dto.DTOConfigTag;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.databinding.ScreenSoonScheduleBinding;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ISelectItem;
import com.evrivio.android.performances.PerformancesFragment;
import com.evrivio.android.show.MovieInfoFragment;
import com.evrivio.android.utils.CinemaUtils;
import com.evrivio.android.utils.DateFormatUtil;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.ToolbarUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

public class SoonScheduleFragment extends EvrivioFragment implements IPreloader {
    public ScheduleAdapter scheduleAdapter;
    public DTOMovies schedule;
    /**
     * Scroll position of the grid, saved in onPause and applied by the next setupList;
     * requestGetSchedule nulls it so freshly loaded data is not shown at the old position.
     */
    public Parcelable state;
    /**
     * Set once in onCreate and never below 2; used both as the grid span and as the row width
     * handed to MovieUtils.createSoonSchedule.
     */
    public int countColumn;

    protected ScreenSoonScheduleBinding binding;
    /**
     * The list currently given to the adapter; the long-click handler searches it by show id, so
     * it must stay in step with what the adapter shows.
     */
    List<DTOMovie> soonMovies = null;

    /**
     * If the app has no config yet, the list is built only when requestConfig gets a response.
     */
    protected void showWithConfig(List<DTOMovie> listMovies) {
        DTOConfig config = getApp().getConfig();
        if (config != null) {
            setupList(config.getTags(), listMovies);
        } else {
            requestConfig(listMovies);
        }
    }

    /**
     * The schedule is stored even when null; a null schedule shows nothing, and
     * requestGetSchedule's error branch later treats it as "no real data yet".
     */
    protected void showSchedule(DTOMovies movies) {
        this.schedule = movies;
        if (schedule != null) {
            showWithConfig(schedule.getMovies());
        }
    }

    protected void loadSchedule() {
        schedule = getApp().getSoonSchedule();
        if (schedule == null) {
            showWithConfig(CinemaUtils.createFakeSchedule());
            requestGetSchedule();
        } else {
            showSchedule(schedule);
        }
    }

    /**
     * Tag order arrives as text, so each tag gets a numeric order and its map key as name before
     * sorting. The tag list reaches the adapter only when the adapter is first created.
     */
    protected void setupList(Map<String, DTOConfigTag> configDTO, List<DTOMovie> movies) {
        ArrayList<DTOConfigTag> list = new ArrayList<>();
        for (Map.Entry<String, DTOConfigTag> m : configDTO.entrySet()) {
            DTOConfigTag config = m.getValue();
            // Integer.parseInt throws NumberFormatException if an order is not a whole number.
            config.setOrderInt(Integer.parseInt(m.getValue().getOrder()));
            config.setName(m.getKey());
            list.add(config);
        }
        // Sorting numerically puts orders "2", "10", "1" as 1, 2, 10, where string order would
        // give 1, 10, 2.
        Collections.sort(list, (o1, o2) -> o1.getOrderInt().compareTo(o2.getOrderInt()));
        soonMovies = MovieUtils.createSoonSchedule(movies, countColumn);
        if (scheduleAdapter == null) {
            scheduleAdapter = new ScheduleAdapter(soonMovies, list, new ISelectItem<String>() {
                @Override
                public void onClick(String item) {
                    getEvrivioActivity().replaceFragment(MovieInfoFragment.newInstance(item, null, null, MovieInfoFragment.TYPE_SOON_MOVIE, false), FragmentType.MOVIE_SOON_INFO,false);
                }
                @Override
                public void onLongClick(String item) {
                    // Long press opens performances for the date found for that show in
                    // soonMovies; with no date the press does nothing.
                    Date date = MovieUtils.getDatePerformance(MovieUtils.findMoviesByShowId(soonMovies, item));
                    if (date != null) {
                        getEvrivioActivity().replaceFragment(PerformancesFragment.newInstance(item, null, null, DateFormatUtil.deepLinkDate().format(date), null,
                                false,false), FragmentType.PERFORMANCES,false);
                    }
                }
            }, this.getEvrivioActivity());
        } else {
            soonMovies = MovieUtils.createSoonSchedule(movies, countColumn);
            scheduleAdapter.setMovies(soonMovies);
        }

        // A new manager is built on every call, so the saved state has to be reapplied to it to
        // keep the scroll position.
        RecyclerView.LayoutManager layoutManager = new GridLayoutManager(this.getEvrivioActivity(), countColumn);
        if (state != null) {
            layoutManager.onRestoreInstanceState(state);
        }
        binding.performancesListView.setLayoutManager(layoutManager);
        binding.performancesListView.setAdapter(scheduleAdapter);

        // Emptiness is judged on the incoming movies, not on the rebuilt soonMovies.
        if (movies.size() == 0) {
            binding.emptyListSchedule.setVisibility(View.VISIBLE);
        } else {
            binding.emptyListSchedule.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        DisplayMetrics dm = getApp().getResources().getDisplayMetrics();
        float dpWidth = dm.widthPixels / dm.density;

        // The cast applies to dpWidth before dividing, so this is integer division by 200 dp per
        // column. For example, 1600 px at density 2 gives 800 dp and 4 columns, while 360 dp gives
        // 1, which is raised to 2.
        countColumn = (int) dpWidth / 200;
        if (countColumn < 2) {
            countColumn = 2;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Every other method uses binding, so none of them may run before the view is inflated.
        return (binding = ScreenSoonScheduleBinding.inflate(inflater, container, false)).getRoot();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Keeps the grid position while the fragment is away; onViewCreated calls loadSchedule,
        // which restores it through setupList.
        if (binding.performancesListView.getLayoutManager() != null) {
            state = binding.performancesListView.getLayoutManager().onSaveInstanceState();
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupTopBar();
        setListeners();
        loadSchedule();
        // Runs after loadSchedule, so when both schedule and config are cached, the list already
        // has its layout manager and adapter here.
        setupCollapsingToolbar();
    }

    protected void requestGetSchedule() {
        state = null;
        // The response is cached in the app before it is shown, so the next loadSchedule skips the
        // request. On an error a shown schedule stays, while the fake one gives way to an empty list.
        getApp().getApiService().getMoviesSoon(getApp().getCityState(), calls, getEvrivioActivity(), new IApiCallback<DTOMovies>() {
            @Override
            public void onData(DTOMovies data) {
                getApp().saveSoonSchedule(data);
                showSchedule(data);
            }

            @Override
            public void onError(int errCode, String errText) {
                if (schedule == null) {
                    showWithConfig(new ArrayList<>());
                }
            }
        }, this, null);
    }

    /**
     * The fetched config is used only for this call and is not stored here. On error the list is
     * never set up.
     */
    private void requestConfig(List<DTOMovie> movies) {
        getApp().getApiService().getConfig(calls, getEvrivioActivity(), new IApiCallback<DTOConfig>() {
            @Override
            public void onData(DTOConfig data) {
                setupList(data.getTags(), movies);
            }

            @Override
            public void onError(int errCode, String errText) {

            }
        }, this, null);
    }

    @Override
    public void showProgressBar() {
        // The swipe-refresh spinner is the progress indicator; this fragment is passed as an
        // argument to each of its API calls.
        binding.swipeRefresh.setRefreshing(true);
    }

    @Override
    public void dismissProgressBar() {
        binding.swipeRefresh.setRefreshing(false);
    }

    protected void setupCollapsingToolbar() {
        ToolbarUtils.setCollapseSpaceChecker(binding.performancesListView, binding.appBar, binding.collapsingToolbarLayout);
    }

    protected void setupTopBar() {
        binding.topBar.leftIcon.setOnClickListener(v -> {
            if (getActivity() != null) {
                getActivity().openOptionsMenu();
            }
        });
    }

    protected void setListeners() {
        // A manual refresh repeats the network request, even when a cached schedule is present.
        binding.swipeRefresh.setOnRefreshListener(() -> requestGetSchedule());
    }
}
