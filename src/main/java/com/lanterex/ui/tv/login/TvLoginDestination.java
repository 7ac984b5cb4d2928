/*
 * Serializable singleton with no fields, exposed as INSTANCE. Its KSerializer sits behind a lazy
 * holder stored as Object, so serializer() must cast it back to Lazy before reading the value, and
 * equals, hashCode and toString are all fixed.
 */
package com.lanterex.ui.tv.login;

import tvnav.TvSerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class TvLoginDestination {

    public static final TvLoginDestination INSTANCE = new TvLoginDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new TvSerializerInitializer(8));

    private TvLoginDestination() {
    }

    public final KSerializer<TvLoginDestination> serializer() {
        // Racing first calls may each run the initializer in PUBLICATION mode, yet all get the
        // first stored serializer.
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof TvLoginDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -2146634684;
    }

    @Override
    public final String toString() {
        return "TvLoginDestination";
    }
}
