/*
 * Returns the shared PagingRouteSerializer.INSTANCE as the KSerializer for PagingRoute on every
 * call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingRoute;

import kotlinx.serialization.KSerializer;

public final class PagingRouteCompanion {
    public final KSerializer<PagingRoute> serializer() {
        return PagingRouteSerializer.INSTANCE;
    }
}
