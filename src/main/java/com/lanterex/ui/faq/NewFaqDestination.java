/*
 * Defines a stateless, serializable marker whose only instance is INSTANCE, since the constructor
 * is private. serializer() returns a serializer that is stored lazily. equals, hashCode and
 * toString return fixed results, so all instances behave the same.
 */
package com.lanterex.ui.faq;

import lambdas.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewFaqDestination {
    public static final NewFaqDestination INSTANCE = new NewFaqDestination();
    // Serializer is created lazily on first use.
    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(12));

    private NewFaqDestination() {
    }

    public final KSerializer<NewFaqDestination> serializer() {
        // Reading the Lazy's value creates the serializer on the first call and returns that same
        // serializer on later calls.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // With no fields to compare, the type check alone decides equality.
        if (!(other instanceof NewFaqDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash is a constant because every instance is equal to every other.
        return 29273324;
    }

    @Override
    public final String toString() {
        return "NewFaqDestination";
    }
}
