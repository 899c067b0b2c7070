/*
 * Genre entry read from JSON by Gson, shown as an ISwitchItem whose label is its name, and passed
 * through a Parcel carrying its id and name.
 */
package com.evrivio.android.api.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.adapter.model.ISwitchItem;

import java.util.Objects;

import lombok.Data;
import lombok.NoArgsConstructor;

@NoArgsConstructor
@Data
public class DTOGenre extends ISwitchItem implements Parcelable {
  @SerializedName("Genre")
  private String idGenre;
  @SerializedName("GenreName")
  private String genreName;

  /**
   * Not written to the Parcel, so it is 0 after unparceling.
   */
  private int type;

  public DTOGenre(String genreName) {
    this.genreName = genreName;
  }

  /**
   * Equality uses only genreName, so genres with different ids but the same name match; genreName
   * must be non-null on the receiver.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;
    DTOGenre that = (DTOGenre) o;
    return genreName.equals(that.genreName);
  }

  @Override
  public String getNameItem() {
    return getGenreName();
  }

  /**
   * Hashes the same single field as equals so both stay consistent.
   */
  @Override
  public int hashCode() {
    return Objects.hash(genreName);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  /**
   * Writes idGenre then genreName; the Parcel constructor must read them back in this order.
   */
  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.idGenre);
    dest.writeString(this.genreName);
  }

  /**
   * Reads the two strings in the order writeToParcel wrote them.
   */
  protected DTOGenre(Parcel in) {
    this.idGenre = in.readString();
    this.genreName = in.readString();
  }

  public static final Parcelable.Creator<DTOGenre> CREATOR =
      new Parcelable.Creator<DTOGenre>() {
        @Override
        public DTOGenre createFromParcel(Parcel source) {
          return new DTOGenre(source);
        }

        @Override
        public DTOGenre[] newArray(int size) {
          return new DTOGenre[size];
        }
      };
}
