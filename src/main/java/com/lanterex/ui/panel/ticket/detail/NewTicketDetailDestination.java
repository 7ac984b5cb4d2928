/*
 * Describes a navigation target identified by one ticket id, serializable with a Companion object
 * from the serializer package. The plain constructor stores the id. The mask constructor first
 * checks that the id was present and throws the serializer's missing-field exception if not.
 * equals and hashCode compare ticketId alone.
 */
package com.lanterex.ui.panel.ticket.detail;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import stringconcat.IntTextJoiner;

import ticketdetailserializer.NewTicketDetailDestinationCompanion;
import ticketdetailserializer.NewTicketDetailDestinationSerializer;

@Serializable
public final class NewTicketDetailDestination {

    public static final NewTicketDetailDestinationCompanion Companion = new NewTicketDetailDestinationCompanion();

    public final int ticketId;

    // Used by the serializer; the mask marks which fields were present.
    public NewTicketDetailDestination(int seenMask, int ticketId) {
        // Bit 0 marks ticketId. A mask of 2 gives 2 & 1 = 0 and throws, reporting the required
        // mask 1. A mask of 3 gives 1, so construction goes on.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, NewTicketDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.ticketId = ticketId;
    }

    @Override
    public final String toString() {
        // IntTextJoiner receives the prefix, the id and ")" to form the text.
        return IntTextJoiner.join("NewTicketDetailDestination(ticketId=", this.ticketId, ")");
    }

    public NewTicketDetailDestination(int ticketId) {
        this.ticketId = ticketId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewTicketDetailDestination)) {
            return false;
        }
        NewTicketDetailDestination newTicketDetailDestination = (NewTicketDetailDestination) obj;
        return this.ticketId == newTicketDetailDestination.ticketId;
    }

    @Override
    public final int hashCode() {
        // The id is returned as the hash, e.g. ticketId 7 hashes to 7, which matches equals on the
        // id.
        return this.ticketId;
    }
}
