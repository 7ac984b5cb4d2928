/*
 * Stateless @Serializable singleton used through INSTANCE; serializer() hands back the KSerializer
 * kept in the static lazySerializer field, built from a NotificationSerializerFactory, and
 * equality goes by type.
 */
package com.lanterex.ui.notifications;

import notificationserializers.NotificationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewNotificationDestination {

    public static final NewNotificationDestination INSTANCE = new NewNotificationDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new NotificationSerializerFactory(0));

    private NewNotificationDestination() {
    }

    public final KSerializer<NewNotificationDestination> serializer() {
        // Both casts are unchecked: the field must hold a kotlin.Lazy whose value is a
        // KSerializer, or this line throws ClassCastException on the first call.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewNotificationDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2039747395;
    }

    @Override
    public final String toString() {
        return "NewNotificationDestination";
    }
}
