/*
 * Plain Lombok data holder for one performance entry, whose type field marks it as a header, body
 * or fake row using the TYPE_ constants.
 */
package com.evrivio.android.api.dto;

import java.util.List;

import lombok.Data;

@Data
public class DTOPerformanceShortInfo {

    public static int TYPE_HEADER = 0, TYPE_BODY = 1, TYPE_FAKE = 2;

    private int idPerformance;
    private String time;
    private List<DTOPrice> price;
    private int is3D;
    private int isIMax;
    private int isDBox;
    private int isHfr;
    private int isAtmos;
    private int is4d;
    private int isTiflo;
    private int isPushkins;
    private int isDiscounted;
    private String freePlaces;
    private String buildName;
    private int type;
    private int idHall, idBuild, idShow;
    private List<String> tag;
    private String locationName;

    DTOPerformance dtoPerformance;

    public DTOPerformanceShortInfo() {
    }

    /**
     * Sets only type; every other field keeps its default of 0 or null.
     */
    public DTOPerformanceShortInfo(int type) {
        this.type = type;
    }
}
