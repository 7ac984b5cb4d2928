/*
 * Two-argument function that re-runs one of two J0.c_2 layout calls with arguments captured at
 * construction. The composer arrives as the first argument. The stored changed flags are passed
 * through f0.b_2.C after their lowest bit is set, and defaults is passed unchanged. Kind 0 calls
 * J0.c_2.b and every other kind calls J0.c_2.c; each branch casts arrangement and alignment to the
 * types its call needs.
 */
package app.ui.lazy;

import kotlin.Unit;

import H.y_2;

public final class ContentMeasureAction implements U7.f_2 {
    public final r0.r_2 modifier;
    public final y_2 state;
    public final F.Z_2 spec;
    /**
     * Typed Object because kind 0 expects an F.h and an r0.d_2, while other kinds expect an F.f_2
     * and an r0.i_2; a mismatch throws ClassCastException inside invoke.
     */
    public final Object arrangement;
    public final Object alignment;
    public final B.S_2 padding;
    public final boolean enabled;
    public final z.s_2 behavior;
    public final U7.d_2 content;
    public final int changed;
    public final int defaults;
    // Selects which of the two layout calls is made.
    public final int kind;

    public ContentMeasureAction(r0.r_2 modifier, y_2 state, F.Z_2 spec, Object obj, Object obj2, B.S_2 padding, boolean enabled, z.s_2 behavior, U7.d_2 content, int i, int i2, int i6) {
        this.kind = i6;
        this.modifier = modifier;
        this.state = state;
        this.spec = spec;
        this.arrangement = obj;
        this.alignment = obj2;
        this.padding = padding;
        this.enabled = enabled;
        this.behavior = behavior;
        this.content = content;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r0.r_2 modifier = this.modifier;
        y_2 state = this.state;
        F.Z_2 spec = this.spec;
        int i = this.changed;
        boolean enabled = this.enabled;
        int i2 = this.defaults;
        switch (this.kind) {
            case 0:
                F.h itemContent = (F.h) this.arrangement;
                r0.d_2 itemSource = (r0.d_2) this.alignment;
                f0.r_2 composerState = (f0.r_2) obj;
                ((Integer) obj2).getClass();
                // OR-ing in 1 sets bit 0 whatever changed holds: 6 becomes 7, and 7 stays 7.
                int changedFlags = f0.b_2.C(i | 1);
                J0.c_2.b(modifier, state, spec, itemContent, itemSource, this.padding, enabled, this.behavior, this.content, composerState, changedFlags, i2);
                return Unit.INSTANCE;
            default:
                F.f_2 itemSlot = (F.f_2) this.arrangement;
                r0.i_2 keyedSource = (r0.i_2) this.alignment;
                f0.r_2 composerState2 = (f0.r_2) obj;
                ((Integer) obj2).getClass();
                int changedFlags2 = f0.b_2.C(i | 1);
                J0.c_2.c(modifier, state, spec, itemSlot, keyedSource, this.padding, enabled, this.behavior, this.content, composerState2, changedFlags2, i2);
                return Unit.INSTANCE;
        }
    }
}
