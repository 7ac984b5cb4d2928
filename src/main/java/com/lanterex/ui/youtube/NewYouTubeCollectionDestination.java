/*
 * Represents a collection destination with no arguments, used through the single INSTANCE. Its
 * serializer is built lazily and shared, and the PUBLICATION mode makes every caller see one
 * published value. Equality and hashing depend only on the type, so all instances are equivalent.
 */
package com.lanterex.ui.youtube;

import initializers.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewYouTubeCollectionDestination {
    public static final NewYouTubeCollectionDestination INSTANCE = new NewYouTubeCollectionDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(24));

    private NewYouTubeCollectionDestination() {
    }

    /**
     * The first access runs the initializer. Every later call returns the same serializer.
     */
    public final KSerializer<NewYouTubeCollectionDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Instances carry no state, so passing this type check is enough for equality.
        if (!(obj instanceof NewYouTubeCollectionDestination)) {
            return false;
        }
        return true;
    }

    /**
     * Returns one constant for all instances, as type-only equality requires.
     */
    @Override
    public final int hashCode() {
        return -1646333970;
    }

    @Override
    public final String toString() {
        return "NewYouTubeCollectionDestination";
    }
}
