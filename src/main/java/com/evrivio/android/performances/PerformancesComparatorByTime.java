package com.evrivio.android.performances;

import com.evrivio.android.api.dto.DTOPerformanceShortInfo;
import com.evrivio.android.utils.DateFormatUtil;

import java.text.ParseException;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders performances by their short time text. If either time fails to parse, or the left one
 * parses to null, the pair compares as equal.
 */
public class PerformancesComparatorByTime implements Comparator<DTOPerformanceShortInfo> {

    @Override
    public int compare(DTOPerformanceShortInfo l, DTOPerformanceShortInfo r) {

        try {
            Date left = DateFormatUtil.shortTime().parse(l.getTime());
            Date right = DateFormatUtil.shortTime().parse(r.getTime());

            if (left == null) return 0;
            if (left.before(right)) return -1;
            if (left.after(right)) return 1;
        } catch (ParseException ignored) {

        }
        return 0;
    }
}
