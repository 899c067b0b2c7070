/*
 * Builds the city picker adapter from three fixed cities, each pairing a display string with its
 * city constant. The caller passes the selected city id so that row starts checked, and a callback
 * that receives each newly chosen id.
 */
package com.evrivio.android.adapter;

import com.evrivio.android.Const;
import com.evrivio.android.R;
import com.evrivio.android.adapter.model.CityItem;
import com.evrivio.android.interfaces.ITransferData;

import java.util.Arrays;

public class BuilderCityItem {
    public static ChoiceCityAdapter createCityAdapter(ITransferData<Integer> transfer, int currentCityId) {
        // Rows appear in this order, and the list is fixed-size.
        return new ChoiceCityAdapter(Arrays.asList(createCityBarnaul(), createCityBiysk(),
                createCityNovosibirsk()), transfer, currentCityId);
    }

    private static CityItem createCityBarnaul() {
        return new CityItem(R.string.city_barnaul, Const.CITY_BARNAUL);
    }

    private static CityItem createCityBiysk() {
        return new CityItem(R.string.city_biysk, Const.CITY_BIYSK);
    }

    private static CityItem createCityNovosibirsk() {
        return new CityItem(R.string.city_novosibirsk, Const.CITY_NOVOSIBIRSK);
    }
}
