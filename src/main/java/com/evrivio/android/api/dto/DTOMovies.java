/*
 * Server answer whose show list Gson reads under either the show or the movie key. It can be
 * parcelled for passing between Android components, and it offers a lookup by show id.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class DTOMovies extends DTOAnswer implements Parcelable {
    public static final String BEGIN_TIME = "BEGIN_TIME";
    public static final String END_TIME = "END_TIME";

    @SerializedName(value = "show", alternate = "movie")
    private List<DTOMovie> movies;


    /**
     * Returns the first movie whose idShow equals id. It returns null when the list or id is null
     * or when nothing matches. Each movie needs a non-null idShow, since equals is called on it.
     */
    public DTOMovie getShowById(String id) {
        if (movies == null || id == null) {
            return null;
        }
        for (DTOMovie movie : movies) {
            if (movie.getIdShow().equals(id)) {
                return movie;
            }
        }
        return null;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each DTOMovie is flattened by its own writeToParcel and rebuilt through DTOMovie.CREATOR
        // in the constructor below.
        dest.writeTypedList(this.movies);
    }

    protected DTOMovies(Parcel in) {
        this.movies = in.createTypedArrayList(DTOMovie.CREATOR);
    }

    public static final Parcelable.Creator<DTOMovies> CREATOR = new Parcelable.Creator<DTOMovies>() {
        @Override
        public DTOMovies createFromParcel(Parcel source) {
            return new DTOMovies(source);
        }

        @Override
        public DTOMovies[] newArray(int size) {
            return new DTOMovies[size];
        }
    };
}
