/*
 * Stateless @Serializable singleton exposed as INSTANCE; serializer() unwraps the KSerializer
 * stored in the static lazySerializer field, built from a DestinationSerializerFactory, and any
 * two instances count as equal.
 */
package com.lanterex.ui.home.account.editprofile;

import serializers.DestinationSerializerFactory;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import g9.k;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class NewEditProfileDestination {

    public static final NewEditProfileDestination INSTANCE = new NewEditProfileDestination();

    public static final Object lazySerializer = k.w0(LazyThreadSafetyMode.PUBLICATION,
            new DestinationSerializerFactory(20));

    private NewEditProfileDestination() {
    }

    /**
     * Every call reads the same static field, so all callers get the value held by that one Lazy;
     * the unchecked casts fail at runtime if the field holds anything else.
     */
    public final KSerializer<NewEditProfileDestination> serializer() {
        return (KSerializer) ((Lazy) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewEditProfileDestination)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -1378996284;
    }

    @Override
    public final String toString() {
        return "NewEditProfileDestination";
    }
}
