/*
 * Singleton navigation destination with no fields, serializable through kotlinx.serialization; its
 * serializer is created lazily when first asked for.
 */
package com.lanterex.ui.panel;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

import app.panel.SerializerFactory;

@Serializable
public final class DashBoardRoute {

    public static final DashBoardRoute INSTANCE = new DashBoardRoute();

    /**
     * PUBLICATION mode allows concurrent first calls to each build a serializer, but all of them
     * get the one value that is kept.
     */
    public static final Object lazySerializer = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new SerializerFactory(0));

    private DashBoardRoute() {
    }

    public final KSerializer<DashBoardRoute> serializer() {
        // Returns the cached serializer through an unchecked cast from the lazy value.
        return (KSerializer<DashBoardRoute>) ((Lazy<?>) lazySerializer).getValue();
    }

    @Override
    public final boolean equals(Object other) {
        // Every DashBoardRoute is equal to every other, consistent with the constant hash code.
        if (this == other) return true;
        if (!(other instanceof DashBoardRoute)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -47469837;
    }

    @Override
    public final String toString() {
        return "DashBoardRoute";
    }
}
