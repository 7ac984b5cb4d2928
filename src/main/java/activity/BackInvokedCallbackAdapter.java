/*
 * Adapts a platform back-invoked callback to one of several handler types, chosen by the kind code
 * given at construction; onBackInvoked casts target to the matching type and calls it.
 */
package activity;

import android.window.OnBackInvokedCallback;

import delegate.OnBackPressedOwner;

import functions.ZeroArgAction;

public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int kind;
    public final Object target;

    public BackInvokedCallbackAdapter(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Kind must match the target's real type: 0 expects Action, 1 an OnBackPressedOwner, 2 a
        // Runnable, and any other value a ZeroArgAction. A mismatch throws ClassCastException, and
        // only the default branch tolerates a null target.
        switch (kind) {
            case 0:
                ((Action) target).invoke();
                break;
            case 1:
                ((OnBackPressedOwner) target).onBackPressed();
                break;
            case 2:
                ((Runnable) target).run();
                break;
            default:
                ZeroArgAction method = (ZeroArgAction) target;
                if (method != null) {
                    method.invoke();
                    return;
                }
                break;
        }
    }
}
