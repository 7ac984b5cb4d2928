/*
 * Mutable holder for a single ViewModelStore reference, initially null.
 */
package activity;

import androidx.lifecycle.ViewModelStore;

public final class OwnerHolder {
    public ViewModelStore owner;
}
