package com.evrivio.android.performances;

import com.evrivio.android.api.dto.DTOPerformanceShortInfo;
import com.evrivio.android.utils.DateFormatUtil;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders performances by their short time text. Times that fail to parse, or parse to null, sort
 * after all parsed times and compare as equal to each other.
 */
public class PerformancesComparatorByTime implements Comparator<DTOPerformanceShortInfo> {

    @Override
    public int compare(DTOPerformanceShortInfo l, DTOPerformanceShortInfo r) {

        Date left = parseOrNull(l.getTime());
        Date right = parseOrNull(r.getTime());

        if (left == null || right == null) return left == null ? (right == null ? 0 : 1) : -1;
        if (left.before(right)) return -1;
        if (left.after(right)) return 1;
        return 0;
    }

    private static Date parseOrNull(String time) {
        try {
            return DateFormatUtil.shortTime().parse(time);
        } catch (ParseException ignored) {
            return null;
        }
    }
}
