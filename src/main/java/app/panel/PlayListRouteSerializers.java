/*
 * serializer() returns PlayListRouteSerializer.INSTANCE, typed as KSerializer<PlayListRoute>, and
 * the holder keeps no state.
 */
package app.panel;

import com.lanterex.ui.panel.PlayListRoute;

import kotlinx.serialization.KSerializer;

/**
 * Holder for the PlayListRoute serializer.
 */
public final class PlayListRouteSerializers {
    public final KSerializer<PlayListRoute> serializer() {
        return PlayListRouteSerializer.INSTANCE;
    }
}
