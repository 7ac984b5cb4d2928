/*
 * Describes a navigation destination that carries a single media id. Equality and hashing follow
 * that id, and toString reports it. A second constructor lets deserialization say whether the id
 * was present, and it falls back to 0 when it was not.
 */
package com.lanterex.ui.tv.sources;

import text.TextConcat;

import companions.TvPlaySourcesCompanion;

import kotlinx.serialization.Serializable;

@Serializable
public final class TvPlaySourcesDestination {
    public static final TvPlaySourcesCompanion Companion = new TvPlaySourcesCompanion();
    /**
     * Defaults to 0 when deserialized input leaves it out.
     */
    public final int mediaId;

    // Used during deserialization: bit 0 of seenMask tells whether mediaId was present.
    public TvPlaySourcesDestination(int seenMask, int mediaId) {
        // For example, seenMask 0 with mediaId 42 stores 0, while seenMask 1 stores 42. Only bit 0
        // is checked.
        if ((seenMask & 1) == 0) {
            this.mediaId = 0;
        } else {
            this.mediaId = mediaId;
        }
    }

    public TvPlaySourcesDestination(int mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvPlaySourcesDestination)) {
            return false;
        }
        // Two destinations are equal exactly when their ids match.
        return this.mediaId == ((TvPlaySourcesDestination) obj).mediaId;
    }

    @Override
    public final int hashCode() {
        // Uses the id itself as the hash, so equal ids always give equal hashes.
        return this.mediaId;
    }

    @Override
    public final String toString() {
        return TextConcat.concat("TvPlaySourcesDestination(mediaId=", this.mediaId, ")");
    }
}
