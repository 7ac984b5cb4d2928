/*
 * Watches a BaseActivity's lifecycle and does one of two clean-up jobs, picked by the kind code.
 * Kind 0 cancels pending input events on the decor view when the activity stops. Any other kind
 * acts on destroy: it drops the lifecycle holder's method, clears the view-model store unless the
 * activity is changing configuration, and detaches the fully-drawn reporter from the decor view.
 */
package activity;

import android.app.Activity;
import android.view.View;
import android.view.Window;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class Emission implements LifecycleEventObserver {

    public final int kind;
    public final BaseActivity target;

    public Emission(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        target = baseActivity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (kind) {
            case 0:

                BaseActivity baseActivity = target;

                if (event == Lifecycle.Event.ON_STOP) {

                    Window window = baseActivity.getWindow();
                    // peekDecorView does not create a decor view, so nothing is cancelled when
                    // none exists yet.
                    View decorView = window != null ? window.peekDecorView() : null;

                    if (decorView != null) {
                        decorView.cancelPendingInputEvents();
                    }
                }
                break;
            default:
                baseActivity = target;
                if (event == Lifecycle.Event.ON_DESTROY) {
                    baseActivity.lifecycleHolder.method = null;
                    // On a configuration change the view models must survive for the recreated
                    // activity, so the store is cleared only on a final destroy.
                    if (!baseActivity.isChangingConfigurations()) {
                        baseActivity.getViewModelStore().clear();
                    }
                    TryFinallyHolder tryFinallyHolder = baseActivity.fullyDrawnReporter;
                    Activity activity = tryFinallyHolder.host;
                    // The reporter is removed both as a posted callback and as a draw listener, so
                    // neither path reaches it after destroy.
                    activity.getWindow().getDecorView().removeCallbacks(tryFinallyHolder);
                    activity.getWindow().getDecorView().getViewTreeObserver().removeOnDrawListener(tryFinallyHolder);
                }
                break;
        }
    }
}
