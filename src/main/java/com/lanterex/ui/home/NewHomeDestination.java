/*
 * Stateless @Serializable singleton reached through INSTANCE, whose serializer() hands back the
 * KSerializer kept behind the static lazySerializer field, built with a
 * DestinationSerializerFactory and the PUBLICATION mode.
 */
package com.lanterex.ui.home;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewHomeDestination {

    public static final NewHomeDestination INSTANCE = new NewHomeDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(16));

    private NewHomeDestination() {
    }

    public final KSerializer<NewHomeDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        // The identity check is only a shortcut: the instanceof test alone makes any two instances
        // equal and gives false for null or any other type.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewHomeDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 158361482;
    }

    @Override
    public final String toString() {
        return "NewHomeDestination";
    }
}
