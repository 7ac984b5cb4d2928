/*
 * Waits for the activity's ON_CREATE event, then connects the back-press dispatcher to the
 * activity's platform back-invoked dispatcher and refreshes the registered callback.
 */
package activity;

import android.window.OnBackInvokedDispatcher;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import backdispatch.BackDispatcherHelper;

public final class StateOwner implements LifecycleEventObserver {
    public final BaseActivity activity;
    public final OnBackPressedDispatcher onBackPressedDispatcher;

    public StateOwner(OnBackPressedDispatcher onBackPressedDispatcher, BaseActivity activity) {
        this.onBackPressedDispatcher = onBackPressedDispatcher;
        this.activity = activity;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        // The platform dispatcher is fetched only at ON_CREATE, once the activity exists; every
        // other event is ignored.
        if (event == Lifecycle.Event.ON_CREATE) {
            OnBackInvokedDispatcher invokedDispatcher = BackDispatcherHelper.getOnBackInvokedDispatcher(this.activity);
            OnBackPressedDispatcher onBackPressedDispatcher = this.onBackPressedDispatcher;
            // The dispatcher field is set first, so that the updateBackInvokedCallback call that
            // follows sees this activity's platform dispatcher.
            onBackPressedDispatcher.invokedDispatcher = invokedDispatcher;
            onBackPressedDispatcher.updateBackInvokedCallback(onBackPressedDispatcher.onBackPressedCallback);
        }
    }
}
