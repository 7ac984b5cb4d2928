/*
 * Serializable value holding one int, authorId, and equality, hashing and text form depend only on
 * that int. Direct callers use the one-argument constructor, while the two-argument constructor
 * takes a presence bitmask alongside the value.
 */
package com.lanterex.ui.section.blog.author;

import authornav.NewAuthorDestinationCompanion;

import textutil.StringConcat;

import kotlinx.serialization.Serializable;

@Serializable
public final class NewAuthorDestination {
    public static final NewAuthorDestinationCompanion Companion = new NewAuthorDestinationCompanion();
    public final int authorId;

    // Deserialization constructor: bit 0 of seenFields marks authorId as present, otherwise it defaults to 0
    public NewAuthorDestination(int seenFields, int authorId) {
        // Example: seenFields 0 gives authorId 0 whatever value is passed, while seenFields 1 or 3
        // keeps the passed value, since only bit 0 is tested.
        if ((seenFields & 1) == 0) {
            this.authorId = 0;
            return;
        }
        this.authorId = authorId;
    }

    @Override
    public final String toString() {
        return StringConcat.concat("NewAuthorDestination(authorId=", authorId, ")");
    }

    public NewAuthorDestination(int authorId) {
        this.authorId = authorId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewAuthorDestination)) {
            return false;
        }
        NewAuthorDestination destination = (NewAuthorDestination) obj;
        return authorId == destination.authorId;
    }

    @Override
    public final int hashCode() {
        return authorId;
    }
}
