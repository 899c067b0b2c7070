/*
 * Shared constants: the API base URLs built from one server address, string keys, integer city
 * codes and the VIP hall ids of two cities.
 */
package com.evrivio.android;

public final class Const {
    public static final String SERVER_URL = "https://api.cinema.example:30000/Service";

    public final static String BASE_URL = SERVER_URL + "/v2/";
    public final static String BASE_URL_V3 = SERVER_URL + "/v3/";

    public static final String IS_SESSION = "IS_SESSION";

    public static final String DATE = "DATE";
    public static final String HALL_ID = "HALL_ID";
    public static final String SHOW_ID = "SHOW_ID";
    public static final String REGION_ID = "REGION_ID";
    public static final String BUILDING_ID = "BUILDING_ID";
    public static final String IS_BACK_MOVIE = "IS_BACK_MOVIE";
    public static final String IS_BACK_PERFORMANCES = "IS_BACK_PERFORMANCES";
    /**
     * Zero means no city has been chosen, and the three cities are numbered from 1.
     */
    public static final int CITY_UNDEFINED = 0;
    public static final int CITY_BARNAUL = 1;
    public static final int CITY_BIYSK = 2;
    public static final int CITY_NOVOSIBIRSK = 3;
    public static final String CITY_BARNAUL_VIP_HALL_ID = "27";
    public static final String CITY_NOVOSIBIRSK_VIP_HALL_ID = "33";
}
