/*
 * Answers item-count and visible-line questions for J.o_2 from a y_2 state's h() snapshot and its
 * e.b value, with clamping: b never exceeds a() - 1 and e never drops below 0.
 */
package app.ui.lazy;

import H.p_2;
import H.q_2;
import H.y_2;

import java.util.Collection;
import java.util.List;

public final class LazyListInfoAdapter implements J.o_2 {
    public final y_2 state;

    public LazyListInfoAdapter(y_2 pagerDragState) {
        this.state = pagerDragState;
    }

    @Override
    public final int a() {
        return this.state.h().n;
    }

    @Override
    public final int b() {
        return Math.min(a() - 1, ((q_2) H7.l.w0((List) this.state.h().k)).a);
    }

    // Number of lines that fit into the viewport, at least 1 when items are visible.
    @Override
    public final int c() {
        int i;
        y_2 pagerDragState = this.state;
        if (((List) pagerDragState.h().k).isEmpty()) {
            return 0;
        }
        p_2 h = pagerDragState.h();
        // Vertical lists use the low 32 bits and other lists the high 32. For example, an extent
        // of 1000 and a line size of 300 give 3, while an extent of 200 gives 0, which is raised
        // to 1.
        long b = h.o == B.p0_2.Vertical ? h.b() & 4294967295L : h.b() >> 32;
        int i2 = (int) b;
        int lineSize = a.a_2.W(pagerDragState.h());
        return (lineSize == 0 || (i = i2 / lineSize) < 1) ? 1 : i;
    }

    @Override
    public final boolean d() {
        return !((Collection) this.state.h().k).isEmpty();
    }

    @Override
    public final int e() {
        return Math.max(0, this.state.e.b.h());
    }
}
