/*
 * Four-argument function that wraps stored content for two scope types: LayoutSnapshotPair for
 * kind 0 and I.i_2 for other kinds. If the changed mask lacks bits 2 and 4, it fills one of them
 * in from the composer's f result. It then either invokes the content with the scope, the composer
 * and the mask's bits 1 to 3, or calls V.
 */
package app.ui.lazy;

import kotlin.Unit;

public final class ContentRenderer implements U7.h {
    // Selects the scope type the content is invoked with.
    public final int kind;
    public final n0.e_2 content;

    public ContentRenderer(n0.e_2 content, int i) {
        this.kind = i;
        this.content = content;
    }

    @Override
    public final Object g(Object obj, Object obj2, Object obj3, Object obj4) {
        switch (this.kind) {
            case 0:
                LayoutSnapshotPair layoutSnapshotPair = (LayoutSnapshotPair) obj;
                ((Number) obj2).intValue();
                f0.r_2 composerState = (f0.r_2) obj3;
                int intValue = ((Number) obj4).intValue();
                // Example: mask 0 becomes 4 when f returns true; 4 & 131 is 0, which differs from
                // 130, and the content receives 4 & 14 = 4. Mask 130 skips f and passes 0 and
                // false to S.
                if ((intValue & 6) == 0) {
                    intValue |= composerState.f(layoutSnapshotPair) ? 4 : 2;
                }
                if (composerState.S(intValue & 1, (intValue & 131) != 130)) {
                    this.content.invoke(layoutSnapshotPair, composerState, Integer.valueOf(intValue & 14));
                } else {
                    composerState.V();
                }
                return Unit.INSTANCE;
            default:
                I.i_2 lazyItemScope = (I.i_2) obj;
                ((Number) obj2).intValue();
                f0.r_2 composerState2 = (f0.r_2) obj3;
                int intValue2 = ((Number) obj4).intValue();
                if ((intValue2 & 6) == 0) {
                    intValue2 |= composerState2.f(lazyItemScope) ? 4 : 2;
                }
                if (composerState2.S(intValue2 & 1, (intValue2 & 131) != 130)) {
                    this.content.invoke(lazyItemScope, composerState2, Integer.valueOf(intValue2 & 14));
                } else {
                    composerState2.V();
                }
                return Unit.INSTANCE;
        }
    }
}
