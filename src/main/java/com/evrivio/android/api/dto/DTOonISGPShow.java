/*
 * Pairs a show id with a description, read from the "idShow" and "description" keys. equals
 * compares the id first and then the description, and either field may be null as long as the
 * other object's field is null too. hashCode combines the fields in the same order, so equal
 * instances always share a hash.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

public class DTOonISGPShow {
    @SerializedName("idShow")
    private String idShow;
    @SerializedName("description")
    private String description;

    protected boolean canEqual(final Object other) {
        return other instanceof DTOonISGPShow;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOonISGPShow)) return false;
        final DTOonISGPShow other = (DTOonISGPShow) o;
        if (!other.canEqual(this)) return false;
        final Object this$idShow = this.getIdShow();
        final Object other$idShow = other.getIdShow();
        // A differing id returns false before the description is checked.
        if (this$idShow == null ? other$idShow != null : !this$idShow.equals(other$idShow))
            return false;
        final Object this$description = this.getDescription();
        final Object other$description = other.getDescription();
        if (this$description == null ? other$description != null : !this$description.equals(other$description))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $idShow = this.getIdShow();
        // Both fields null gives (1*59+43)*59+43 = 6061. Swapping the values between the two
        // fields usually changes the hash, because the first field is multiplied by 59 once more.
        result = result * PRIME + ($idShow == null ? 43 : $idShow.hashCode());
        final Object $description = this.getDescription();
        result = result * PRIME + ($description == null ? 43 : $description.hashCode());
        return result;
    }

    public String getIdShow() {
        return this.idShow;
    }

    public String getDescription() {
        return this.description;
    }

    public void setIdShow(final String idShow) {
        this.idShow = idShow;
    }

    public void setDescription(final String description) {
        this.description = description;
    }

    @Override
    public String toString() {
        return "DTOonISGPShow(idShow=" + this.getIdShow() + ", description=" + this.getDescription() + ")";
    }
}
