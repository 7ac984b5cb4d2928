/*
 * Returns the shared PaymentRouteSerializer.INSTANCE as the KSerializer for PaymentRoute on every
 * call.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PaymentRoute;

import kotlinx.serialization.KSerializer;

public final class PaymentRouteCompanion {
    public final KSerializer<PaymentRoute> serializer() {
        return PaymentRouteSerializer.INSTANCE;
    }
}
