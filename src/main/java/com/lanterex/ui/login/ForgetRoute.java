/*
 * Singleton navigation destination with no fields, serializable through kotlinx.serialization; its
 * serializer is built lazily on first request.
 */
package com.lanterex.ui.login;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import serial.SerializerSupplier;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ForgetRoute {

    public static final ForgetRoute INSTANCE = new ForgetRoute();

    /**
     * PUBLICATION mode lets several threads race to build the serializer, but only one result is
     * kept and returned to all of them.
     */
    public static final Object lazySerializer = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new SerializerSupplier(3)
    );

    private ForgetRoute() {
    }

    public final KSerializer<ForgetRoute> serializer() {
        return (KSerializer<ForgetRoute>) ((Lazy<?>) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Any ForgetRoute equals any other, which matches the fixed hash code below.
        if (this == other) return true;
        if (!(other instanceof ForgetRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -527060925;
    }

    @Override
    public final String toString() {
        return "ForgetRoute";
    }
}
