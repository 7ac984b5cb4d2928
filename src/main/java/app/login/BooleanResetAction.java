/*
 * Zero-argument callback that writes a fixed Boolean into one MutableState and then returns Unit;
 * the value written is chosen by an int mode given at construction.
 */
package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import androidx.compose.runtime.MutableState;

public final class BooleanResetAction implements Function0 {
    public final int offset;
    public final MutableState value;

    /**
     * The state comes first and the mode second.
     */
    public BooleanResetAction(MutableState layout, int resource) {
        this.offset = resource;
        this.value = layout;
    }

    @Override
    public final Object invoke() {
        // Only modes 2 and 4 write true. Modes 0, 1, 3 and 5 write false, and so does any other
        // value through default; for example, mode 7 writes false.
        switch (offset) {
            case 0:
                value.setValue(Boolean.FALSE);
                break;

            case 1:
                value.setValue(Boolean.FALSE);
                break;

            case 2:
                value.setValue(Boolean.TRUE);
                break;

            case 3:
                value.setValue(Boolean.FALSE);
                break;

            case 4:
                value.setValue(true);
                break;

            case 5:
                value.setValue(false);
                break;

            default:
                value.setValue(false);
                break;
        }

        return Unit.INSTANCE;
    }
}
