/*
 * Carries one price, filled by Gson from "price" and passed through a Parcel: writeToParcel writes
 * it and CREATOR rebuilds it.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

@ToString
@EqualsAndHashCode
public class DTOPrice implements Parcelable {

    @SerializedName("price")
    @Setter
    @Getter
    private double price;

    /**
     * Reads the one double that writeToParcel writes; any new field must be read here in the same
     * order it is written.
     */
    protected DTOPrice(Parcel in) {
        price = in.readDouble();
    }

    public static final Creator<DTOPrice> CREATOR = new Creator<DTOPrice>() {
        @Override
        public DTOPrice createFromParcel(Parcel in) {
            return new DTOPrice(in);
        }

        @Override
        public DTOPrice[] newArray(int size) {
            return new DTOPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(price);
    }
}
