package app.movie.ui;

import G7.F_2;

import J.x_2;

import f0.a0;

/**
 * Runs one of 29 small actions on state, chosen by kind. Any kind outside 0 to 28 behaves like the
 * default case and writes false.
 */
public final class StateToggle implements U7.a_2 {
    public final int kind;
    public final a0 state;

    public StateToggle(a0 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Every case except 11 dereferences state, so state must not be null. The flipping cases
        // 0, 1, 2, 18 and 27 unbox the value and throw if it is null.
        switch (kind) {
            case 0: {
                state.setValue(!((Boolean) state.getValue()));
                return F_2.a;
            }
            case 1: {
                state.setValue(!((Boolean) state.getValue()));
                return F_2.a;
            }
            case 2: {
                state.setValue(!((Boolean) state.getValue()));
                return F_2.a;
            }
            case 3: {
                state.setValue(false);
                return F_2.a;
            }
            case 4: {
                return new H.h(
                        (U7.d_2) state.getValue());
            }
            case 5: {
                return new I.g_2((U7.d_2) state.getValue());
            }
            case 6: {
                return (x_2) ((U7.a_2) state.getValue()).invoke();
            }
            case 7: {
                // Writes only when the value is true, so a state that is already false is left
                // untouched.
                if ((Boolean) state.getValue()) state.setValue(false);
                return F_2.a;
            }
            case 8: {
                state.setValue(false);
                return F_2.a;
            }
            case 9: {
                state.setValue(false);
                return F_2.a;
            }
            case 10: {
                state.setValue(false);
                return F_2.a;
            }
            case 11: {
                // The only case that tolerates a null state. It returns null instead of throwing.
                return (state != null)
                        ? (java.util.List<?>) state.getValue() : null;
            }
            case 12: {
                boolean v = (Boolean) state.getValue();
                return v;
            }
            case 13: {
                P0.x_2 v = (P0.x_2) state.getValue();
                // Cases 13 to 15 log the message first and then throw G7.g_2, so a caller never
                // receives null from them.
                if (v == null) {
                    E.b_2.d("Required value was null.");
                    throw new G7.g_2();
                }
                return v;
            }
            case 14: {
                P0.x_2 v = (P0.x_2) state.getValue();
                if (v == null) {
                    E.b_2.d("Required value was null.");
                    throw new G7.g_2();
                }
                return v;
            }
            case 15: {
                P0.x_2 v = (P0.x_2) state.getValue();
                if (v == null) {
                    E.b_2.d("Required value was null.");
                    throw new G7.g_2();
                }
                return v;
            }
            case 16: {
                return (b0.f_2) state.getValue();
            }
            case 17: {
                state.setValue(true);
                return F_2.a;
            }
            case 18: {
                state.setValue(!((Boolean) state.getValue()));
                return F_2.a;
            }
            case 19: {
                state.setValue(true);
                return F_2.a;
            }
            case 20: {
                state.setValue(false);
                return F_2.a;
            }
            case 21: {
                state.setValue(false);
                return F_2.a;
            }
            case 22: {
                state.setValue(false);
                return F_2.a;
            }
            case 23: {
                // Clears to null, so this state must accept a null value.
                state.setValue(null);
                return F_2.a;
            }
            case 24: {
                state.setValue(false);
                return F_2.a;
            }
            case 25: {
                state.setValue(false);
                return F_2.a;
            }
            case 26: {
                state.setValue(false);
                return F_2.a;
            }
            case 27: {
                state.setValue(!((Boolean) state.getValue()));
                return F_2.a;
            }
            case 28: {
                state.setValue(true);
                return F_2.a;
            }
            default: {
                state.setValue(false);
                return F_2.a;
            }
        }
    }
}
