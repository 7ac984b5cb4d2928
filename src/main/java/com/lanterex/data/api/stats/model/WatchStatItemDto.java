/*
 * Records one watch-time entry: a post id, the seconds watched, and a play flag. Decoding requires
 * the first two fields and falls back to true for the flag when it is absent. The two-argument
 * constructor also sets the flag to true, so a false flag can only come from decoded input.
 */
package com.lanterex.data.api.stats.model;

import strings.StringConcat;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import statsserializers.WatchStatItemDtoSerializer;
import statsserializers.WatchStatItemDtoCompanion;

@Serializable
public final class WatchStatItemDto {
    public static final WatchStatItemDtoCompanion Companion = new WatchStatItemDtoCompanion();
    public final int postId;
    public final int watchSeconds;
    public final boolean play;

    // Used by the generated serializer; seenFields has one bit set per field that was present.
    public WatchStatItemDto(int seenFields, int postId, int watchSeconds, boolean play) {
        // Only bits 1 and 2 are required, while bit 4 (play) is optional. So seenFields 3 passes
        // this check and takes the default below.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, WatchStatItemDtoSerializer.INSTANCE.getDescriptor());
        }
        this.postId = postId;
        this.watchSeconds = watchSeconds;
        // With seenFields 7 the decoded play value is kept. With seenFields 3 the play argument is
        // ignored and true is stored.
        if ((seenFields & 4) == 0) {
            this.play = true;
        } else {
            this.play = play;
        }
    }

    @Override
    public final String toString() {
        return builders.BuilderAppends.endWithBoolean(StringConcat.appendIntPair(this.postId, "WatchStatItemDto(postId=", ", watchSeconds=", ", play=", this.watchSeconds), this.play, ")");
    }

    public WatchStatItemDto(int postId, int watchSeconds) {
        this.postId = postId;
        this.watchSeconds = watchSeconds;
        this.play = true;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WatchStatItemDto)) {
            return false;
        }
        WatchStatItemDto other = (WatchStatItemDto) obj;
        if (this.postId != other.postId) {
            return false;
        }
        if (this.watchSeconds != other.watchSeconds) {
            return false;
        }
        return this.play == other.play;
    }

    @Override
    public final int hashCode() {
        // Folds postId, watchSeconds and then play with multiplier 31, where play contributes
        // Boolean.hashCode's 1231 or 1237. For example, postId 1, watchSeconds 2 and play true
        // give (1*31+2)*31+1231 = 2254.
        return (this.play ? 1231 : 1237) + (((this.postId * 31) + this.watchSeconds) * 31);
    }
}
