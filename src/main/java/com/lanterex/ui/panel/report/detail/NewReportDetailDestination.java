/*
 * Describes a navigation target that carries one report id and is serializable, with a Companion
 * object supplied from the serializer package. It has two constructors. The plain one sets the id
 * directly. The other takes a presence mask and rejects input that lacks the id. Equality and
 * hashing depend only on reportId.
 */
package com.lanterex.ui.panel.report.detail;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import reportdetailserializer.NewReportDetailDestinationCompanion;
import reportdetailserializer.NewReportDetailDestinationSerializer;

import stringconcat.IntTextJoiner;

@Serializable
public final class NewReportDetailDestination {

    public static final NewReportDetailDestinationCompanion Companion = new NewReportDetailDestinationCompanion();

    public final int reportId;

    // Used by the serializer; the mask marks which fields were present.
    public NewReportDetailDestination(int seenMask, int reportId) {
        // Bit 0 of the mask stands for reportId. For example, seenMask 0 gives 0 & 1 = 0, so the
        // serializer's missing-field exception is thrown with the required mask 1. seenMask 1
        // passes and stores the id.
        if (1 != (seenMask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, NewReportDetailDestinationSerializer.INSTANCE.getDescriptor());
        }
        this.reportId = reportId;
    }

    @Override
    public final String toString() {
        // Passes the fixed prefix, the id and a closing parenthesis to IntTextJoiner to build the
        // text.
        return IntTextJoiner.join("NewReportDetailDestination(reportId=", this.reportId, ")");
    }

    public NewReportDetailDestination(int reportId) {
        this.reportId = reportId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewReportDetailDestination)) {
            return false;
        }
        NewReportDetailDestination newReportDetailDestination = (NewReportDetailDestination) obj;
        return this.reportId == newReportDetailDestination.reportId;
    }

    @Override
    public final int hashCode() {
        // The id itself is the hash, so equal ids give equal hashes, e.g. reportId 42 hashes to
        // 42.
        return this.reportId;
    }
}
