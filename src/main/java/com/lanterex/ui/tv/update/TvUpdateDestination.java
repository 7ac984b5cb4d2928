/*
 * Provides an argument-free update destination that is reached through INSTANCE. Its serializer
 * comes from a lazy holder that is filled on first use. Equality accepts any instance of the type,
 * and the hash and text are constants.
 */
package com.lanterex.ui.tv.update;

import initializers.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvUpdateDestination {
    public static final TvUpdateDestination INSTANCE = new TvUpdateDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(7));

    /**
     * Private, so INSTANCE is the way outside code obtains this destination.
     */
    private TvUpdateDestination() {
    }

    public final KSerializer<TvUpdateDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Null or a foreign type fails here. Every other case falls through to true.
        if (!(obj instanceof TvUpdateDestination)) {
            return false;
        }
        return true;
    }

    /**
     * The constant hash stays consistent with the type-only equality above.
     */
    @Override
    public final int hashCode() {
        return -717257642;
    }

    @Override
    public final String toString() {
        return "TvUpdateDestination";
    }
}
