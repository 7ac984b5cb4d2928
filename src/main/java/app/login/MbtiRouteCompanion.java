/*
 * Returns the shared MbtiRouteSerializer object as the serializer for MbtiRoute.
 */
package app.login;

import com.lanterex.ui.login.MbtiRoute;

import kotlinx.serialization.KSerializer;

public final class MbtiRouteCompanion {

    public final KSerializer<MbtiRoute> serializer() {
        return MbtiRouteSerializer.INSTANCE;
    }
}
