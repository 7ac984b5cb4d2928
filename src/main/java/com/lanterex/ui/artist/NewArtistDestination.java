/*
 * Defines a stateless, serializable marker reached through INSTANCE, since its constructor is
 * private. serializer() hands out a serializer that is stored lazily. Equality, hashing and text
 * are fixed, so every instance behaves identically.
 */
package com.lanterex.ui.artist;

import lambdas.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewArtistDestination {
    public static final NewArtistDestination INSTANCE = new NewArtistDestination();
    // Serializer is created lazily on first use.
    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(6));

    private NewArtistDestination() {
    }

    public final KSerializer<NewArtistDestination> serializer() {
        // The stored object is cast to Lazy and its value is read. The first read creates the
        // serializer, and later reads return that same serializer.
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Only the type decides equality, because there is no state to compare.
        if (!(other instanceof NewArtistDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A constant hash keeps hashing consistent with every instance being equal.
        return 1732179194;
    }

    @Override
    public final String toString() {
        return "NewArtistDestination";
    }
}
