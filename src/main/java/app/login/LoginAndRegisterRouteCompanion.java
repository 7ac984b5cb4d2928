/*
 * Supplies the kotlinx.serialization serializer for LoginAndRegisterRoute by returning one shared
 * LoginAndRegisterRouteSerializer object.
 */
package app.login;

import com.lanterex.ui.login.LoginAndRegisterRoute;

import kotlinx.serialization.KSerializer;

public final class LoginAndRegisterRouteCompanion {

    public final KSerializer<LoginAndRegisterRoute> serializer() {
        return LoginAndRegisterRouteSerializer.INSTANCE;
    }
}
