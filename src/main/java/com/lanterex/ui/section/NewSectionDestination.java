/*
 * Defines a stateless navigation destination with one shared INSTANCE, serialized through a lazily
 * created serializer from a ScreenSerializerFactory. serializer() reads the shared delegate.
 * equals, hashCode and toString depend only on the class.
 */
package com.lanterex.ui.section;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import screenserializers.ScreenSerializerFactory;

@Serializable
public final class NewSectionDestination {

    public static final NewSectionDestination INSTANCE = new NewSectionDestination();
    // Serializer is created once, on first use.
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ScreenSerializerFactory(4));

    private NewSectionDestination() {
    }

    public final KSerializer<NewSectionDestination> serializer() {
        // The first serializer published in PUBLICATION mode is returned to every caller. The
        // casts expect a Lazy of KSerializer.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // No fields exist, so a type match alone means equal.
        if (!(obj instanceof NewSectionDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps equal instances hashing alike.
        return 2090516556;
    }

    @Override
    public final String toString() {
        return "NewSectionDestination";
    }
}
