/*
 * Wraps a single DTOTagData read from the "tag" key, one level of nesting between DTOSubTags' list
 * and the tag's name and title. equals delegates to DTOTagData.equals, so two wrappers are equal
 * when their tags have the same name and title, or when both tags are null.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

public class DTOTag {
    @SerializedName("tag")
    private DTOTagData tag;

    protected boolean canEqual(final Object other) {
        return other instanceof DTOTag;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOTag)) return false;
        final DTOTag other = (DTOTag) o;
        if (!other.canEqual(this)) return false;
        final Object this$tag = this.getTag();
        final Object other$tag = other.getTag();
        if (this$tag == null ? other$tag != null : !this$tag.equals(other$tag)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $tag = this.getTag();
        // A null tag hashes to 102.
        result = result * PRIME + ($tag == null ? 43 : $tag.hashCode());
        return result;
    }

    public DTOTagData getTag() {
        return this.tag;
    }

    public void setTag(final DTOTagData tag) {
        this.tag = tag;
    }

    @Override
    public String toString() {
        return "DTOTag(tag=" + this.getTag() + ")";
    }
}
