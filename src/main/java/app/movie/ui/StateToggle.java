/*
 * A no-argument action on one MutableState whose effect is chosen by kind. Depending on kind it
 * flips a Boolean, sets it to true, false or null, clears it only when it is true, or returns the
 * current value. Most kinds return Unit.INSTANCE; kinds 11 and 12 return the value itself.
 */
package app.movie.ui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class StateToggle implements Function0<Object> {
    public final int kind;
    public final MutableState state;

    public StateToggle(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        // Flipping kinds are 0, 1, 2, 18 and 27. Kinds 17, 19 and 28 set true. Kind 23 sets null.
        // Kinds 3, 8 to 10, 20 to 22, 24 to 26 and every unlisted value set false.
        switch (kind) {
            case 0: {
                // Unboxing assumes the state holds a Boolean: a null value throws
                // NullPointerException and any other type throws ClassCastException.
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 1: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 2: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 3: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            // Kinds 4, 5, 6 and 13 to 16 of this merged class were library code (text and layout
            // state), moved to StateToggleOutOfBuild.java (out of the build); here they fall to the
            // default case.
            case 7: {
                // setValue is called only when the value is true, so a state that is already false
                // gets no write.
                if ((Boolean) state.getValue()) state.setValue(false);
                return Unit.INSTANCE;
            }
            case 8: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 9: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 10: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 11: {
                // This is the only kind that checks for a null state; it returns null in that
                // case. Every other kind dereferences state directly.
                return (state != null)
                        ? (java.util.List<?>) state.getValue() : null;
            }
            case 12: {
                // Returns the current Boolean boxed, not Unit, so the caller receives the value
                // and nothing is written.
                boolean v = (Boolean) state.getValue();
                return v;
            }
            case 17: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 18: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 19: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            case 20: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 21: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 22: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 23: {
                // After this, any flipping kind run on the same state throws NullPointerException
                // when it unboxes the null.
                state.setValue(null);
                return Unit.INSTANCE;
            }
            case 24: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 25: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 26: {
                state.setValue(false);
                return Unit.INSTANCE;
            }
            case 27: {
                state.setValue(!((Boolean) state.getValue()));
                return Unit.INSTANCE;
            }
            case 28: {
                state.setValue(true);
                return Unit.INSTANCE;
            }
            default: {
                // Kinds 4 to 6, 13 to 16, negatives and anything above 28 all end here and set
                // false.
                state.setValue(false);
                return Unit.INSTANCE;
            }
        }
    }
}
