/*
 * Combines a lifecycle owner with access to its back-press dispatcher.
 */
package activity;

import androidx.activity.OnBackPressedDispatcher;
import androidx.lifecycle.LifecycleOwner;

public interface ActionCallback extends LifecycleOwner {
    OnBackPressedDispatcher getOnBackPressedDispatcher();
}
