/*
 * Holds a user id and a post id as an immutable request value that can be built directly or
 * decoded with kotlinx.serialization. Decoding fails unless both fields were present. Equality and
 * hashing use both ids, so two requests for the same pair are interchangeable as map keys.
 */
package com.lanterex.data.api.movie.model;

import strings.StringConcat;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import movieserializers.RemoveContinueWatchingRequestCompanion;
import movieserializers.RemoveContinueWatchingRequestSerializer;

@Serializable
public final class RemoveContinueWatchingRequest {
    public static final RemoveContinueWatchingRequestCompanion Companion = new RemoveContinueWatchingRequestCompanion();
    public final int userId;
    public final int postId;

    // Used by the generated serializer; seenFields has one bit set per field that was present.
    public RemoveContinueWatchingRequest(int seenFields, int userId, int postId) {
        // Masking with 3 keeps the two low bits, one per field, and both must be set. For example,
        // seenFields 1 (only the first field seen) gives 1, so kotlinx.serialization's
        // MissingFieldException is thrown rather than a half-filled request being built.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RemoveContinueWatchingRequestSerializer.INSTANCE.getDescriptor());
        }
        this.userId = userId;
        this.postId = postId;
    }

    @Override
    public final String toString() {
        return StringConcat.formatIntPair(this.userId, "RemoveContinueWatchingRequest(userId=", ", postId=", ")", this.postId);
    }

    public RemoveContinueWatchingRequest(int userId, int postId) {
        this.userId = userId;
        this.postId = postId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RemoveContinueWatchingRequest)) {
            return false;
        }
        RemoveContinueWatchingRequest other = (RemoveContinueWatchingRequest) obj;
        if (this.userId != other.userId) {
            return false;
        }
        return this.postId == other.postId;
    }

    @Override
    public final int hashCode() {
        // Combines userId and postId with multiplier 31. For example, userId 2 and postId 5 give 5
        // + 2*31 = 67. Large ids simply wrap in int arithmetic.
        return this.postId + (this.userId * 31);
    }
}
