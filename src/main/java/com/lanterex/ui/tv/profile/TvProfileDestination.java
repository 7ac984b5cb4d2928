/*
 * Stateless serializable singleton: INSTANCE is the one object the class makes, and serializer()
 * reads a KSerializer from a lazy holder created on first use. The overrides fix equality to a
 * type test, the hash to a constant and the string to the class name.
 */
package com.lanterex.ui.tv.profile;

import tvnav.TvSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvProfileDestination {

    public static final TvProfileDestination INSTANCE = new TvProfileDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TvSerializerInitializer(21));

    private TvProfileDestination() {
    }

    public final KSerializer<TvProfileDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvProfileDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A fixed value keeps hashCode consistent with the type-only equals.
        return 624248324;
    }

    @Override
    public final String toString() {
        return "TvProfileDestination";
    }
}
