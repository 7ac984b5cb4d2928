/*
 * Describes a serializable navigation target for a playlist, carrying its id plus an initial like
 * count and liked flag, with a Companion object from the serializer package. The mask constructor
 * requires the id and fills missing like fields with 0 and false. The plain constructor sets all
 * three as given. equals and hashCode combine all three fields.
 */
package com.lanterex.ui.playlistdetailscreen;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import playlistdetailserializer.NewPlayListDetailDestinationCompanion;
import playlistdetailserializer.NewPlayListDetailDestinationSerializer;

import stringbool.BooleanTextJoiner;

import stringformat.TwoIntFieldsFormatter;

@Serializable
public final class NewPlayListDetailDestination {

    public static final NewPlayListDetailDestinationCompanion Companion = new NewPlayListDetailDestinationCompanion();

    public final int id;
    public final int initialLikesCount;
    public final boolean initialIsLiked;

    // Used by the serializer; the mask marks which fields were present, missing optional ones get defaults.
    public NewPlayListDetailDestination(int seenMask, int id, int initialLikesCount, boolean initialIsLiked) {
        if (1 != (seenMask & 1)) {
            // Only id is required: the exception reports required mask 1 whenever bit 0 is clear.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, NewPlayListDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.id = id;
        // Bits 1 (value 2) and 2 (value 4) mark the optional fields. With seenMask 1, likes become
        // 0 and liked becomes false whatever the arguments. With seenMask 7, all arguments are
        // used. With seenMask 6, the id check above throws first.
        if ((seenMask & 2) == 0) {
            this.initialLikesCount = 0;
        } else {
            this.initialLikesCount = initialLikesCount;
        }
        if ((seenMask & 4) == 0) {
            this.initialIsLiked = false;
        } else {
            this.initialIsLiked = initialIsLiked;
        }
    }

    @Override
    public final String toString() {
        // TwoIntFieldsFormatter gets the id, the like count and the label pieces.
        // BooleanTextJoiner then appends the flag and ")".
        return BooleanTextJoiner.join(TwoIntFieldsFormatter.format(this.id, "NewPlayListDetailDestination(id=", ", initialLikesCount=", ", initialIsLiked=", this.initialLikesCount), this.initialIsLiked, ")");
    }

    public NewPlayListDetailDestination(int id, int initialLikesCount, boolean initialIsLiked) {
        this.id = id;
        this.initialLikesCount = initialLikesCount;
        this.initialIsLiked = initialIsLiked;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewPlayListDetailDestination)) {
            return false;
        }
        NewPlayListDetailDestination newPlayListDetailDestination = (NewPlayListDetailDestination) obj;
        if (this.id != newPlayListDetailDestination.id) {
            return false;
        }
        if (this.initialLikesCount != newPlayListDetailDestination.initialLikesCount) {
            return false;
        }
        return this.initialIsLiked == newPlayListDetailDestination.initialIsLiked;
    }

    @Override
    public final int hashCode() {
        // Fields are mixed with factor 31, and the flag uses Boolean's hash values 1231 and 1237.
        // For id 2, 5 likes and liked true, the hash is (2*31+5)*31+1231 = 3308. Large values wrap
        // around in int arithmetic.
        return (((this.id * 31) + this.initialLikesCount) * 31) + (this.initialIsLiked ? 1231 : 1237);
    }
}
