/*
 * Hands out the kotlinx serializer for PlayListPagingRoute by returning the static
 * PlayListPagingRouteSerializer.INSTANCE.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PlayListPagingRoute;

import kotlinx.serialization.KSerializer;

public final class PlayListPagingRouteCompanion {
    public PlayListPagingRouteCompanion() {
    }

    public final KSerializer<PlayListPagingRoute> serializer() {
        return PlayListPagingRouteSerializer.INSTANCE;
    }
}
