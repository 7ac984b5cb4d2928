/*
 * Serializable value wrapping a single int id that drives equals, hashCode and toString. The id is
 * required rather than defaulted: the bitmask constructor rejects input whose presence mask lacks
 * bit 0.
 */
package com.lanterex.ui.section.blog.detail;

import blogdetailnav.NewBlogDetailDestinationCompanion;
import blogdetailnav.NewBlogDetailDestinationSerializer;

import textutil.StringConcat;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class NewBlogDetailDestination {
    public static final NewBlogDetailDestinationCompanion Companion = new NewBlogDetailDestinationCompanion();
    public final int id;

    // Deserialization constructor: bit 0 of seenFields must mark id as present
    public NewBlogDetailDestination(int seenFields, int id) {
        if (1 != (seenFields & 1)) {
            // Throws the kotlinx MissingFieldException, described by the generated serializer's
            // descriptor. For example, seenFields 2 gives 2 & 1 = 0, so it throws, while 3 passes
            // and id is stored.
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, NewBlogDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("NewBlogDetailDestination(id=", id, ")");
    }

    public NewBlogDetailDestination(int id) {
        this.id = id;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewBlogDetailDestination)) {
            return false;
        }
        NewBlogDetailDestination destination = (NewBlogDetailDestination) obj;
        return id == destination.id;
    }

    @Override
    public final int hashCode() {
        // Returns id itself, so equal ids give equal hashes as equals requires.
        return id;
    }
}
