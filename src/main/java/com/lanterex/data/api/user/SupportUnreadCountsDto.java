/*
 * Carries three unread counters (all, ticket, report) as an immutable serializable value in which
 * every field is optional and falls back to 0. The no-argument constructor and a decode that saw
 * no fields produce the same all-zero value. Equality and hashing compare all three counters.
 */
package com.lanterex.data.api.user;

import formatting.IntFormat;

import kotlinx.serialization.Serializable;

import userserializers.SupportUnreadCountsDtoCompanion;

@Serializable
public final class SupportUnreadCountsDto {
    public static final SupportUnreadCountsDtoCompanion Companion = new SupportUnreadCountsDtoCompanion();
    public final int allCount;
    public final int ticketCount;
    public final int reportCount;

    // Used by the generated serializer; absent fields default to 0.
    public SupportUnreadCountsDto(int seenFields, int allCount, int ticketCount, int reportCount) {
        if ((seenFields & 1) == 0) {
            this.allCount = 0;
        } else {
            this.allCount = allCount;
        }
        if ((seenFields & 2) == 0) {
            this.ticketCount = 0;
        } else {
            this.ticketCount = ticketCount;
        }
        if ((seenFields & 4) == 0) {
            this.reportCount = 0;
        } else {
            this.reportCount = reportCount;
        }
    }

    @Override
    public final String toString() {
        // The text labels are all=, ticket= and report=, which are shorter than the field names.
        return IntFormat.endWithInt(strings.StringConcat.appendIntPair(this.allCount, "SupportUnreadCountsDto(all=", ", ticket=", ", report=", this.ticketCount), this.reportCount, ")");
    }

    public SupportUnreadCountsDto() {
        this.allCount = 0;
        this.ticketCount = 0;
        this.reportCount = 0;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SupportUnreadCountsDto)) {
            return false;
        }
        SupportUnreadCountsDto other = (SupportUnreadCountsDto) obj;
        if (this.allCount != other.allCount) {
            return false;
        }
        if (this.ticketCount != other.ticketCount) {
            return false;
        }
        return this.reportCount == other.reportCount;
    }

    @Override
    public final int hashCode() {
        // Folds the counters in declaration order with 31. For example, all 1, ticket 2 and report
        // 3 give (2 + 1*31)*31 + 3 = 1026.
        return ((this.ticketCount + (this.allCount * 31)) * 31) + this.reportCount;
    }
}
