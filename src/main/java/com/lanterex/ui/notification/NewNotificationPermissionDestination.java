/*
 * Stateless @Serializable singleton exposed as INSTANCE; serializer() unwraps the KSerializer
 * stored behind lazySerializer, which is built from a MainSerializerFactory, and every instance
 * counts as equal to every other.
 */
package com.lanterex.ui.notification;

import mainserializers.MainSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewNotificationPermissionDestination {

    public static final NewNotificationPermissionDestination INSTANCE = new NewNotificationPermissionDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new MainSerializerFactory(12));

    private NewNotificationPermissionDestination() {
    }

    public final KSerializer<NewNotificationPermissionDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewNotificationPermissionDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Fixed because all instances are equal under equals, and equal objects must hash alike; a
        // per-instance hash would break HashMap and HashSet lookups of this value.
        return -1327591645;
    }

    @Override
    public final String toString() {
        return "NewNotificationPermissionDestination";
    }
}
