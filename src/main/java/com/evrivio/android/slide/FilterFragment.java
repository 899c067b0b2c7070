/*
 * Shows the movie filter screen. Options for formats, genres, cinemas and a payment item are
 * derived from a schedule, marked checked from the selections stored in the app object, and listed
 * in a RecyclerView with a sticky header decoration. The schedule comes from the app's cache for
 * the activity's current date, then for today, and only if both are missing from a network request
 * made in onResume. Each toggle writes straight back to the app's stored filters, so the list
 * rebuilt by the next init, which runs on every onResume, reflects them.
 */
package com.evrivio.android.slide;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.evrivio.android.EvrivioFragment;
import com.evrivio.android.R;
import com.evrivio.android.adapter.model.FormatItem;
import com.evrivio.android.adapter.model.ISwitchItem;
import com.evrivio.android.adapter.model.PaymentItem;
import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOGenre;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.databinding.ScreenFilterBinding;
import com.evrivio.android.dialogs.InfoDialog;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.interfaces.IOnCheckedChange;
import com.evrivio.android.interfaces.IPreloader;
import com.evrivio.android.interfaces.ITransferData;
import com.evrivio.android.performances.StickHeaderItemDecoration;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.ToolbarUtils;
import com.evrivio.android.utils.Utils;

import java.util.List;

public class FilterFragment extends EvrivioFragment implements IPreloader {

    ScreenFilterBinding binding;
    private FilterAdapter filterAdapter;
    /**
     * Kept across resumes so the network request in requestGetSchedule runs only while no schedule
     * is known.
     */
    private DTOMovies movies;


    /**
     * Rebuilds the whole list from scratch. The category lists captured here are also handed to
     * the app on each toggle, so add, remove and clear-all work against the options of this
     * schedule.
     */
    private void init(final DTOMovies movies) {
        final List<FormatItem> formats = FormatItem.fromString(MovieUtils.getFormats(movies, getContext()));
        final List<DTOGenre> genres = MovieUtils.getRealGenres(movies);
        final List<DTOCinema> cinemas = MovieUtils.getRealCinemas(movies);

        // With a payment filter already stored, the row is built from the label string alone;
        // otherwise MovieUtils derives it from the schedule.
        final PaymentItem pushkin;
        if (getApp().getFilterPayment() != null) {
            pushkin = new PaymentItem(getString(R.string.pushkin));
        } else {
            pushkin = MovieUtils.getPushkin(movies, getContext());
        }

        final List<FormatItem> savedFormats = getApp().getFilterFormats();
        final List<DTOGenre> savedGenres = getApp().getFilterGenres();
        final List<DTOCinema> savedCinemas = getApp().getFilterCinemas();
        final PaymentItem savedPushkin = getApp().getFilterPayment();

        // Available and saved options are flattened by the same helper in the same category order
        // before getChecked combines them.
        final List<ISwitchItem> partItems = MovieUtils.createSingleList(formats, genres, cinemas, pushkin);
        final List<ISwitchItem> savedPartItems = MovieUtils.createSingleList(savedFormats, savedGenres, savedCinemas, savedPushkin);
        List<ISwitchItem> filterItems = MovieUtils.getChecked(partItems, savedPartItems);

        // The list's size after hideIfAllFilterEnabled, not before, decides between the empty
        // placeholder and the list.
        filterItems = MovieUtils.hideIfAllFilterEnabled(filterItems);

        if (filterItems.size() == 0) {
            binding.emptyFilter.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);
        } else {
            binding.emptyFilter.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);

            binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
            // Both callbacks route an item by its runtime type to the matching app call; an item
            // of any other type is ignored.
            filterAdapter = new FilterAdapter(filterItems, new IOnCheckedChange<ISwitchItem>() {
                @Override
                public void addItem(ISwitchItem item) {
                    if (item instanceof DTOCinema) {
                        getApp().addFilterCinema((DTOCinema) item, cinemas);
                    } else if (item instanceof DTOGenre) {
                        getApp().addFilterGenre((DTOGenre) item, genres);
                    } else if (item instanceof FormatItem) {
                        getApp().addFilterFormat((FormatItem) item, formats);
                    } else if (item instanceof PaymentItem) {
                        getApp().saveFilterPayment((PaymentItem) item);
                    }
                }

                @Override
                public void removeItem(ISwitchItem item) {
                    if (item instanceof DTOCinema) {
                        getApp().removeFilterCinema((DTOCinema) item, cinemas);
                    } else if (item instanceof DTOGenre) {
                        getApp().removeFilterGenre((DTOGenre) item, genres);
                    } else if (item instanceof FormatItem) {
                        getApp().removeFilterFormat((FormatItem) item, formats);
                    } else if (item instanceof PaymentItem) {
                        getApp().saveFilterPayment(null);
                    }
                }
            }, new ITransferData<ISwitchItem>() {
                // Clears a whole category at once: null is saved together with that category's
                // full option list, and the clicked item serves only to pick the category.
                @Override
                public void transfer(ISwitchItem item) {
                    if (item instanceof DTOCinema) {
                        getApp().saveFilterCinemas(null, cinemas);
                    } else if (item instanceof DTOGenre) {
                        getApp().saveFilterGenres(null, genres);
                    } else if (item instanceof FormatItem) {
                        getApp().saveFilterFormats(null, formats);
                    } else if (item instanceof PaymentItem) {
                        getApp().saveFilterPayment(null);
                    }
                }
            });
            binding.recyclerView.setAdapter(filterAdapter);
            // init runs on every onResume, so an earlier StickHeaderItemDecoration would otherwise
            // stay attached next to the new one. Walking from the last index down keeps the
            // remaining indices valid while removing.
            for (int i = binding.recyclerView.getItemDecorationCount() - 1; i >= 0; i--) {
                if (binding.recyclerView.getItemDecorationAt(i) instanceof StickHeaderItemDecoration) {
                    binding.recyclerView.removeItemDecorationAt(i);
                }
            }
            binding.recyclerView.addItemDecoration(new StickHeaderItemDecoration(filterAdapter));
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = ScreenFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.topBar.leftIcon.setOnClickListener((v) -> getEvrivioActivity().onBackPressed());

        // onViewCreated runs first, so movies is already set if the app had a cached schedule;
        // only a null cache triggers the request.
        if (movies == null) {
            requestGetSchedule();
        } else {
            init(movies);
        }

        ToolbarUtils.setCollapseSpaceChecker(binding.recyclerView, binding.appBar, binding.collapsingToolbarLayout);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Falls back to today's schedule when none is cached for the chosen date; both may still
        // be null.
        movies = getApp().getSchedule(getEvrivioActivity().getCurrentDate());

        if (movies == null) {
            movies = getApp().getSchedule(Utils.getToday());
        }

        binding.iconInfo.setOnClickListener(v -> {
            // The dialog body is taken from the icon's content description.
            InfoDialog infoDialog = new InfoDialog(getContext(), getString(R.string.title_info), binding.iconInfo.getContentDescription().toString(), null);
            infoDialog.show();
        });
    }


    private void requestGetSchedule() {
        // The fragment passes itself as preloader so its progress bar follows the request. On
        // success the response is kept in movies and the list is built at once.
        getApp().getApiServiceV3().getPerformances(getApp().getCityState(), calls, getEvrivioActivity(), new IApiCallback<DTOMovies>() {
            @Override
            public void onData(DTOMovies dto) {
                movies = dto;
                init(movies);
            }

            @Override
            public void onError(int responseCode, String message) {

            }
        }, this, null);
    }

    /**
     * Preloader hooks driven by the schedule request in requestGetSchedule.
     */
    @Override
    public void dismissProgressBar() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showProgressBar() {
        binding.progressBar.setVisibility(View.VISIBLE);
    }
}
