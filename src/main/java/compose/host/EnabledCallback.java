/*
 * Back callback that runs whatever Function0 the state holds at the moment of the press, so a
 * newer lambda written into the state takes over without registering the callback again.
 */
package compose.host;

import androidx.activity.OnBackPressedCallback;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;

public final class EnabledCallback extends OnBackPressedCallback {
    public final MutableState enabledState;

    public EnabledCallback(boolean enabled, MutableState enabledState) {
        super(enabled);
        this.enabledState = enabledState;
    }

    @Override
    public void handleOnBackPressed() {
        ((Function0)enabledState.getValue()).invoke();
    }
}
