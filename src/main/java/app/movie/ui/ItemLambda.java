/*
 * A two-argument callback that renders one action row. The first argument is cast to r_2 and is
 * passed on together with the stored action, function and flags. Kind 0 goes to b_2.a and every
 * other kind goes to UrlUtils.actionRow.
 */
package app.movie.ui;

import G7.F_2;

import app.compose.UrlUtils;

import f0.r_2;

import profile.ProfileAction;

public final class ItemLambda implements U7.f_2 {
    public final int kind;
    public final ProfileAction action;
    public final U7.d_2 onInvoke;
    public final int flags;

    public ItemLambda(ProfileAction action, U7.d_2 onInvoke, int flags, int kind) {
        this.kind = kind;
        this.action = action;
        this.onInvoke = onInvoke;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = kind;
        r_2 composer = (r_2) p1;
        ((Integer) p2).intValue();
        switch (k) {
            case 0: {
                // Bit 0 is forced on before C runs, so flags 4 becomes 5 and flags 5 stays 5; the
                // default branch does the same.
                int mask = f0.b_2.C(flags | 1);
                android.support.v4.media.session.b_2.a(action, onInvoke, composer, mask);
                break;
            }
            default: {
                int mask = f0.b_2.C(flags | 1);
                UrlUtils.actionRow(action, onInvoke, composer, mask);
                break;
            }
        }
        return F_2.a;
    }
}
