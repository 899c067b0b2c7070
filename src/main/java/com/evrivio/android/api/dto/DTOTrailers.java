/*
 * Holds two strings that Gson reads from the "mp4" and "shot" keys. equals compares mp4 first,
 * then shot, treating two nulls as equal. hashCode mixes both fields in the same order, so any two
 * equal instances share a hash.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

public class DTOTrailers {
    @SerializedName("mp4")
    private String mp4;
    @SerializedName("shot")
    private String shot;

    protected boolean canEqual(final Object other) {
        return other instanceof DTOTrailers;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOTrailers)) return false;
        final DTOTrailers other = (DTOTrailers) o;
        if (!other.canEqual(this)) return false;
        final Object this$mp4 = this.getMp4();
        final Object other$mp4 = other.getMp4();
        // A mismatch on mp4 returns false before shot is examined.
        if (this$mp4 == null ? other$mp4 != null : !this$mp4.equals(other$mp4)) return false;
        final Object this$shot = this.getShot();
        final Object other$shot = other.getShot();
        if (this$shot == null ? other$shot != null : !this$shot.equals(other$shot)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $mp4 = this.getMp4();
        // With both fields null the hash is (1*59+43)*59+43 = 6061. A null field always
        // contributes 43, so null differs from any string whose hash is not 43.
        result = result * PRIME + ($mp4 == null ? 43 : $mp4.hashCode());
        final Object $shot = this.getShot();
        result = result * PRIME + ($shot == null ? 43 : $shot.hashCode());
        return result;
    }

    public String getMp4() {
        return this.mp4;
    }

    public String getShot() {
        return this.shot;
    }

    public void setMp4(final String mp4) {
        this.mp4 = mp4;
    }

    public void setShot(final String shot) {
        this.shot = shot;
    }

    @Override
    public String toString() {
        return "DTOTrailers(mp4=" + this.getMp4() + ", shot=" + this.getShot() + ")";
    }
}
