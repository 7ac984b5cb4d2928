package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingMbtiRoute;

import kotlinx.serialization.KSerializer;

/**
 * Every call returns the same shared INSTANCE, never a copy.
 */
public final class PagingMbtiRouteSerializerHolder {
    public final KSerializer<PagingMbtiRoute> serializer() {
        return PagingMbtiRouteSerializer.INSTANCE;
    }
}
