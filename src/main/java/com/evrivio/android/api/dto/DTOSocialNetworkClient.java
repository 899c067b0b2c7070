/*
 * Holds one social network account entry: a network code, an OAuth id and an OAuth token, which
 * Gson maps from the JSON keys named in the annotations. By extending ISwitchItem it can be used
 * wherever that type is expected. getNameForShow turns the code into a localized label, while
 * getNameItem returns the raw code. equals and hashCode cover all three fields, so two entries for
 * the same network with different tokens are not equal.
 */
package com.evrivio.android.api.dto;

import android.content.Context;

import com.google.gson.annotations.SerializedName;
import com.evrivio.android.R;
import com.evrivio.android.adapter.model.ISwitchItem;

public class DTOSocialNetworkClient extends ISwitchItem{
    @SerializedName("SocialNetwork")
    private String socialNetwork;
    @SerializedName("OAuthID")
    private String oAuthID;
    @SerializedName("OAuthToken")
    private String oAuthToken;

    /**
     * Only the network code is set here; the OAuth id and token stay null until the setters or
     * Gson fill them.
     */
    public DTOSocialNetworkClient(String socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    @Override
    public String getNameForShow(Context context){
        // Only "vk" and "fb" map to string resources, and any other code gives an empty string. A
        // null socialNetwork throws NullPointerException here, because equals is called on the
        // field itself.
        if(socialNetwork.equals("vk"))
            return context.getString(R.string.vk_name);
        if(socialNetwork.equals("fb"))
            return context.getString(R.string.fb_name);
        return "";
    }

    /**
     * The argument is ignored and getType always returns 0, so type is not state held by this
     * class.
     */
    @Override
    public void setType(int type) {

    }

    @Override
    public int getType() {
        return 0;
    }

    @Override
    public String getNameItem() {
        return socialNetwork;
    }

    /**
     * A subclass can override canEqual to refuse equality with this class, which keeps equals
     * symmetric across the hierarchy.
     */
    protected boolean canEqual(final Object other) {
        return other instanceof DTOSocialNetworkClient;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOSocialNetworkClient)) return false;
        final DTOSocialNetworkClient other = (DTOSocialNetworkClient) o;
        // Asking the other object, not this one, is what lets a subclass's narrower canEqual
        // reject the comparison from either side.
        if (!other.canEqual(this)) return false;
        final Object this$socialNetwork = this.getSocialNetwork();
        final Object other$socialNetwork = other.getSocialNetwork();
        if (this$socialNetwork == null ? other$socialNetwork != null : !this$socialNetwork.equals(other$socialNetwork))
            return false;
        final Object this$oAuthID = this.getOAuthID();
        final Object other$oAuthID = other.getOAuthID();
        if (this$oAuthID == null ? other$oAuthID != null : !this$oAuthID.equals(other$oAuthID))
            return false;
        final Object this$oAuthToken = this.getOAuthToken();
        final Object other$oAuthToken = other.getOAuthToken();
        if (this$oAuthToken == null ? other$oAuthToken != null : !this$oAuthToken.equals(other$oAuthToken))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // The hash starts at 1, then for each field in order multiplies by 59 and adds the field's
        // hash, or 43 when it is null. With all three fields null: 1*59+43=102, 102*59+43=6061,
        // 6061*59+43=357642.
        final int PRIME = 59;
        int result = 1;
        final Object $socialNetwork = this.getSocialNetwork();
        result = result * PRIME + ($socialNetwork == null ? 43 : $socialNetwork.hashCode());
        final Object $oAuthID = this.getOAuthID();
        result = result * PRIME + ($oAuthID == null ? 43 : $oAuthID.hashCode());
        final Object $oAuthToken = this.getOAuthToken();
        result = result * PRIME + ($oAuthToken == null ? 43 : $oAuthToken.hashCode());
        return result;
    }

    public String getSocialNetwork() {
        return this.socialNetwork;
    }

    public String getOAuthID() {
        return this.oAuthID;
    }

    public String getOAuthToken() {
        return this.oAuthToken;
    }

    public void setSocialNetwork(final String socialNetwork) {
        this.socialNetwork = socialNetwork;
    }

    public void setOAuthID(final String oAuthID) {
        this.oAuthID = oAuthID;
    }

    public void setOAuthToken(final String oAuthToken) {
        this.oAuthToken = oAuthToken;
    }

    @Override
    public String toString() {
        return "DTOSocialNetworkClient(socialNetwork=" + this.getSocialNetwork() + ", oAuthID=" + this.getOAuthID() + ", oAuthToken=" + this.getOAuthToken() + ")";
    }
}
