/*
 * Serializable navigation destination carrying one int value, with equality and hashing based on
 * that value.
 */
package com.lanterex.ui.panel;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.panel.CommentRouteSerializer;
import app.panel.CommentRouteSerializers;


@Serializable
public final class CommentRoute {

    public static final CommentRouteSerializers Companion = new CommentRouteSerializers();
    public final int value;

    // Deserialization constructor: the bit mask tells which fields were present.
    public CommentRoute(int seen, int value) {
        // Bit 0 of seen marks that value was decoded. If it is clear, for example seen = 2 (2 & 1
        // = 0), a missing-field exception is thrown, naming the required mask 1 and the
        // serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, CommentRouteSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "CommentRoute(value=" + this.value + ")";
    }

    /**
     * Direct constructor for building the route in code, with no presence check.
     */
    public CommentRoute(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CommentRoute)) return false;
        final CommentRoute that = (CommentRoute) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // The hash is the value itself, so routes with equal values hash alike.
        return this.value;
    }
}
