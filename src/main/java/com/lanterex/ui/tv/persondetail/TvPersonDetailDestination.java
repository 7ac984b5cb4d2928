/*
 * Serializable value carrying one required int id, which alone decides equality, the hash and the
 * text from toString. Code builds it with the one-argument constructor, while the two-argument
 * form checks a field-presence mask first and fails rather than default the id.
 */
package com.lanterex.ui.tv.persondetail;

import textutil.StringConcat;

import persondetailnav.TvPersonDetailDestinationCompanion;
import persondetailnav.TvPersonDetailDestinationSerializer;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TvPersonDetailDestination {
    public static final TvPersonDetailDestinationCompanion Companion = new TvPersonDetailDestinationCompanion();
    public final int id;

    // Deserialization constructor: bit 0 of seenFields must mark id as present
    public TvPersonDetailDestination(int seenFields, int id) {
        if (1 != (seenFields & 1)) {
            // Bit 0 absent means id was not supplied, so this throws the library's
            // MissingFieldException. For example, a mask of 0 throws and a mask of 1 stores id.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, TvPersonDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("TvPersonDetailDestination(id=", id, ")");
    }

    public TvPersonDetailDestination(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvPersonDetailDestination)) {
            return false;
        }
        TvPersonDetailDestination destination = (TvPersonDetailDestination) obj;
        return id == destination.id;
    }

    @Override
    public final int hashCode() {
        return id;
    }
}
