/*
 * Carries the fields of one push message and lets Android pass it between components as a
 * Parcelable. Lombok's @Data generates the accessors, equals and hashCode, while the hand-written
 * toString replaces the generated one.
 */
package com.evrivio.android.fcm.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.Data;

/**
 * Модель пушей
 */
@SuppressWarnings("unused")
@Data
public class NotificationEntity implements Parcelable {

    /**
     * The no-argument constructor lets the entity be created empty and then filled through the
     * generated setters.
     */
    public NotificationEntity() {
    }

    private String type;
    private String sentTime;
    private String link;
    private String imageLink;
    private String messageId;
    private String message;
    private String collapseKey;
    private String title;
    private String showId;
    private String idOrder;


    @Override
    public int describeContents() {
        // Zero because the entity holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: the Parcel constructor must read the same ten fields
        // in exactly this order, or values land in the wrong fields.
        dest.writeString(this.type);
        dest.writeString(this.sentTime);
        dest.writeString(this.link);
        dest.writeString(this.imageLink);
        dest.writeString(this.messageId);
        dest.writeString(this.message);
        dest.writeString(this.collapseKey);
        dest.writeString(this.title);
        dest.writeString(this.showId);
        dest.writeString(this.idOrder);
    }

    protected NotificationEntity(Parcel in) {
        this.type = in.readString();
        this.sentTime = in.readString();
        this.link = in.readString();
        this.imageLink = in.readString();
        this.messageId = in.readString();
        this.message = in.readString();
        this.collapseKey = in.readString();
        this.title = in.readString();
        this.showId = in.readString();
        this.idOrder = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild entities and arrays of
     * entities from a Parcel.
     */
    public static final Parcelable.Creator<NotificationEntity> CREATOR = new Parcelable.Creator<NotificationEntity>() {
        @Override
        public NotificationEntity createFromParcel(Parcel source) {
            return new NotificationEntity(source);
        }

        @Override
        public NotificationEntity[] newArray(int size) {
            return new NotificationEntity[size];
        }
    };

    @Override
    public String toString() {
        return "NotificationEntity{type='" + type + "', sentTime='" + sentTime + "', link='" + link + "', imageLink='"
                + imageLink + "', messageId='" + messageId + "', message='" + message + "', collapseKey='" + collapseKey
                + "', title='" + title + "', showId='" + showId + "', idorder='" + idOrder + "'}";
    }
}
