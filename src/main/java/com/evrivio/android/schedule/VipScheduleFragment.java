/*
 * Schedule screen for a VIP hall, built on ScheduleFragment. onCreate chooses the hall id by city
 * and onViewCreated sets the title to the VIP string. Performances come from getPerformancesVip
 * for the chosen date, falling back to today. loadSchedule makes no request and only redisplays
 * the inherited movies.
 */
package com.evrivio.android.schedule;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evrivio.android.Const;
import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOMovies;
import com.evrivio.android.interfaces.IApiCallback;
import com.evrivio.android.utils.Utils;

import java.util.Date;

public class VipScheduleFragment extends ScheduleFragment {
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only cities 1 and 3 set a cinema here; any other city keeps the vipHallId set by the
        // parent class.
        if (getApp().getCityState() == Const.CITY_BARNAUL) {
            vipHallId = Const.CITY_BARNAUL_VIP_HALL_ID;
        }
        if (getApp().getCityState() == Const.CITY_NOVOSIBIRSK) {
            vipHallId = Const.CITY_NOVOSIBIRSK_VIP_HALL_ID;
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setMoviesTitle(getString(R.string.VIP));
    }

    @Override
    protected void requestGetSchedule(Date date) {
        // A null date means today, so the first request always has a concrete date.
        Date dateSelected = date;
        if (dateSelected == null) {
            dateSelected = Utils.getToday();
        }
        getApp().getApiService().getPerformancesVip(dateSelected, getApp().getCityState(), vipHallId, calls, getEvrivioActivity(), new IApiCallback<DTOMovies>() {
            @Override
            public void onData(DTOMovies data) {
                // Each response clears the inherited layoutState before it is displayed.
                layoutState = null;
                showMovies(data);
            }

            // Errors are ignored, so whatever is already shown stays on screen.
            @Override
            public void onError(int errCode, String errText) {
            }
        }, this, null);
    }

    @Override
    protected void loadSchedule() {
        // Redisplays whatever the parent's movies field holds, which may still be null; loading is
        // left to requestGetSchedule.
        showMovies(movies);
    }

}
