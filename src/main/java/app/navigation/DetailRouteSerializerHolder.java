/*
 * Hands out the shared DetailRouteSerializer instance as the KSerializer for DetailRoute values.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.DetailRoute;

import kotlinx.serialization.KSerializer;

public final class DetailRouteSerializerHolder {
    public final KSerializer<DetailRoute> serializer() {
        return DetailRouteSerializer.INSTANCE;
    }
}
