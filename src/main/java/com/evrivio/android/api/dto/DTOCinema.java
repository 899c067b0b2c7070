/*
 * Holds one cinema from the JSON API, filled by Gson through the serialized names, with its list
 * of performances, and shows it in a switch list through getNameItem. Lombok generates the
 * accessors, toString and equality, and equality ignores the superclass fields. The object moves
 * between Android components as a Parcelable, so writeToParcel and the Parcel constructor must
 * handle the same fields in the same order.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.adapter.model.ISwitchItem;

import java.util.List;

import lombok.Data;
import lombok.EqualsAndHashCode;
import lombok.ToString;

@Data
@EqualsAndHashCode(callSuper = false)
@ToString
public class DTOCinema extends ISwitchItem implements Parcelable {
    @SerializedName("performance")
    private List<DTOPerformance> performances;

    @SerializedName("kinoteatr_id")
    private int cinemaId;

    @SerializedName(("idhall"))
    private int idHall;

    @SerializedName("kinoteatr")
    private String cinemaName;

    @SerializedName("zal")
    private String zal;

    private int type;

    public DTOCinema(String cinema) {
        this.cinemaName = cinema;
    }

    public DTOPerformance getPerformanceById(int id) {
        DTOPerformance performance = null;

        // Scans the whole list without stopping, so when several performances share an id the last
        // one is returned; no match gives null.
        for (DTOPerformance item : getPerformances()) {
            if (item.getIdPerformance() == id) {
                performance = item;
            }
        }

        return performance;
    }

    @Override
    public String getNameItem() {
        return getCinemaName();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the reads in the Parcel constructor exactly.
        dest.writeTypedList(this.performances);
        dest.writeInt(this.cinemaId);
        dest.writeInt(this.idHall);
        dest.writeString(this.cinemaName);
        dest.writeString(this.zal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    protected DTOCinema(Parcel in) {
        this.performances = in.createTypedArrayList(DTOPerformance.CREATOR);
        this.cinemaId = in.readInt();
        this.idHall = in.readInt();
        this.cinemaName = in.readString();
        this.zal = in.readString();
    }

    public static final Parcelable.Creator<DTOCinema> CREATOR = new Parcelable.Creator<DTOCinema>() {
        public DTOCinema createFromParcel(Parcel source) {
            return new DTOCinema(source);
        }

        public DTOCinema[] newArray(int size) {
            return new DTOCinema[size];
        }
    };
}
