/*
 * Provides a static placeholder layout info, built once with vertical orientation, and a helper
 * that gets a y_2 from o0.k_2.d using the y_2.x_3 saver.
 */
package app.ui.lazy;

import H.p_2;
import H.y_2;
import H.z_2;

public abstract class LazyListDefaults {
    // Layout info used before anything has been measured.
    public static final p_2 EMPTY_INFO;

    static {
        z_2 itemSpacing = new z_2();
        B.p0_2 orientation = B.p0_2.Vertical;
        EMPTY_INFO = new p_2(null, 0, false, 0.0f, itemSpacing, 0.0f, false, f8.D_2.c(K7.i_2.p), Y6.e_2.d(), o1.b_2.b(0, 0, 15), H7.r_2.p, 0, 0, 0, orientation, 0, 0);
    }

    public static final y_2 rememberState(f0.r_2 composerState) {
        Object[] objArr = new Object[0];
        e1.e_2 saver = y_2.x_3;
        // | does not short-circuit, so both d calls always run. The factory returned by P is
        // replaced by a new B.y_2(3), which is passed to l0, only when a d call returns true or
        // the value equals f0.m_2.a.
        boolean changed = composerState.d(0) | composerState.d(0);
        Object cached = composerState.P();
        if (changed || cached == f0.m_2.a) {
            cached = new B.y_2(3);
            composerState.l0(cached);
        }
        return (y_2) o0.k_2.d(objArr, saver, (U7.a_2) cached, composerState, 0);
    }
}
