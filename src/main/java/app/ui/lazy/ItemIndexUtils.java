package app.ui.lazy;

import H.p_2;
import H.q_2;

import java.util.List;

public final class ItemIndexUtils {
    public int index;
    public boolean enabled;
    public int count;
    public float fraction;
    public Object value;

    // Index just after the last visible item, or just before the first one.
    public static int adjacentIndex(p_2 pageItem, boolean forward) {
        // The result is not clamped. With item 0 first visible, going back gives -1. The list of
        // visible items must not be empty.
        return forward ? ((q_2) H7.l.w0((List) pageItem.k)).a + 1 : ((q_2) H7.l.p0((List) pageItem.k)).a - 1;
    }

    /**
     * Same rule as adjacentIndex, applied to I.m_2's visible items.
     */
    public static int adjacentItemIndex(I.m_2 lazyPage, boolean forward) {
        return forward ? ((I.n_2) H7.l.w0((List) lazyPage.m)).a + 1 : ((I.n_2) H7.l.p0((List) lazyPage.m)).a - 1;
    }

    // Line (row or column, by orientation) just after the last visible item, or just before the first one.
    public static int adjacentLineIndex(I.m_2 lazyPage, boolean forward) {
        if (forward) {
            I.n_2 last = (I.n_2) H7.l.w0((List) lazyPage.m);
            // Vertical layouts count lines by p and all others by q.
            return (lazyPage.q == B.p0_2.Vertical ? last.p : last.q) + 1;
        }
        I.n_2 first = (I.n_2) H7.l.p0((List) lazyPage.m);
        return (lazyPage.q == B.p0_2.Vertical ? first.p : first.q) - 1;
    }
}
