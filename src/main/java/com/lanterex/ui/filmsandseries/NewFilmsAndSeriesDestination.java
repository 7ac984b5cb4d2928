/*
 * Stateless @Serializable singleton: code uses INSTANCE, every instance of the class compares
 * equal to every other, and serializer() returns the KSerializer kept in the static lazySerializer
 * field, which is built from a DestinationSerializerFactory.
 */
package com.lanterex.ui.filmsandseries;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewFilmsAndSeriesDestination {

    public static final NewFilmsAndSeriesDestination INSTANCE = new NewFilmsAndSeriesDestination();

    /**
     * Typed as Object but cast to kotlin.Lazy in serializer(), so the value k.w0 returns must
     * implement Lazy or that cast fails at runtime.
     */
    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(15));

    private NewFilmsAndSeriesDestination() {
    }

    public final KSerializer<NewFilmsAndSeriesDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewFilmsAndSeriesDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 515463050;
    }

    @Override
    public final String toString() {
        return "NewFilmsAndSeriesDestination";
    }
}
