/*
 * Serializable singleton with no fields, reached as INSTANCE because the constructor is private.
 * Its serializer is built lazily on the first serializer() call and reused after that, and equals,
 * hashCode and toString return fixed results.
 */
package com.lanterex.ui.tv.profile.about;

import tvnav.TvSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvAboutUsDestination {

    public static final TvAboutUsDestination INSTANCE = new TvAboutUsDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TvSerializerInitializer(28));

    private TvAboutUsDestination() {
    }

    public final KSerializer<TvAboutUsDestination> serializer() {
        // Concurrent first calls may run the initializer more than once under PUBLICATION, but
        // every caller receives the first value stored.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvAboutUsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1283778205;
    }

    @Override
    public final String toString() {
        return "TvAboutUsDestination";
    }
}
