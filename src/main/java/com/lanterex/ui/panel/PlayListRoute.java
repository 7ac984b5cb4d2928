/*
 * Serializable navigation destination wrapping one int value, compared and hashed by that value
 * alone.
 */
package com.lanterex.ui.panel;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.panel.PlayListRouteSerializer;
import app.panel.PlayListRouteSerializers;

@Serializable
public final class PlayListRoute {

    public static final PlayListRouteSerializers Companion = new PlayListRouteSerializers();
    public final int value;

    // Deserialization constructor: the bit mask tells which fields were present.
    public PlayListRoute(int seen, int value) {
        // The mask's lowest bit records whether value was present in the decoded input. With seen
        // = 1 the check passes; with seen = 0 a missing-field exception names the expected mask 1
        // and the serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, PlayListRouteSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "PlayListRoute(value=" + this.value + ")";
    }

    /**
     * Constructor for use from code; it needs no presence mask.
     */
    public PlayListRoute(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof PlayListRoute)) return false;
        final PlayListRoute that = (PlayListRoute) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // The value doubles as the hash, so equal routes always hash the same.
        return this.value;
    }
}
