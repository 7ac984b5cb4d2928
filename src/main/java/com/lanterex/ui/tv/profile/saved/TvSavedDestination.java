/*
 * Represents a navigation destination that carries no state, reached through INSTANCE. Its
 * serializer is resolved lazily through a shared holder and reused after that. Any two instances
 * are equal, share one constant hash and print as the bare type name.
 */
package com.lanterex.ui.tv.profile.saved;

import serializers.DestinationSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvSavedDestination {
    public static final TvSavedDestination INSTANCE = new TvSavedDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationSerializerInitializer(9));

    private TvSavedDestination() {
    }

    /**
     * The held value is cast to KSerializer, and its generic type argument is not checked at
     * runtime. The first call pays the cost of building the serializer.
     */
    public final KSerializer<TvSavedDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    /**
     * Returns false only for null or a different class. Because there are no fields, nothing else
     * needs comparing.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvSavedDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1325828909;
    }

    @Override
    public final String toString() {
        return "TvSavedDestination";
    }
}
