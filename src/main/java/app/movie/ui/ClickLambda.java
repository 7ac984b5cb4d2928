/*
 * A no-argument callback that passes its stored ProfileAction to the wrapped function and returns
 * F_2.a.
 */
package app.movie.ui;

import G7.F_2;

import profile.ProfileAction;

public final class ClickLambda implements U7.a_2 {
    public final int kind;
    public final U7.d_2 onInvoke;
    public final ProfileAction action;

    public ClickLambda(U7.d_2 onInvoke, ProfileAction action, int flags) {
        this.kind = flags;
        this.onInvoke = onInvoke;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        // Both branches make the same call, so every value of kind gives the same behaviour.
        switch (kind) {
            case 0: {
                onInvoke.invoke(action);
                break;
            }
            default: {
                onInvoke.invoke(action);
                break;
            }
        }
        return F_2.a;
    }
}
