/*
 * Response wrapper that extends DTOAnswer and adds the list Gson reads from the "socialNetworks"
 * key. equals and hashCode depend only on that list and never call the superclass versions, so
 * fields inherited from DTOAnswer play no part. The list is compared with its own equals, so the
 * same elements in a different order make two instances unequal.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTOSocialNetworks extends DTOAnswer{

    @SerializedName("socialNetworks")
    private List<DTOSocialNetwork> socialNetworks;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DTOSocialNetworks;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOSocialNetworks)) return false;
        final DTOSocialNetworks other = (DTOSocialNetworks) o;
        if (!other.canEqual(this)) return false;
        final Object this$socialNetworks = this.getSocialNetworks();
        final Object other$socialNetworks = other.getSocialNetworks();
        if (this$socialNetworks == null ? other$socialNetworks != null : !this$socialNetworks.equals(other$socialNetworks))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $socialNetworks = this.getSocialNetworks();
        // A null list hashes to 1*59+43 = 102; otherwise the result is 59 plus the list's own
        // hash.
        result = result * PRIME + ($socialNetworks == null ? 43 : $socialNetworks.hashCode());
        return result;
    }

    public List<DTOSocialNetwork> getSocialNetworks() {
        return this.socialNetworks;
    }

    public void setSocialNetworks(final List<DTOSocialNetwork> socialNetworks) {
        this.socialNetworks = socialNetworks;
    }

    @Override
    public String toString() {
        return "DTOSocialNetworks(socialNetworks=" + this.getSocialNetworks() + ")";
    }
}
