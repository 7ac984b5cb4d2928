/*
 * Describes a serializable navigation target holding a single int id, with a Companion object from
 * the serializer package. One constructor sets the id directly. The other, driven by a presence
 * mask, fails when the id bit is missing. equals and hashCode use only id.
 */
package com.lanterex.ui.persondetail;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import persondetailserializer.NewPersonDetailDestinationCompanion;
import persondetailserializer.NewPersonDetailDestinationSerializer;

import stringconcat.IntTextJoiner;

@Serializable
public final class NewPersonDetailDestination {

    public static final NewPersonDetailDestinationCompanion Companion = new NewPersonDetailDestinationCompanion();

    public final int id;

    // Used by the serializer; the mask marks which fields were present.
    public NewPersonDetailDestination(int seenMask, int id) {
        if (1 != (seenMask & 1)) {
            // Required fields are given as mask 1. For instance, seenMask 4 has bit 0 clear, so
            // the exception fires, while seenMask 5 has it set and the id is stored.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, NewPersonDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
    }

    @Override
    public final String toString() {
        // The text is assembled by IntTextJoiner from the prefix, the id and a closing
        // parenthesis.
        return IntTextJoiner.join("NewPersonDetailDestination(id=", this.id, ")");
    }

    public NewPersonDetailDestination(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPersonDetailDestination)) {
            return false;
        }
        NewPersonDetailDestination newPersonDetailDestination = (NewPersonDetailDestination) obj;
        return this.id == newPersonDetailDestination.id;
    }

    @Override
    public final int hashCode() {
        // The hash is the id itself, so two destinations with id 15 both hash to 15.
        return this.id;
    }
}
