/*
 * Models a navigation destination with no arguments, exposed as one shared INSTANCE. A serializer
 * is created lazily and cached for all callers. Since the class has no fields, equals, hashCode
 * and toString are fixed per type, and that keeps every instance interchangeable as a key or for
 * comparison.
 */
package com.lanterex.ui.tv.profile.playlists;

import serializers.DestinationSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvPlaylistsDestination {
    public static final TvPlaylistsDestination INSTANCE = new TvPlaylistsDestination();
    // Serializer is built on first use; the number selects which one the initializer creates.
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new DestinationSerializerInitializer(7));

    /**
     * The constructor is private, so code outside the class has to use INSTANCE.
     */
    private TvPlaylistsDestination() {
    }

    public final KSerializer<TvPlaylistsDestination> serializer() {
        return (KSerializer) ((Lazy) serializerLazy).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TvPlaylistsDestination)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is a constant, which fits equals treating every instance of this type as the same
     * value.
     */
    @Override
    public final int hashCode() {
        return 2018704249;
    }

    @Override
    public final String toString() {
        return "TvPlaylistsDestination";
    }
}
