/*
 * Mutable, unsynchronized holder for two f0_2 values named first and second.
 */
package app.ui.lazy;

import f0.f0_2;

public final class LayoutSnapshotPair {
    public f0_2 first;
    public f0_2 second;
}
