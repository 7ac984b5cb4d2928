/*
 * Serializable singleton holding no data: the private constructor leaves INSTANCE as the only
 * object, serializer() returns a serializer made lazily on first request, and equality, hash and
 * string form never vary.
 */
package com.lanterex.ui.tv.main;

import tvnav.TvSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvMainDestination {

    public static final TvMainDestination INSTANCE = new TvMainDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TvSerializerInitializer(11));

    private TvMainDestination() {
    }

    public final KSerializer<TvMainDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // A type check alone decides equality: with no fields, any two instances of this class
        // stand for the same value, and null fails the instanceof test.
        if (!(other instanceof TvMainDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1281896298;
    }

    @Override
    public final String toString() {
        return "TvMainDestination";
    }
}
