/*
 * Holds a reserved order as Gson reads it from JSON and implements Parcelable so Android can pass
 * it between components. The Parcel constructor and writeToParcel must handle the fields in the
 * same order, because a Parcel stores only values in sequence and has no field names.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTOOrderReserved implements Parcelable {

    @SerializedName("performance")
    private List<DTOOrderPerformance> performances;

    @SerializedName("idorder")
    private String idOrder;

    @SerializedName("brokerage")
    private int brokerage;

    @SerializedName("orderstate")
    private int state;

    @SerializedName("orderpaysum")
    private double orderPaySum;

    @SerializedName("ordertotalticketssum")
    private double orderTotalTicketsSum;

    @SerializedName("orderpass")
    private String pass;

    @SerializedName("ticketSetRestriction")
    private int ticketSetRestriction;

    @SerializedName("isFis")
    private int isFis;

    @SerializedName("merchantIdMobile")
    private String merchantId;

    /**
     * Boxed, so this stays null when the JSON has no booking key, whereas an int field such as
     * brokerage would fall back to 0.
     */
    @SerializedName("booking")
    private Boolean booking;

    @SerializedName("TillExpiration")
    private Integer tillExpiration;

    @SerializedName("idpaymentmethod")
    private int idPaymentMethod;

    /**
     * Gson skips static fields by default, and the Parcel code never touches them, so these keys
     * are never serialised with the order.
     */
    public static final String MERCHANT = "MERCHANT";
    public static final String ORDER_ID = "ORDER_ID";
    public static final String PRICE = "PRICE";
    public static final String PUSHKIN = "PUSHKIN";

    /**
     * Reads the values back in exactly the order writeToParcel wrote them. A field added in one
     * method but not the other shifts every later read onto the wrong bytes.
     */
    protected DTOOrderReserved(Parcel in) {
        // writeList stores each element through writeValue, so every performance must be a type
        // Parcel can write. The DTOOrderPerformance class loader lets readArrayList rebuild those
        // elements.
        performances = in.readArrayList(DTOOrderPerformance.class.getClassLoader());
        idOrder = in.readString();
        brokerage = in.readInt();
        state = in.readInt();
        orderPaySum = in.readDouble();
        orderTotalTicketsSum = in.readDouble();
        pass = in.readString();
        ticketSetRestriction = in.readInt();
        isFis = in.readInt();
        merchantId = in.readString();
        // readValue and writeValue store a type tag with each value, so a null booking or
        // tillExpiration comes back as null. readInt could not represent null.
        booking = (Boolean) in.readValue(Boolean.class.getClassLoader());
        tillExpiration = (Integer) in.readValue(Integer.class.getClassLoader());
        idPaymentMethod = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeList(performances);
        dest.writeString(idOrder);
        dest.writeInt(brokerage);
        dest.writeInt(state);
        dest.writeDouble(orderPaySum);
        dest.writeDouble(orderTotalTicketsSum);
        dest.writeString(pass);
        dest.writeInt(ticketSetRestriction);
        dest.writeInt(isFis);
        dest.writeString(merchantId);
        dest.writeValue(booking);
        dest.writeValue(tillExpiration);
        dest.writeInt(idPaymentMethod);

    }

    /**
     * Returns 0 because the flattened order holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field by name when it unparcels the class.
     * newArray returns an array of the requested size whose slots are null.
     */
    public static final Creator<DTOOrderReserved> CREATOR = new Creator<DTOOrderReserved>() {
        @Override
        public DTOOrderReserved createFromParcel(Parcel in) {
            return new DTOOrderReserved(in);
        }

        @Override
        public DTOOrderReserved[] newArray(int size) {
            return new DTOOrderReserved[size];
        }
    };
}
