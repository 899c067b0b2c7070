package com.evrivio.android.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Every method returns a new SimpleDateFormat with the ru_RU locale, so month and day names are in
 * Russian. Instances are not thread-safe, so no thread should share one with another.
 */
public final class DateFormatUtil {
    private static final String MONTH_FIRST = "MM/dd/yyyy";
    private static final String YEAR_FIRST = "yyyy-MM-dd";

    public static final String WITH_HOUR = MONTH_FIRST + "/HH";

    /**
     * The zone is fixed at GMT+7 whatever the device zone is. The same text therefore maps to the
     * same instant on every device.
     */
    private static SimpleDateFormat createWithSevenTimezone(String template) {
        final SimpleDateFormat sdf = new SimpleDateFormat(template, new Locale("ru", "RU"));
        sdf.setTimeZone(TimeZone.getTimeZone("GMT+7"));
        return sdf;
    }

    private DateFormatUtil() {
    }

    /**
     * Uses the device's default time zone.
     */
    private static SimpleDateFormat create(String template) {
        return new SimpleDateFormat(template, new Locale("ru", "RU"));
    }

    /**
     * формат даты для показов
     * Пример: Пт, 6 июня — 12:30
     *
     * @return формат даты
     */
    public static SimpleDateFormat datePerformance() {
        return create("E, d MMMM — HH:mm");
    }

    /**
     * день недели
     * Пример: пятница
     *
     * @return формат даты
     */
    public static SimpleDateFormat dayOfWeek() {
        return create("EEEE");
    }

    /**
     * день и месяц на русском языке
     * Пример: 2 июня
     *
     * @return формат даты
     */
    public static SimpleDateFormat dayWithFullMonth() {
        return create("d MMMM");
    }

    /**
     * день, месяц и день недели на русском языке
     * Пример: 2 июня, пятница
     *
     * @return формат даты
     */
    public static SimpleDateFormat dayWithFullMonthAndDay() {
        return create("d MMMM, EEEE");
    }

    /**
     * формат даты из диплинка
     * Пример: 25-10-1995
     *
     * @return формат даты
     */
    public static SimpleDateFormat deepLinkDate() {
        // The date is read at GMT+7, so midnight there may fall on the previous day in a zone
        // further west.
        return createWithSevenTimezone("dd-MM-yyyy");
    }

    /**
     * формат даты и времени для входящего сообщения
     * Пример: 7 мая, 15:02
     *
     * @return формат даты
     */
    public static SimpleDateFormat messageDateTime() {
        return createWithSevenTimezone("d MMMM, HH:mm");
    }

    /**
     * формат даты (месяц идет первым)
     * Пример: 07/15/2017
     *
     * @return формат даты
     */
    public static SimpleDateFormat monthFirst() {
        return create(DateFormatUtil.MONTH_FIRST);
    }

    /**
     * входящий формат даты и времени
     * Пример: 12-10-2018 22:45:00
     *
     * @return формат даты
     */
    public static SimpleDateFormat performanceInput() {
        return create("dd-MM-yyyy HH:mm:ss");
    }

    /**
     * входящий формат даты и времени
     * Пример: 12-10-2018 22:45:00
     *
     * @return формат даты
     */
    public static SimpleDateFormat performanceInputWithSevenTimeZone() {
        // Same pattern as performanceInput, but read at GMT+7. The same string gives a different
        // instant whenever the device is not at GMT+7.
        return createWithSevenTimezone("dd-MM-yyyy HH:mm:ss");
    }

    public static SimpleDateFormat shortTime() {
        return create("HH:mm");
    }

    /**
     * формат даты с точками
     * Пример: 07.07.17
     *
     * @return формат даты
     */
    public static SimpleDateFormat simpleDateWithDots() {
        return create("dd.MM.yy");
    }

    /**
     * формат даты с часами (месяц идет первым)
     * Пример: 07/15/2017/07
     *
     * @return формат даты
     */
    public static SimpleDateFormat withHour() {
        return create(DateFormatUtil.WITH_HOUR);
    }

    /**
     * формат даты (год идет первым)
     * Пример: 2017-07-15
     *
     * @return формат даты
     */
    public static SimpleDateFormat yearFirst() {
        return create(YEAR_FIRST);
    }
}
