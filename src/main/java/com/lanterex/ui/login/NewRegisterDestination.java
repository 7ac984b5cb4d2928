/*
 * Stateless @Serializable singleton reached through INSTANCE; serializer() unwraps the KSerializer
 * held in the static lazySerializer field, made from a DestinationSerializerFactory, and instances
 * are equal by type.
 */
package com.lanterex.ui.login;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewRegisterDestination {

    public static final NewRegisterDestination INSTANCE = new NewRegisterDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(27));

    private NewRegisterDestination() {
    }

    public final KSerializer<NewRegisterDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewRegisterDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 208697700;
    }

    @Override
    public final String toString() {
        // Returns the bare class name, with no package or state, since the object has no fields to
        // show.
        return "NewRegisterDestination";
    }
}
