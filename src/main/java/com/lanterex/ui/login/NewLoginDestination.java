/*
 * Stateless @Serializable singleton used through INSTANCE; serializer() returns the KSerializer
 * held behind lazySerializer, built with a DestinationSerializerFactory, and equality is by type
 * alone.
 */
package com.lanterex.ui.login;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewLoginDestination {

    public static final NewLoginDestination INSTANCE = new NewLoginDestination();

    /**
     * Static and final, so serializer() always reads this one object; the PUBLICATION mode and the
     * factory are passed to k.w0 once, when the class is initialised.
     */
    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(26));

    private NewLoginDestination() {
    }

    public final KSerializer<NewLoginDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewLoginDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 539224972;
    }

    @Override
    public final String toString() {
        return "NewLoginDestination";
    }
}
