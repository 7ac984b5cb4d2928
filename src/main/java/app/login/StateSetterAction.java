/*
 * Zero-argument callback that stores its captured LoginTab into a MutableState and returns Unit.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class StateSetterAction implements Function0 {
    public final int mode;
    public final LoginTab value;
    public final MutableState state;

    /**
     * The arguments are value, state and mode, in that order; mode only picks a switch case.
     */
    public StateSetterAction(LoginTab value, MutableState state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // All four branches (0, 1, 2 and default) write the same value, so for example mode 9 sets
        // the same tab as mode 0.
        switch (mode) {
            case 0:
                LoginTab v1 = this.value;
                state.setValue(v1);
                break;

            case 1:
                LoginTab v2 = this.value;
                state.setValue(v2);
                break;

            case 2:
                LoginTab v3= this.value;
                state.setValue(v3);
                break;

            default:
                LoginTab v4 = this.value;
                state.setValue(v4);
                break;
        }

        return Unit.INSTANCE;
    }
}
