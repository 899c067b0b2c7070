/*
 * Holds the list of show ids that Gson reads from the "idShow" key, even though the field is named
 * idShows. DTOSubsSale carries a list of these objects. Equality and hashing use only this list,
 * compared element by element in order.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTOSubSale {

    /**
     * The field is package-private, so other classes in this package can read or replace it
     * directly, bypassing the getter.
     */
    @SerializedName("idShow")
    List<String> idShows;

    protected boolean canEqual(final Object other) {
        return other instanceof DTOSubSale;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOSubSale)) return false;
        final DTOSubSale other = (DTOSubSale) o;
        if (!other.canEqual(this)) return false;
        final Object this$idShows = this.getIdShows();
        final Object other$idShows = other.getIdShows();
        if (this$idShows == null ? other$idShows != null : !this$idShows.equals(other$idShows))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $idShows = this.getIdShows();
        // A null list gives 1*59+43 = 102.
        result = result * PRIME + ($idShows == null ? 43 : $idShows.hashCode());
        return result;
    }

    public List<String> getIdShows() {
        return this.idShows;
    }

    public void setIdShows(final List<String> idShows) {
        this.idShows = idShows;
    }

    @Override
    public String toString() {
        return "DTOSubSale(idShows=" + this.getIdShows() + ")";
    }
}
