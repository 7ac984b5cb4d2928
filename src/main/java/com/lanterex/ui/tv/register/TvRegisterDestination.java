/*
 * Represents a stateless navigation destination used through the shared INSTANCE. Serialization
 * goes through a lazily created serializer that is kept for later calls. The identity methods
 * ignore everything except the type, so all instances behave as one value.
 */
package com.lanterex.ui.tv.register;

import serializers.DestinationSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvRegisterDestination {
    public static final TvRegisterDestination INSTANCE = new TvRegisterDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationSerializerInitializer(13));

    private TvRegisterDestination() {
    }

    /**
     * The first call triggers the initializer. After that, the same cached serializer comes back
     * every time.
     */
    public final KSerializer<TvRegisterDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any instance of this class matches, because there is no state to compare.
        if (!(obj instanceof TvRegisterDestination)) {
            return false;
        }
        return true;
    }

    /**
     * A fixed hash for every instance, as equals requires when all instances are equal.
     */
    @Override
    public final int hashCode() {
        return 1400597078;
    }

    @Override
    public final String toString() {
        return "TvRegisterDestination";
    }
}
