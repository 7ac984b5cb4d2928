/*
 * serializer() returns FavoriteRouteSerializer.INSTANCE, typed as KSerializer<FavoriteRoute>, and
 * the holder keeps no state.
 */
package app.panel;

import com.lanterex.ui.panel.FavoriteRoute;

import kotlinx.serialization.KSerializer;

/**
 * Holder for the FavoriteRoute serializer.
 */
public final class FavoriteRouteSerializers {
    public final KSerializer<FavoriteRoute> serializer() {
        return FavoriteRouteSerializer.INSTANCE;
    }
}
