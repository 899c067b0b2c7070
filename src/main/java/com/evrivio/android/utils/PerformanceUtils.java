/*
 * Checks whether a movie still has a performance that starts after the current moment, by parsing
 * each begin time with the app's date format and comparing it with now.
 */
package com.evrivio.android.utils;

import com.evrivio.android.api.dto.DTOCinema;
import com.evrivio.android.api.dto.DTOMovie;
import com.evrivio.android.api.dto.DTOPerformance;

import java.text.ParseException;
import java.util.Date;

public class PerformanceUtils {

    public static final String PERFORMANCE = "PERFORMANCE";

    /**
     * Returns true at the first performance, in any cinema, whose start is still ahead of now; the
     * calendar day is never checked.
     */
    public static boolean hasPerformancesToday(DTOMovie it) {
        for (DTOCinema c : it.getCinemas()) {
            for (DTOPerformance p : c.getPerformances()) {
                if (isValidBeginTime(p)) return true;
            }
        }
        return false;
    }

    public static boolean isValidBeginTime(DTOPerformance performance) {
        Date performanceBeginTime = null;
        try {
            performanceBeginTime = DateFormatUtil
                    .performanceInputWithSevenTimeZone().parse(performance.getBeginTime());
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return performanceBeginTime != null && performanceBeginTime.after(new Date());
    }
}
