/*
 * Response wrapper that extends DTOAnswer with a list of DTOTag read from the "subtags" key. The
 * JSON key is all lowercase while the field is subTags, so only the annotation links the two.
 * Equality and hashing rest only on that list and ignore inherited fields.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTOSubTags extends DTOAnswer{
    @SerializedName("subtags")
    private List<DTOTag> subTags;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DTOSubTags;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOSubTags)) return false;
        final DTOSubTags other = (DTOSubTags) o;
        if (!other.canEqual(this)) return false;
        final Object this$subTags = this.getSubTags();
        final Object other$subTags = other.getSubTags();
        if (this$subTags == null ? other$subTags != null : !this$subTags.equals(other$subTags))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $subTags = this.getSubTags();
        // A null list contributes 43, giving 102 in total.
        result = result * PRIME + ($subTags == null ? 43 : $subTags.hashCode());
        return result;
    }

    public List<DTOTag> getSubTags() {
        return this.subTags;
    }

    public void setSubTags(final List<DTOTag> subTags) {
        this.subTags = subTags;
    }

    @Override
    public String toString() {
        return "DTOSubTags(subTags=" + this.getSubTags() + ")";
    }
}
