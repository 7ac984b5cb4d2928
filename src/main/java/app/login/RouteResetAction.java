package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteResetAction implements Function0 {
    public final int mode;
    public final AuthViewModel controller;

    public RouteResetAction(AuthViewModel controller, int mode) {
        this.mode = mode;
        this.controller = controller;
    }

    @Override
    public final Object invoke() {
        // Every mode calls loadUserData(null); the mode value does not change the outcome.
        switch (mode) {
            case 0:
                controller.loadUserData(null);
                break;

            default:
                controller.loadUserData(null);
                break;
        }

        return Unit.INSTANCE;
    }
}
