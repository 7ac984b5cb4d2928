/*
 * Defers a one-argument callback with a fixed string argument; every kind value, 0 or otherwise,
 * runs the same action.invoke(value) and returns Unit.
 */
package app.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ForwardCallback implements Function0 {
    public final int kind;
    public final Function1 action;
    public final String value;

    public ForwardCallback(int kind, Function1 action, String value) {
        this.kind = kind;
        this.action = action;
        this.value = value;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 0:
                action.invoke(value);
                break;
            default:
                action.invoke(value);
                break;
        }
        return Unit.INSTANCE;
    }
}
