/*
 * Adapts one of two scroll states to J.S_2: every method casts target to y_2 for kind 0 or to E_2
 * for other kinds, so a target of the wrong type makes each method throw ClassCastException. Kind
 * 0 derives position, extent, count pair, offset sum and scroll requests from the state's h()
 * snapshot and its e.b and e.c values. Other kinds delegate to J0.c_2.m, I_2.a and the E_2 state's
 * l() snapshot. The vertical flag only affects e().
 */
package app.ui.lazy;

import kotlin.Unit;

import H.p_2;
import H.x_2;
import H.y_2;

import K.D_2;
import K.E_2;
import K.I_2;

public final class ScrollMetricsProvider implements J.S_2 {
    // 0 wraps a y_2 state, anything else an E_2 state.
    public final int kind;
    public final B.N0_2 target;
    public final boolean vertical;

    public ScrollMetricsProvider(B.N0_2 scrollTarget, boolean vertical, int i) {
        this.kind = i;
        this.target = scrollTarget;
        this.vertical = vertical;
    }

    // The position is encoded as first visible index * 500 plus the scroll offset.
    @Override
    public final float b() {
        switch (this.kind) {
            case 0: {
                y_2 pagerDragState = (y_2) this.target;
                // Example: a first index of 3 and an offset of 40 give 3 * 500 + 40 = 1540.
                return pagerDragState.e.b.h() * 500 + pagerDragState.e.c.h();
            }
            default:
                return J0.c_2.m((E_2) this.target);
        }
    }

    // The packed size holds the width in the high 32 bits and the height in the low 32 bits.
    @Override
    public final int a() {
        switch (this.kind) {
            case 0: {
                y_2 pagerDragState = (y_2) this.target;
                // A packed width of 1080 and height of 1920 give 1920 in Vertical orientation and
                // 1080 otherwise.
                return (int) (pagerDragState.h().o == B.p0_2.Vertical ? pagerDragState.h().b() & 4294967295L : pagerDragState.h().b() >> 32);
            }
            default: {
                E_2 sliderTrack = (E_2) this.target;
                return (int) (sliderTrack.l().e == B.p0_2.Vertical ? sliderTrack.l().b() & 4294967295L : sliderTrack.l().b() >> 32);
            }
        }
    }

    @Override
    public final float d() {
        switch (this.kind) {
            case 0: {
                y_2 pagerDragState = (y_2) this.target;
                int index = pagerDragState.e.b.h();
                int offset = pagerDragState.e.c.h();
                // When d() is true, 100 is added to the same position, so index 3 with offset 40
                // gives 1640 instead of 1540.
                return pagerDragState.d() ? (float) (index * 500 + offset) + 100 : index * 500 + offset;
            }
            default: {
                E_2 sliderTrack = (E_2) this.target;
                return I_2.a(sliderTrack.l(), sliderTrack.m());
            }
        }
    }

    @Override
    public final Z0.b_2 e() {
        switch (this.kind) {
            case 0: {
                y_2 pagerDragState = (y_2) this.target;
                // With n = 20, a vertical provider builds Z0.b_2(20, 1) and a horizontal one
                // builds Z0.b_2(1, 20).
                return this.vertical ? new Z0.b_2(pagerDragState.h().n, 1) : new Z0.b_2(1, pagerDragState.h().n);
            }
            default: {
                E_2 sliderTrack = (E_2) this.target;
                return this.vertical ? new Z0.b_2(sliderTrack.m(), 1) : new Z0.b_2(1, sliderTrack.m());
            }
        }
    }

    @Override
    public final Object f(int i, J.V_2 scrollContext) {
        Object unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                y_2 pagerDragState = (y_2) this.target;
                e1.e_2 saver = y_2.x_3;
                // getClass only serves as a null check on the cast target.
                pagerDragState.getClass();
                Object result = pagerDragState.b(z.n0_2.Default, new x_2(pagerDragState, i, null), scrollContext);
                L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
                // Any result other than COROUTINE_SUSPENDED is replaced by Unit.INSTANCE, so
                // callers only ever see one of those two values.
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
            default: {
                E_2 sliderTrack = (E_2) this.target;
                sliderTrack.getClass();
                Object result = sliderTrack.b(z.n0_2.Default, new D_2(sliderTrack, i, null), scrollContext);
                L7.a_2 coroutineSingletons = L7.a_2.COROUTINE_SUSPENDED;
                if (result != coroutineSingletons) {
                    result = unit;
                }
                return result == coroutineSingletons ? result : unit;
            }
        }
    }

    @Override
    public final int c() {
        int offset;
        int extra;
        switch (this.kind) {
            case 0: {
                p_2 h = ((y_2) this.target).h();
                // Example: an l_2 of 16 and a p of 8 give -16 + 8 = -8.
                offset = -h.l_2;
                extra = h.p;
                break;
            }
            default: {
                E_2 sliderTrack = (E_2) this.target;
                offset = -sliderTrack.l().f;
                extra = sliderTrack.l().d;
                break;
            }
        }
        return offset + extra;
    }
}
