/*
 * Serializable navigation destination holding a single int value; two routes are equal exactly
 * when their values match.
 */
package com.lanterex.ui.panel;


import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

import app.panel.FavoriteRouteSerializer;
import app.panel.FavoriteRouteSerializers;

@Serializable
public final class FavoriteRoute {

    public static final FavoriteRouteSerializers Companion = new FavoriteRouteSerializers();
    public final int value;

    // Deserialization constructor: the bit mask tells which fields were present.
    public FavoriteRoute(int seen, int value) {
        // Only bit 0 of seen is checked, since value is the sole field. When it is missing, for
        // example seen = 0, the call throws a missing-field exception built from the serializer's
        // descriptor, so the assignment below is not reached.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, FavoriteRouteSerializer.INSTANCE.getDescriptor());
        }
        this.value = value;
    }

    @Override
    public final String toString() {
        return "FavoriteRoute(value=" + this.value + ")";
    }

    /**
     * Plain constructor for creating the route directly, skipping the presence mask.
     */
    public FavoriteRoute(int value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof FavoriteRoute)) return false;
        final FavoriteRoute that = (FavoriteRoute) other;
        return this.value == that.value;
    }

    @Override
    public final int hashCode() {
        // Returning the value as the hash keeps hashCode consistent with equals.
        return this.value;
    }
}
