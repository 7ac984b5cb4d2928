/*
 * Two-argument function that renders a stored item list. It takes the composer as its first
 * argument and forwards it, with the stored list, modifier, callback and the value of f0.b_2.C(1),
 * to one of three calls chosen by kind.
 */
package app.mbti.paging;

import kotlin.Unit;

import java.util.List;

import r0.r_2;

public final class ContentLoadAction implements U7.f_2 {
    public final List items;
    public final r_2 modifier;
    public final U7.d_2 callback;
    // Selects which list composable is rendered.
    public final int kind;

    // The fourth argument is not used.
    public ContentLoadAction(List list, r_2 modifier, U7.d_2 callback, int i, int i2) {
        this.kind = i2;
        this.items = list;
        this.modifier = modifier;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        // The second argument must be an Integer; its value is unused, but the getClass call below
        // throws NullPointerException if it is null.
        f0.r_2 composer = (f0.r_2) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0: {
                int changed = f0.b_2.C(1);
                a.a_2.f(this.items, this.modifier, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            case 1: {
                int changed = f0.b_2.C(1);
                Z.j_2.j(this.items, this.modifier, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
            // Every kind other than 0 and 1, negative ones included, falls through to Z.j_2.c.
            default: {
                int changed = f0.b_2.C(1);
                Z.j_2.c(this.items, this.modifier, this.callback, composer, changed);
                return Unit.INSTANCE;
            }
        }
    }
}
