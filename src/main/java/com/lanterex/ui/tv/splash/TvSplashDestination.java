/*
 * Describes a splash navigation destination without arguments, used through the single INSTANCE. A
 * serializer is created on first request and then shared. All instances compare equal and report
 * one constant hash and a fixed name.
 */
package com.lanterex.ui.tv.splash;

import initializers.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvSplashDestination {
    public static final TvSplashDestination INSTANCE = new TvSplashDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(6));

    private TvSplashDestination() {
    }

    /**
     * Hands back the lazily built serializer, running the initializer on the first access only.
     * Under PUBLICATION, racing threads may build more than one, but all of them see the one
     * published value.
     */
    public final KSerializer<TvSplashDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Type membership alone decides equality here.
        if (!(obj instanceof TvSplashDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1493697898;
    }

    @Override
    public final String toString() {
        return "TvSplashDestination";
    }
}
