/*
 * Serializable navigation destination that carries one int value and uses it for equality and
 * hashing.
 */
package com.lanterex.ui.panel;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.panel.RequestFilmRouteSerializer;
import app.panel.RequestFilmRouteSerializers;

@Serializable
public final class RequestFilmRoute {

    public static final RequestFilmRouteSerializers Companion = new RequestFilmRouteSerializers();
    public final int value;

    // Deserialization constructor: the bit mask tells which fields were present.
    public RequestFilmRoute(int seen, int value) {
        // value is the only field, so only bit 0 of the mask matters. For example, seen = 3 passes
        // because 3 & 1 = 1, while seen = 0 leads to a missing-field exception built from the
        // serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, RequestFilmRouteSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "RequestFilmRoute(value=" + this.value + ")";
    }

    /**
     * Constructor for creating the route in code, where no presence mask is involved.
     */
    public RequestFilmRoute(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RequestFilmRoute)) return false;
        final RequestFilmRoute that = (RequestFilmRoute) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Hashing by value keeps this method consistent with equals.
        return this.value;
    }
}
