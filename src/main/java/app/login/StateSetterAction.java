package app.login;

import G7.F_2;
import U7.a_2;
import f0.a0;

public final class StateSetterAction implements a_2 {
    public final int mode;
    /**
     * The value is fixed at construction; each invoke stores that same object again.
     */
    public final SaveTextTask value;
    public final a0 state;

    public StateSetterAction(SaveTextTask value, a0 state, int mode) {
        this.mode = mode;
        this.value = value;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every mode, including values not listed, stores the same value into state.
        switch (mode) {
            case 0:
                SaveTextTask v1 = this.value;
                state.setValue(v1);
                break;

            case 1:
                SaveTextTask v2 = this.value;
                state.setValue(v2);
                break;

            case 2:
                SaveTextTask v3= this.value;
                state.setValue(v3);
                break;

            default:
                SaveTextTask v4 = this.value;
                state.setValue(v4);
                break;
        }

        return F_2.a;
    }
}
