// The first commit's StateToggle kinds 4, 5, 6 and 13 to 16, moved here unchanged: library code (text and
// layout state) of the merged class. The built kinds stand in StateToggle.java. Out of the build.
package app.movie.ui;

import J.x_2;

import f0.a0;

/**
 * Each call reads state.getValue() once and returns that value cast, wrapped or invoked, as its
 * kind decides.
 */
final class StateToggleOutOfBuild {
    public final int kind;
    public final a0 state;

    StateToggleOutOfBuild(a0 state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    /**
     * Kinds 4 and 5 wrap the value in a new object, 6 calls it and returns the result, 13 to 15
     * return it after a null check, 16 returns it cast, and any other kind returns null.
     */
    public final Object invoke() {
        switch (kind) {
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
            case 13: {
                P0.x_2 v = (P0.x_2) state.getValue();
                // A null value is never returned: the message is passed to E.b_2.d and then an
                // exception is thrown.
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
            // Unknown kinds return null instead of throwing.
            default:
                return null;
        }
    }
}
