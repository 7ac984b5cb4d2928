/*
 * Defines a field-less navigation destination shared as one INSTANCE, with a serializer created
 * lazily from a ScreenSerializerFactory. serializer() unwraps the delegate. Equality, hash and
 * name ignore identity.
 */
package com.lanterex.ui.search;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import screenserializers.ScreenSerializerFactory;

@Serializable
public final class NewSearchDestination {

    public static final NewSearchDestination INSTANCE = new NewSearchDestination();
    // Serializer is created once, on first use.
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenSerializerFactory(1));

    private NewSearchDestination() {
    }

    public final KSerializer<NewSearchDestination> serializer() {
        // Under PUBLICATION, racing first calls may each build a serializer, but all callers see
        // the first published one.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object of this type is equal, since there is no state to compare.
        return this == obj || (obj instanceof NewSearchDestination);
    }

    @Override
    public final int hashCode() {
        // The fixed hash agrees with type-only equality.
        return -1433712584;
    }

    @Override
    public final String toString() {
        return "NewSearchDestination";
    }
}
