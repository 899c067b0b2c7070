/*
 * Response wrapper that extends DTOAnswer with a list of DTOUpMessage read from the "messages"
 * key. Equality and hashing depend only on that list, compared in element order, and ignore fields
 * inherited from DTOAnswer.
 */
package com.evrivio.android.api.dto;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DTOUpMessages extends DTOAnswer{
    /**
     * Package-private, so code in this package can reach the list directly.
     */
    @SerializedName("messages")
    List<DTOUpMessage> messages;

    @Override
    protected boolean canEqual(final Object other) {
        return other instanceof DTOUpMessages;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) return true;
        if (!(o instanceof DTOUpMessages)) return false;
        final DTOUpMessages other = (DTOUpMessages) o;
        if (!other.canEqual(this)) return false;
        final Object this$messages = this.getMessages();
        final Object other$messages = other.getMessages();
        if (this$messages == null ? other$messages != null : !this$messages.equals(other$messages))
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        final int PRIME = 59;
        int result = 1;
        final Object $messages = this.getMessages();
        // A null list gives 1*59+43 = 102.
        result = result * PRIME + ($messages == null ? 43 : $messages.hashCode());
        return result;
    }

    public List<DTOUpMessage> getMessages() {
        return this.messages;
    }

    public void setMessages(final List<DTOUpMessage> messages) {
        this.messages = messages;
    }

    @Override
    public String toString() {
        return "DTOUpMessages(messages=" + this.getMessages() + ")";
    }
}
