/*
 * serializer() returns RequestFilmRouteSerializer.INSTANCE, typed as
 * KSerializer<RequestFilmRoute>, and the holder keeps no state.
 */
package app.panel;

import com.lanterex.ui.panel.RequestFilmRoute;

import kotlinx.serialization.KSerializer;

/**
 * Holder for the RequestFilmRoute serializer.
 */
public final class RequestFilmRouteSerializers {
    public final KSerializer<RequestFilmRoute> serializer() {
        return RequestFilmRouteSerializer.INSTANCE;
    }
}
