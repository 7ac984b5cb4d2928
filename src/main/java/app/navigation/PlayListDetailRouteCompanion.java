/*
 * Returns the shared PlayListDetailRouteSerializer.INSTANCE as the KSerializer for
 * PlayListDetailRoute on every call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PlayListDetailRoute;

import kotlinx.serialization.KSerializer;

public final class PlayListDetailRouteCompanion {
    public final KSerializer<PlayListDetailRoute> serializer() {
        return PlayListDetailRouteSerializer.INSTANCE;
    }
}
