/*
 * Defines a data-free navigation destination that is used through its single shared INSTANCE. Its
 * serializer is built once on demand and then shared by all callers. Equality, hashing and text
 * output depend only on the type, so any two objects of this class compare equal and hash alike.
 */
package com.lanterex.ui.tv.profile.mbti;

import serializers.DestinationSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvMbtiDestination {
    public static final TvMbtiDestination INSTANCE = new TvMbtiDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationSerializerInitializer(5));

    private TvMbtiDestination() {
    }

    /**
     * Reading the lazy holder builds the serializer on the first call. Under PUBLICATION mode,
     * concurrent first calls may each run the initializer, but every caller receives the single
     * value that gets published.
     */
    public final KSerializer<TvMbtiDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    /**
     * The result depends only on the type: null or another class gives false, and any instance of
     * this class gives true.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvMbtiDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1952144485;
    }

    @Override
    public final String toString() {
        return "TvMbtiDestination";
    }
}
