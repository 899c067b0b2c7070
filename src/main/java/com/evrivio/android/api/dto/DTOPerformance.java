/*
 * Holds one performance as received from the API. Gson fills the fields from the JSON keys named
 * in @SerializedName, and Lombok @Data generates accessors, equals, hashCode and toString.
 * Parcelable lets an instance travel in a Parcel. The parcel constructor and writeToParcel must
 * handle the fields in the same order. The two formatting methods turn the raw beginTime string
 * into display text through DateFormatUtil.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.utils.DateFormatUtil;

import java.text.ParseException;
import java.util.Date;
import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = false)
public class DTOPerformance implements Parcelable {

    /**
     * Written with writeTypedList and rebuilt with DTOPrice.CREATOR, so each element must be a
     * Parcelable DTOPrice.
     */
    @SerializedName("price")
    private List<DTOPrice> priceList;

    @SerializedName("idperformance")
    private int idPerformance;

    @SerializedName("begintime")
    private String beginTime;

    @SerializedName("FreePlaces")
    private String freePlaces;

    @SerializedName("is3d")
    private int is3d;

    @SerializedName("ticketsetrestriction")
    private int ticketSetRestriction;

    @SerializedName("isatmos")
    private int isAtmos;

    @SerializedName("isimax")
    private int isIMax;

    @SerializedName("isdbox")
    private int isDBox;

    @SerializedName("ishfr")
    private int isHfr;

    @SerializedName("is4d")
    private int is4d;

    @SerializedName("isArt")
    private int isArt;

    @SerializedName("isgp")
    private int isGp;

    @SerializedName("onlysale")
    private int onlySale;

    @SerializedName("IsTiflo")
    private int isTiflo;

    @SerializedName("isPrem")
    private int isPrem;

    @SerializedName("noDiscount")
    private int noDiscount;

    @SerializedName("isDiscounted")
    private int isDiscounted;

    @SerializedName("isPushkins")
    private int isPushkins;

    @SerializedName("tag")
    private List<String> tag;


    private int idBuild;

    /**
     * Delegates to getFormattedTime, so it returns the same short time text, or an empty string
     * when beginTime cannot be parsed.
     */
    public String getTime(){
        return getFormattedTime();
    }


    /**
     * Reads values back in exactly the order writeToParcel writes them. A field added, removed or
     * moved in one method must change the same way in the other, or every later value lands in the
     * wrong field.
     */
    protected DTOPerformance(Parcel in) {
        priceList = in.createTypedArrayList(DTOPrice.CREATOR);
        idPerformance = in.readInt();
        beginTime = in.readString();
        freePlaces = in.readString();
        is3d = in.readInt();
        ticketSetRestriction = in.readInt();
        isAtmos = in.readInt();
        isIMax = in.readInt();
        isDBox = in.readInt();
        isHfr = in.readInt();
        is4d = in.readInt();
        isArt = in.readInt();
        isGp = in.readInt();
        onlySale = in.readInt();
        isTiflo = in.readInt();
        isPrem = in.readInt();
        noDiscount = in.readInt();
        isDiscounted = in.readInt();
        isPushkins = in.readInt();
        tag = in.createStringArrayList();
    }

    /**
     * Parses beginTime with the performanceInput format and reformats it with shortTime. Only
     * ParseException is caught; in that case the stack trace is printed and the empty string is
     * returned.
     */
    public String getFormattedTime() {

        String time = "";

        try {
            Date date = DateFormatUtil.performanceInput().parse(beginTime);
            time = DateFormatUtil.shortTime().format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    /**
     * Uses the same parse as getFormattedTime but formats with datePerformance; an unparsable
     * beginTime gives the empty string.
     */
    public String getFormattedTimeForPlace() {

        String time = "";

        try {
            Date date = DateFormatUtil.performanceInput().parse(beginTime);
            time = DateFormatUtil.datePerformance().format(date);

        } catch (ParseException e) {
            e.printStackTrace();
        }

        return time;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(priceList);
        dest.writeInt(idPerformance);
        dest.writeString(beginTime);
        dest.writeString(freePlaces);
        dest.writeInt(is3d);
        dest.writeInt(ticketSetRestriction);
        dest.writeInt(isAtmos);
        dest.writeInt(isIMax);
        dest.writeInt(isDBox);
        dest.writeInt(isHfr);
        dest.writeInt(is4d);
        dest.writeInt(isArt);
        dest.writeInt(isGp);
        dest.writeInt(onlySale);
        dest.writeInt(isTiflo);
        dest.writeInt(isPrem);
        dest.writeInt(noDiscount);
        dest.writeInt(isDiscounted);
        dest.writeInt(isPushkins);
        dest.writeStringList(tag);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * The Android framework uses this to rebuild instances. createFromParcel hands the parcel to
     * the protected constructor, and newArray returns an array of nulls of the given size.
     */
    public static final Creator<DTOPerformance> CREATOR = new Creator<DTOPerformance>() {

        @Override
        public DTOPerformance createFromParcel(Parcel source) {
            return new DTOPerformance(source);
        }

        @Override
        public DTOPerformance[] newArray(int size) {
            return new DTOPerformance[size];
        }
    };

}
