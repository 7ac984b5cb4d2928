/*
 * Describes a destination that carries a single media id and can be serialized. The decode path
 * treats the id as optional and uses 0 when it is absent, while the one-argument constructor
 * stores whatever id it is given. Equality and hashing depend only on mediaId.
 */
package com.lanterex.ui.detail.download;

import downloadserializers.NewDownloadWatchDestinationCompanion;

import formatting.IntFormat;

import kotlinx.serialization.Serializable;

@Serializable
public final class NewDownloadWatchDestination {
    public static final NewDownloadWatchDestinationCompanion Companion = new NewDownloadWatchDestinationCompanion();
    public final int mediaId;

    // Used by the generated serializer; an absent mediaId defaults to 0.
    public NewDownloadWatchDestination(int seenFields, int mediaId) {
        // With seenFields 0, mediaId is set to 0 rather than throwing an exception. So a decoded 0
        // can mean either an explicit 0 or a missing field.
        if ((seenFields & 1) == 0) {
            this.mediaId = 0;
        } else {
            this.mediaId = mediaId;
        }
    }

    @Override
    public final String toString() {
        return IntFormat.wrapInt("NewDownloadWatchDestination(mediaId=", this.mediaId, ")");
    }

    public NewDownloadWatchDestination(int mediaId) {
        this.mediaId = mediaId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewDownloadWatchDestination)) {
            return false;
        }
        NewDownloadWatchDestination other = (NewDownloadWatchDestination) obj;
        return this.mediaId == other.mediaId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids hash equally and distinct ids never share a
        // hash.
        return this.mediaId;
    }
}
