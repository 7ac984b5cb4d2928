/*
 * Serializable field-less singleton exposed through INSTANCE, with a KSerializer made by a lazy
 * holder the first time serializer() is called. All instances compare equal by type alone, share
 * one constant hash and print as the class name.
 */
package com.lanterex.ui.tv.profile.edit;

import tvprofilenav.ProfileSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvEditProfileDestination {

    public static final TvEditProfileDestination INSTANCE = new TvEditProfileDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ProfileSerializerInitializer(1));

    /**
     * Private, so INSTANCE is the only instance this class creates, though equals still compares
     * by type rather than identity.
     */
    private TvEditProfileDestination() {
    }

    public final KSerializer<TvEditProfileDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvEditProfileDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1374273928;
    }

    @Override
    public final String toString() {
        return "TvEditProfileDestination";
    }
}
