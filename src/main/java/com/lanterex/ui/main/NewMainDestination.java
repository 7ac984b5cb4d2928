/*
 * Stateless @Serializable singleton used through INSTANCE; serializer() returns the KSerializer
 * kept in lazySerializer, built from a MainSerializerFactory, and any two instances compare equal.
 */
package com.lanterex.ui.main;

import mainserializers.MainSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewMainDestination {

    public static final NewMainDestination INSTANCE = new NewMainDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new MainSerializerFactory(4));

    /**
     * Private, so other classes cannot call new and must use INSTANCE.
     */
    private NewMainDestination() {
    }

    public final KSerializer<NewMainDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // Shortcut for the same object; the instanceof test below still makes every instance equal
        // and rejects null.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewMainDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 96446294;
    }

    @Override
    public final String toString() {
        return "NewMainDestination";
    }
}
