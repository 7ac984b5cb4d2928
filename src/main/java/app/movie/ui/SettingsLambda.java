/*
 * A two-argument callback that forwards six captured values to b_2.k with a mask of C(1). It
 * passes them in the constructor's parameter order: navController, items, onClick, onBack, onDone,
 * onSelect.
 */
package app.movie.ui;

import G7.F_2;

import r0.r_2;

import java.util.List;

public final class SettingsLambda implements U7.f_2 {
    public final r_2 navController;
    public final U7.d_2 onClick;

    public final U7.a_2 onBack;
    public final U7.a_2 onDone;
    public final U7.d_2 onSelect;
    public final List items;

    /**
     * The trailing flags parameter is not stored, so it has no effect on invoke.
     */
    public SettingsLambda(r_2 navController, List items, U7.d_2 onClick,
            U7.a_2 onBack, U7.a_2 onDone,
            U7.d_2 onSelect, int flags) {
        this.navController = navController;
        this.items = items;
        this.onClick = onClick;
        this.onBack = onBack;
        this.onDone = onDone;
        this.onSelect = onSelect;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        f0.r_2 composer = (f0.r_2) p1;
        ((Integer) p2).getClass();
        int mask = f0.b_2.C(1);
        android.support.v4.media.session.b_2.k(navController, items,
                onClick, onBack,
                onDone, onSelect, composer, mask);
        return F_2.a;
    }
}
