/*
 * Gson response that stores dates as raw strings and turns them into Date objects only when asked.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.utils.DateFormatUtil;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DTODateList extends DTOAnswer {

    @SerializedName("date")
    private List<String> dateListStringDate;

    /**
     * Parses each string with DateFormatUtil.yearFirst(); a string that fails is logged and
     * skipped, so three inputs with one bad one give a two-element list.
     */
    public List<Date> getDate() {
        List<Date> list = new ArrayList<>();

        for (String s : dateListStringDate)
            try {
                list.add(DateFormatUtil.yearFirst().parse(s));
            } catch (ParseException e) {
                e.printStackTrace();
            }

        // An empty input or one where every string fails gives null, not an empty list.
        return list.size() > 0 ? list : null;
    }
}
