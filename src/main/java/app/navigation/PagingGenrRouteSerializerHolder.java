package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingGenrRoute;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same shared INSTANCE, never a copy.
 */
public final class PagingGenrRouteSerializerHolder {
    public final KSerializer<PagingGenrRoute> serializer() {
        return PagingGenrRouteSerializer.INSTANCE;
    }
}
