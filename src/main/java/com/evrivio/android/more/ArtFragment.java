/*
 * Shows a schedule filtered down to art performances. It reuses the soon-schedule screen and
 * replaces only how data is loaded, filtered and titled. A request fetches today's performances
 * for the current city, and the result comes back through showSchedule, which caches it in the
 * inherited schedule field.
 */
package com.evrivio.android.more;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.schedule.SoonScheduleFragment;
import com.evrivio.android.utils.CinemaUtils;
import com.evrivio.android.utils.MovieUtils;
import com.evrivio.android.utils.Utils;

public class ArtFragment extends SoonScheduleFragment {

    @Override
    protected void showSchedule(DTOMovies filmWrapper) {
        // The wrapper is stored before the null check, so a null result also clears the cache and
        // the next loadSchedule starts over with a placeholder.
        schedule = filmWrapper;
        if (filmWrapper != null) {
            // Art filtering runs first, then the general movie filter, which also receives the
            // application object.
            showWithConfig(MovieUtils.filterMovie(MovieUtils.filterArt(filmWrapper.getMovies()), getApp()));
        } else requestGetSchedule();
    }

    @Override
    protected void loadSchedule() {
        if (schedule == null) {
            // Placeholder content from createFakeSchedule fills the list while the real request
            // runs.
            showWithConfig(CinemaUtils.createFakeSchedule());
            requestGetSchedule();
        } else showSchedule(schedule);
    }

    @Override
    protected void setupTopBar() {
        binding.topBar.leftIcon.setImageResource(R.drawable.ic_back);
        // 16 dp is converted to pixels and applied to all four sides.
        int paddingLeft = (int) Utils.dpToPx(requireContext(), 16);
        binding.topBar.leftIcon.setPadding(paddingLeft, paddingLeft, paddingLeft, paddingLeft);
        binding.topBar.leftIcon.setOnClickListener(view -> getEvrivioActivity().onBackPressed());
        binding.titleMovies.setText(R.string.art);
    }

    @Override
    protected void requestGetSchedule() {
        getApp().getApiService().getPerformancesArt(
                Utils.getToday(),
                getApp().getCityState(),
                calls,
                getEvrivioActivity(),
                new IApiCallback<DTOMovies>() {
                    @Override
                    public void onData(DTOMovies data) {
                        showSchedule(data);
                    }

                    // Errors are ignored, so whatever content was last shown stays on screen.
                    @Override
                    public void onError(int code, String message) { }
                },
                this,
                null
        );
    }

}
