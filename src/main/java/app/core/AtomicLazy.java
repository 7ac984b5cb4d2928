/*
 * Thread-safe lazy value. getValue runs the stored initializer while q still equals B_2.a,
 * publishes the result with a compare-and-set on q through VALUE_UPDATER, and then drops the
 * initializer. isInitialized and toString only read q, so neither one forces the computation.
 */
package app.core;

import G7.B_2;

import java.io.Serializable;
import kotlin.Lazy;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;

public final class AtomicLazy implements Lazy, Serializable {
    public volatile U7.a_2 initializer;
    // Looked up by name through VALUE_UPDATER.
    public volatile Object q;

    public static final AtomicReferenceFieldUpdater VALUE_UPDATER = AtomicReferenceFieldUpdater.newUpdater(AtomicLazy.class, Object.class, "q");

    @Override
    public final boolean isInitialized() {
        return this.q != B_2.a;
    }

    // Computes the value once; a racing thread that loses the compare-and-set keeps the stored value.
    @Override
    public final Object getValue() {
        Object value = this.q;
        B_2 uninitializedValue = B_2.a;
        if (value != uninitializedValue) {
            return value;
        }
        U7.a_2 zeroArgAction = this.initializer;
        if (zeroArgAction != null) {
            // Several threads can reach this call at once, so the initializer may run more than
            // once; only the first stored result is kept.
            Object invoke = zeroArgAction.invoke();
            AtomicReferenceFieldUpdater atomicReferenceFieldUpdater = VALUE_UPDATER;
            do {
                if (atomicReferenceFieldUpdater.compareAndSet(this, uninitializedValue, invoke)) {
                    // Cleared only after a successful store, so a thread that later reads null
                    // here finds q already set.
                    this.initializer = null;
                    return invoke;
                }
            } while (atomicReferenceFieldUpdater.get(this) == uninitializedValue);
        }
        return this.q;
    }

    @Override
    public final String toString() {
        return isInitialized() ? String.valueOf(getValue()) : "Lazy value not initialized yet.";
    }
}
