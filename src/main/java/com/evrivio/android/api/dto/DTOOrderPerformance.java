/*
 * Maps one performance within an order from JSON through Gson. Each @SerializedName gives the
 * exact key, and the keys differ in case from one another, as "IsTiflo" against "isatmos". Format
 * flags arrive as ints, not as booleans as in DTOOrderModel.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.ToString;

// Данные о сеансе в заказе

@Data
@ToString
public class DTOOrderPerformance implements Serializable {

    /**
     * If the "place" key is absent, Gson leaves this list null rather than empty.
     */
    @SerializedName("place")
    private List<DTOOrderPlace> orderPlaces;

    @SerializedName("showname")
    private String showName;

    @SerializedName("idperformance")
    private int idPerformance;

    /**
     * This Date is parsed with whatever date format the reading Gson instance is configured to
     * use.
     */
    @SerializedName("performancestarttime")
    private Date performanceStartTime;

    @SerializedName("hall")
    private String hall;

    @SerializedName("building")
    private String building;

    @SerializedName("idBuilding")
    private int idBuilding;

    @SerializedName("idshow")
    private int idShow;

    @SerializedName("ageLimit")
    private int ageLimit;

    /**
     * An absent flag key leaves the int at 0, so a missing key cannot be told apart from a sent 0.
     */
    @SerializedName("is3d")
    private int is3d;

    @SerializedName("isatmos")
    private int isAtmos;

    @SerializedName("isimax")
    private int isIMax;

    @SerializedName("isdbox")
    private int isDBox;

    @SerializedName("ishfr")
    private int isHfr;

    @SerializedName("is4dx")
    private int is4dx;

    @SerializedName("isArt")
    private int isArt;

    @SerializedName("IsTiflo")
    private int isTiflo;

    @SerializedName("isPushkins")
    private int isPushkins;

    /**
     * Like the start time, this depends on the Gson date format, and it stays null when the key is
     * missing.
     */
    @SerializedName("endwcroom")
    private Date endWCRoom;

}
