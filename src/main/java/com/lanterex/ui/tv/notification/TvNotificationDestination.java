/*
 * Field-less serializable singleton published as INSTANCE. serializer() forwards to a lazy holder
 * built once in PUBLICATION mode, and the overrides make every instance equal, hash to one
 * constant and print as the class name.
 */
package com.lanterex.ui.tv.notification;

import tvnav.TvSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvNotificationDestination {

    public static final TvNotificationDestination INSTANCE = new TvNotificationDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TvSerializerInitializer(18));

    private TvNotificationDestination() {
    }

    public final KSerializer<TvNotificationDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Null and objects of other types fail instanceof and are unequal, while any instance of
        // this class passes and is equal.
        if (!(other instanceof TvNotificationDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1511700950;
    }

    @Override
    public final String toString() {
        return "TvNotificationDestination";
    }
}
