/*
 * Hands out the shared ActorDetailRouteSerializer instance as the KSerializer for ActorDetailRoute
 * values.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import kotlinx.serialization.KSerializer;

public final class ActorDetailRouteSerializerHolder {
    public final KSerializer<ActorDetailRoute> serializer() {
        return ActorDetailRouteSerializer.INSTANCE;
    }
}
