/*
 * Serializable singleton with no state: INSTANCE is its only instance because the constructor is
 * private, and serializer() returns a KSerializer created on first access and then reused. Every
 * instance is equal, the hash is a fixed constant and toString returns the class name.
 */
package com.lanterex.ui.section.connectus;

import sectionnav.SerializerInitializer;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewConnectUsDestination {

    public static final NewConnectUsDestination INSTANCE = new NewConnectUsDestination();
    // Serializer for this object, created on first use
    public static final Object serializerDelegate = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new SerializerInitializer(25));

    private NewConnectUsDestination() {
    }

    public final KSerializer<NewConnectUsDestination> serializer() {
        return (KSerializer) ((Lazy) serializerDelegate).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Any instance of this class is equal, as it carries no fields to compare.
        if (!(other instanceof NewConnectUsDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1772590397;
    }

    @Override
    public final String toString() {
        return "NewConnectUsDestination";
    }
}
