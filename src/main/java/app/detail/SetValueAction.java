/*
 * Defers writing a fixed LinkData into a MutableState until the action runs. Mode 0 and any other
 * mode perform the same assignment and return Unit.
 */
package app.detail;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SetValueAction implements Function0 {
    public final int mode;
    public final LinkData value;
    public final MutableState target;

    public SetValueAction(LinkData value, MutableState target, int mode) {
        this.mode = mode;
        this.value = value;
        this.target = target;
    }

    @Override
    public Object invoke() {
        switch (mode) {
            case 0:
                LinkData value = this.value;
                target.setValue(value);
                break;
            default:
                LinkData value1 = this.value;
                target.setValue(value1);
                break;
        }
        return Unit.INSTANCE;
    }
}
