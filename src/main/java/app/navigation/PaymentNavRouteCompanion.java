/*
 * Returns the shared PaymentNavRouteSerializer.INSTANCE as the KSerializer for PaymentNavRoute on
 * every call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PaymentNavRoute;

import kotlinx.serialization.KSerializer;

public final class PaymentNavRouteCompanion {
    public final KSerializer<PaymentNavRoute> serializer() {
        return PaymentNavRouteSerializer.INSTANCE;
    }
}
