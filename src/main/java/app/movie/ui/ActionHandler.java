/*
 * A two-argument callback that wraps one function and takes one of two paths, fixed by which
 * constructor ran. Kind 0 passes the function, the first argument and C(7) to b_2.d and returns
 * F_2.a. Kind 1 calls the function on the first argument and returns its result.
 */
package app.movie.ui;

import G7.F_2;

import I.s_2;

import f0.r_2;

import profile.ProfileAction;

public final class ActionHandler implements U7.f_2 {
    public final int kind;
    public final U7.d_2 onAction;

    public ActionHandler(U7.d_2 onAction) {
        this.kind = 1;
        this.onAction = onAction;
    }

    /**
     * The int parameter is not read; calling this constructor is what selects kind 0.
     */
    public ActionHandler(U7.d_2 f, int unused) {
        this.kind = 0;
        // touches the enum so that it is initialised
        ProfileAction action = ProfileAction.EditProfile;
        this.onAction = f;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int k = kind;
        U7.d_2 f = onAction;
        switch (k) {
            case 0: {
                ProfileAction action = ProfileAction.EditProfile;
                r_2 c = (r_2) p1;
                ((Integer) p2).getClass();
                android.support.v4.media.session.b_2.d(f, c, f0.b_2.C(7));
                return F_2.a;
            }
            default: {
                s_2 s = (s_2) p1;
                ((Integer) p2).intValue();
                // Unlike kind 0, this path returns the wrapped function's result, cast to I.b_2,
                // rather than F_2.a.
                return (I.b_2) f.invoke(s);
            }
        }
    }
}
