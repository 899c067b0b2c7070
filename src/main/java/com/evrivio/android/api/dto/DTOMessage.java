/*
 * Message list entry: Gson fills id, timestamps, message type string and a DTODataMessage body,
 * while the int type holds one of the four TYPE_ constants, set by the int constructor. isOpen is
 * a local flag flipped by invIsOpen or set through setIsOpen, since Lombok's setter for it is
 * turned off.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

import lombok.AccessLevel;
import lombok.Data;
import lombok.Setter;

@Data
public class DTOMessage implements Parcelable {

    /**
     * Because 0 is the int default, an entry deserialized without a type key counts as
     * TYPE_MESSAGE.
     */
    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_LOADER = 1;
    public static final int TYPE_FAKE = 2;
    public static final int TYPE_LOAD_MORE = 3;

    public DTOMessage(int type) {
        this.type = type;
    }

    @SerializedName("id")
    private String idMessage;

    @SerializedName("createdAt")
    private Date createDate;

    @SerializedName("readedAt")
    private Date readDate;

    @SerializedName("messageType")
    private String messageType;

    @SerializedName("message")
    private DTODataMessage dataMessage;

    private int type;

    @Setter(AccessLevel.NONE)
    private boolean isOpen = false;

    /**
     * Flips the flag, so two calls restore the starting value.
     */
    public void invIsOpen() {
        isOpen = !isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Only idMessage, messageType and type are written; after a round trip the dates and body are
     * null and isOpen is false.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.idMessage);
        dest.writeString(this.messageType);
        dest.writeInt(this.type);
    }

    /**
     * Reads string, string, int in the same order writeToParcel writes them.
     */
    protected DTOMessage(Parcel in) {
        this.idMessage = in.readString();
        this.messageType = in.readString();
        this.type = in.readInt();
    }

    public static final Parcelable.Creator<DTOMessage> CREATOR = new Parcelable.Creator<DTOMessage>() {
        @Override
        public DTOMessage createFromParcel(Parcel source) {
            return new DTOMessage(source);
        }

        @Override
        public DTOMessage[] newArray(int size) {
            return new DTOMessage[size];
        }
    };
}
