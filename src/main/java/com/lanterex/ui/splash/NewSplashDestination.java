/*
 * Stateless serializable singleton reached through INSTANCE, and its private constructor keeps
 * other code from making more. serializer() reads a lazily built KSerializer, and equals, hashCode
 * and toString are fixed, so the value behaves the same in each comparison.
 */
package com.lanterex.ui.splash;

import sectionnav.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewSplashDestination {

    public static final NewSplashDestination INSTANCE = new NewSplashDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(26));

    private NewSplashDestination() {
    }

    public final KSerializer<NewSplashDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof NewSplashDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash agrees with equals, which treats all instances of this type as one value.
        return -904110406;
    }

    @Override
    public final String toString() {
        return "NewSplashDestination";
    }
}
