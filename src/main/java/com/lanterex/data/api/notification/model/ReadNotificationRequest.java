/*
 * Pairs a user id with a notification id as an immutable value that can be built directly or
 * decoded with kotlinx.serialization. Decoding insists that both ids were present. Equality and
 * hashing depend on both ids together.
 */
package com.lanterex.data.api.notification.model;

import strings.StringConcat;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import notificationserializers.ReadNotificationRequestSerializer;
import notificationserializers.ReadNotificationRequestCompanion;

@Serializable
public final class ReadNotificationRequest {
    public static final ReadNotificationRequestCompanion Companion = new ReadNotificationRequestCompanion();
    public final int userId;
    public final int notifId;

    // Used by the generated serializer; seenFields has one bit set per field that was present.
    public ReadNotificationRequest(int seenFields, int userId, int notifId) {
        // Both low bits must be set. With seenFields 2, only the second field was seen, 2 & 3 is
        // 2, and decoding throws MissingFieldException instead of defaulting the first id.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, ReadNotificationRequestSerializer.INSTANCE.getDescriptor());
        }
        this.userId = userId;
        this.notifId = notifId;
    }

    @Override
    public final String toString() {
        return StringConcat.formatIntPair(this.userId, "ReadNotificationRequest(userId=", ", notifId=", ")", this.notifId);
    }

    public ReadNotificationRequest(int userId, int notifId) {
        this.userId = userId;
        this.notifId = notifId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ReadNotificationRequest)) {
            return false;
        }
        ReadNotificationRequest other = (ReadNotificationRequest) obj;
        if (this.userId != other.userId) {
            return false;
        }
        return this.notifId == other.notifId;
    }

    @Override
    public final int hashCode() {
        // For example, userId 3 and notifId 7 hash to 7 + 3*31 = 100. Swapping the two values
        // generally gives a different hash.
        return this.notifId + (this.userId * 31);
    }
}
