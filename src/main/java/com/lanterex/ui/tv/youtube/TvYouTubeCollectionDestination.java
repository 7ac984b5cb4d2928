/*
 * Defines a stateless destination for a collection screen, exposed as the shared INSTANCE. The
 * serializer is built once and reused from a lazy holder that all callers read. Because the class
 * holds no data, equals, hashCode and toString all give fixed, type-based answers, so instances
 * are interchangeable.
 */
package com.lanterex.ui.tv.youtube;

import initializers.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvYouTubeCollectionDestination {
    public static final TvYouTubeCollectionDestination INSTANCE = new TvYouTubeCollectionDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12));

    private TvYouTubeCollectionDestination() {
    }

    /**
     * The first call builds the serializer through the initializer. Later calls return the value
     * that was cached.
     */
    public final KSerializer<TvYouTubeCollectionDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    /**
     * Any two instances are equal, since only the class is compared.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvYouTubeCollectionDestination)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is the same for all instances, matching equals.
     */
    @Override
    public final int hashCode() {
        return -1751379214;
    }

    @Override
    public final String toString() {
        return "TvYouTubeCollectionDestination";
    }
}
