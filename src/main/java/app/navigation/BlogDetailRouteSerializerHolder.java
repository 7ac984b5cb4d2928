/*
 * Hands out the shared BlogDetailRouteSerializer instance as the KSerializer for BlogDetailRoute
 * values.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.BlogDetailRoute;

import kotlinx.serialization.KSerializer;

public final class BlogDetailRouteSerializerHolder {
    public final KSerializer<BlogDetailRoute> serializer() {
        return BlogDetailRouteSerializer.INSTANCE;
    }
}
