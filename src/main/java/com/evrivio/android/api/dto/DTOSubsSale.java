/*
 * Response wrapper that extends DTOAnswer with a list of DTOSubSale read from the "subs" key; each
 * of those entries holds its own list of show ids. Equality and hashing depend only on this list
 * and ignore DTOAnswer's fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTOSubsSale extends DTOAnswer {
    /**
     * Package-private, so code in this package can reach the list without going through getSubs.
     */
    @SerializedName("subs")
    List<DTOSubSale> subs;
    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DTOSubsSale;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOSubsSale)) return false;
        final DTOSubsSale other = (DTOSubsSale) o;
        if (!other.canEqual(this)) return false;
        final Object this$subs = this.getSubs();
        final Object other$subs = other.getSubs();
        if (this$subs == null ? other$subs != null : !this$subs.equals(other$subs)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $subs = this.getSubs();
        // A null list gives 1*59+43 = 102.
        result = result * PRIME + ($subs == null ? 43 : $subs.hashCode());
        return result;
    }

    public List<DTOSubSale> getSubs() {
        return this.subs;
    }

    public void setSubs(final List<DTOSubSale> subs) {
        this.subs = subs;
    }

    @Override
    public String toString() {
        return "DTOSubsSale(subs=" + this.getSubs() + ")";
    }
}
