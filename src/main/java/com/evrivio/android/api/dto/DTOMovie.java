/*
 * Movie entry that Gson builds from server JSON. The ShowName/name and GenreName/genre_name
 * alternates let one class read both key spellings. It implements Parcelable so it can travel
 * between Android components. Its type code, one of HEADER, FAKE, MOVIE or EMPTY, defaults to
 * MOVIE and is set through the constructors or restored from a parcel.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.Date;
import java.util.List;

import lombok.Data;

@Data
public class DTOMovie implements Parcelable {
    public static final String SHOW_SHORT = "SHOW_SHORT";
    public static final int HEADER = 0;
    public static final int FAKE = 1;
    public static final int MOVIE = 2;
    public static final int EMPTY = 3;


    @SerializedName("isArt")
    private int isArt;
    @SerializedName("kinoteatr")
    private List<DTOCinema> cinemas;
    @SerializedName(value = "idshow")
    private String idShow;
    @SerializedName(value = "ShowName", alternate = "name")
    private String movieName;
    @SerializedName(value = "IdGenre")
    private String idGenre;
    @SerializedName(value = "GenreName", alternate = "genre_name")
    private String genreName;
    @SerializedName(value = "ageLimit")
    private int ageLimit;
    @SerializedName("premieredate")
    Date premierDate;
    @SerializedName(value = "tag")
    private List<String> tag;

    private int type = MOVIE;

    /**
     * Scans the cinema list and stops at the first cinema whose id equals the argument. The list
     * must be non-null because it is iterated directly. For example, with cinema ids 3 and 7, the
     * id 7 gives true and the id 5 gives false.
     */
    public boolean hasKinoteatrbyId (int id){
        boolean contains = false;
        for (DTOCinema cinema: getCinemas()){
            if (cinema.getCinemaId()==id){
                contains = true;
                break;
            }
        }
        return contains;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here must match the read order in DTOMovie(Parcel) exactly, because a
        // Parcel is read by position. Reordering either side shifts every later value.
        dest.writeInt(this.isArt);
        dest.writeTypedList(this.cinemas);
        dest.writeString(this.idShow);
        dest.writeString(this.movieName);
        dest.writeString(this.idGenre);
        dest.writeString(this.genreName);
        dest.writeInt(this.ageLimit);
        dest.writeInt(this.type);
        // Date is not a Parcelable type, so it is written as a Serializable and cast back to Date
        // when read.
        dest.writeSerializable(this.premierDate);
    }

    public DTOMovie() {
        type = MOVIE;
    }

    public DTOMovie(int type) {
        this.type = type;
    }

    /**
     * Builds an entry with only a type and a premiere date, so every other field stays null or
     * zero.
     */
    public DTOMovie(int type, Date premierDate) {
        this.type = type;
        this.premierDate = premierDate;
    }

    /**
     * Builds a MOVIE entry that carries nothing but its show id.
     */
    public DTOMovie(String idShow) {
        type = MOVIE;
        this.idShow = idShow;
    }

    protected DTOMovie(Parcel in) {
        type = MOVIE;
        this.isArt = in.readInt();
        this.cinemas = in.createTypedArrayList(DTOCinema.CREATOR);
        this.idShow = in.readString();
        this.movieName = in.readString();
        this.idGenre = in.readString();
        this.genreName = in.readString();
        this.ageLimit = in.readInt();
        // The type read from the parcel replaces the MOVIE default set above, so a HEADER or EMPTY
        // entry keeps its type after a round trip.
        this.type = in.readInt();
        this.premierDate = (Date) in.readSerializable();
    }

    /**
     * DTOMovies uses this creator to rebuild its movie list from a parcel.
     */
    public static final Parcelable.Creator<DTOMovie> CREATOR = new Parcelable.Creator<DTOMovie>() {
        @Override
        public DTOMovie createFromParcel(Parcel source) {
            return new DTOMovie(source);
        }

        @Override
        public DTOMovie[] newArray(int size) {
            return new DTOMovie[size];
        }
    };
}
