/*
 * Builds the two label/value rows that show a client's discount. The first row is the discount
 * percent. The second row depends on the percent and the document id.
 */
package com.evrivio.android.utils;

import android.content.Context;

import com.evrivio.android.R;
import com.evrivio.android.api.dto.DTOClient;
import com.evrivio.android.slide.DTODiscountItem;

import java.util.ArrayList;
import java.util.List;

public class DiscountUtils {
    // создаем скидочные элементы для показа
    public static List<DTODiscountItem> createDataDiscount(DTOClient profile, Context context) {
        // A null profile yields null rather than an empty list.
        if (profile == null) return null;
        List<DTODiscountItem> listData = new ArrayList<>();
        // The cast truncates toward zero, so a percent of 50.7 shows as "50%".
        listData.add(new DTODiscountItem(context.getString(R.string.discount), (String.valueOf((int) profile.getPercent()) + "%")));
        if (profile.getPercent() == 100 && // процент скидки - 100
                (profile.getIdDocument().equals("2029") || // одно из предопределенных значений поля iddocuments
                        profile.getIdDocument().equals("2043") ||
                        profile.getIdDocument().equals("2052"))) {
            // Shown only when the percent is exactly 100 and the document id is one of the three
            // listed codes. The value is the remaining count, truncated: a limit of 10 with 3
            // hikes shows "7".
            listData.add(new DTODiscountItem(context.getString(R.string.hikes_left), (String.valueOf((int) (profile.getTotalBuyLimit() - profile.getHikes())))));
        } else {
            listData.add(new DTODiscountItem(context.getString(R.string.hikes), String.valueOf((int) profile.getHikes())));
        }
        return listData;
    }
}
