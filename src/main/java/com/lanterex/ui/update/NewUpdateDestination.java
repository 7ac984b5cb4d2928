/*
 * Defines an update destination that holds no data, reached through INSTANCE. A lazily initialized
 * serializer is created when first requested and shared from then on. The equality, hash and
 * string methods depend only on the class, so every instance stands for the same destination.
 */
package com.lanterex.ui.update;

import initializers.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewUpdateDestination {
    public static final NewUpdateDestination INSTANCE = new NewUpdateDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(14));

    private NewUpdateDestination() {
    }

    /**
     * Calling this forces the lazy holder. The cast trusts that the initializer produced a
     * KSerializer.
     */
    public final KSerializer<NewUpdateDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Rejects null and other classes. There are no fields, so any instance of this class is
        // accepted.
        if (!(obj instanceof NewUpdateDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 2076377590;
    }

    @Override
    public final String toString() {
        return "NewUpdateDestination";
    }
}
