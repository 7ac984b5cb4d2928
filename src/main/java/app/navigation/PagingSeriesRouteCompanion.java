/*
 * Returns the shared PagingSeriesRouteSerializer.INSTANCE as the KSerializer for PagingSeriesRoute
 * on every call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingSeriesRoute;

import kotlinx.serialization.KSerializer;

public final class PagingSeriesRouteCompanion {
    public final KSerializer<PagingSeriesRoute> serializer() {
        return PagingSeriesRouteSerializer.INSTANCE;
    }
}
