/*
 * Wraps one DTODataUpMessage read from the "message" key; DTOUpMessages holds a list of these.
 * Equality delegates to DTODataUpMessage's own equals, and two null messages compare equal.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

public class DTOUpMessage {

    /**
     * Package-private, so classes in this package can set or read it without the accessors.
     */
    @SerializedName("message")
    DTODataUpMessage message;

    protected boolean canEqual(final Object other) {
        return other instanceof DTOUpMessage;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOUpMessage)) return false;
        final DTOUpMessage other = (DTOUpMessage) o;
        if (!other.canEqual(this)) return false;
        final Object this$message = this.getMessage();
        final Object other$message = other.getMessage();
        if (this$message == null ? other$message != null : !this$message.equals(other$message))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $message = this.getMessage();
        // A null message hashes to 102.
        result = result * PRIME + ($message == null ? 43 : $message.hashCode());
        return result;
    }

    public DTODataUpMessage getMessage() {
        return this.message;
    }

    public void setMessage(final DTODataUpMessage message) {
        this.message = message;
    }

    @Override
    public String toString() {
        return "DTOUpMessage(message=" + this.getMessage() + ")";
    }
}
