/*
 * Hands out the kotlinx serializer for SearchPagingRoute by returning the static
 * SearchPagingRouteSerializer.INSTANCE.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.SearchPagingRoute;

import kotlinx.serialization.KSerializer;

public final class SearchPagingRouteCompanion {
    public SearchPagingRouteCompanion() {
    }

    public final KSerializer<SearchPagingRoute> serializer() {
        return SearchPagingRouteSerializer.INSTANCE;
    }
}
