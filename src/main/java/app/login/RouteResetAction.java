/*
 * Zero-argument callback that makes the held AuthViewModel load a captcha, passing null, and then
 * returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RouteResetAction implements Function0 {
    public final int mode;
    public final AuthViewModel authViewModel;

    /**
     * The view model comes first and the mode second; any int is accepted as the mode.
     */
    public RouteResetAction(AuthViewModel authViewModel, int mode) {
        this.mode = mode;
        this.authViewModel = authViewModel;
    }

    @Override
    public final Object invoke() {
        // Every mode calls loadCaptcha(null); the mode value does not change the outcome.
        switch (mode) {
            case 0:
                authViewModel.loadCaptcha(null);
                break;

            default:
                authViewModel.loadCaptcha(null);
                break;
        }

        return Unit.INSTANCE;
    }
}
