/*
 * Holds eight boolean permission flags, each a movie or series variant of play, sub, dub and
 * other, as an immutable value decoded with kotlinx.serialization. The bitmask constructor is the
 * only constructor here. Because a missing flag becomes true, input with no fields grants every
 * permission. Equality checks the flags one by one in declaration order. Hashing folds them in
 * that same order. toString prints them under snake_case labels.
 */
package com.lanterex.data.api.user;

import kotlinx.serialization.Serializable;

import userserializers.VipAccessPermissionsDtoCompanion;

@Serializable
public final class VipAccessPermissionsDto {
    public static final VipAccessPermissionsDtoCompanion Companion = new VipAccessPermissionsDtoCompanion();
    public final boolean playMovies;
    public final boolean playSeries;
    public final boolean subMovies;
    public final boolean dubMovies;
    public final boolean subSeries;
    public final boolean dubSeries;
    public final boolean otherMovies;
    public final boolean otherSeries;

    // Used by the generated serializer; absent permissions default to true.
    public VipAccessPermissionsDto(int seenFields, boolean playMovies, boolean playSeries, boolean subMovies, boolean dubMovies, boolean subSeries, boolean dubSeries, boolean otherMovies, boolean otherSeries) {
        if ((seenFields & 1) == 0) {
            this.playMovies = true;
        } else {
            this.playMovies = playMovies;
        }
        if ((seenFields & 2) == 0) {
            this.playSeries = true;
        } else {
            this.playSeries = playSeries;
        }
        if ((seenFields & 4) == 0) {
            this.subMovies = true;
        } else {
            this.subMovies = subMovies;
        }
        if ((seenFields & 8) == 0) {
            this.dubMovies = true;
        } else {
            this.dubMovies = dubMovies;
        }
        if ((seenFields & 16) == 0) {
            this.subSeries = true;
        } else {
            this.subSeries = subSeries;
        }
        if ((seenFields & 32) == 0) {
            this.dubSeries = true;
        } else {
            this.dubSeries = dubSeries;
        }
        if ((seenFields & 64) == 0) {
            this.otherMovies = true;
        } else {
            this.otherMovies = otherMovies;
        }
        if ((seenFields & 128) == 0) {
            this.otherSeries = true;
        } else {
            this.otherSeries = otherSeries;
        }
    }

    @Override
    public final int hashCode() {
        // This nested form folds the flags in declaration order, starting from playMovies, with
        // multiplier 31. Each flag adds 1231 when true and 1237 when false, matching
        // Boolean.hashCode. Because of this order dependence, reordering the terms changes every
        // hash even though equality is unaffected.
        return (this.otherSeries ? 1231 : 1237) + (((this.otherMovies ? 1231 : 1237) + (((this.dubSeries ? 1231 : 1237) + (((this.subSeries ? 1231 : 1237) + (((this.dubMovies ? 1231 : 1237) + (((this.subMovies ? 1231 : 1237) + (((this.playSeries ? 1231 : 1237) + ((this.playMovies ? 1231 : 1237) * 31)) * 31)) * 31)) * 31)) * 31)) * 31)) * 31);
    }

    @Override
    public final String toString() {
        // The labels are snake_case (play_movies through other_series) rather than the Java field
        // names, so anything that searches or parses this text must use those labels.
        StringBuilder sb = new StringBuilder("VipAccessPermissionsDto(play_movies=");
        sb.append(this.playMovies);
        sb.append(", play_series=");
        sb.append(this.playSeries);
        sb.append(", sub_movies=");
        // The helper receives the builder, both flags and two separators. The trailing separator
        // already writes the label for the next flag, which is why the following call starts
        // directly with subSeries and the line after it appends otherMovies without a label.
        builders.BuilderAppends.appendBooleanPair(sb, this.subMovies, ", dub_movies=", this.dubMovies, ", sub_series=");
        builders.BuilderAppends.appendBooleanPair(sb, this.subSeries, ", dub_series=", this.dubSeries, ", other_movies=");
        sb.append(this.otherMovies);
        sb.append(", other_series=");
        sb.append(this.otherSeries);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VipAccessPermissionsDto)) {
            return false;
        }
        VipAccessPermissionsDto other = (VipAccessPermissionsDto) obj;
        if (this.playMovies != other.playMovies) {
            return false;
        }
        if (this.playSeries != other.playSeries) {
            return false;
        }
        if (this.subMovies != other.subMovies) {
            return false;
        }
        if (this.dubMovies != other.dubMovies) {
            return false;
        }
        if (this.subSeries != other.subSeries) {
            return false;
        }
        if (this.dubSeries != other.dubSeries) {
            return false;
        }
        if (this.otherMovies != other.otherMovies) {
            return false;
        }
        return this.otherSeries == other.otherSeries;
    }
}
