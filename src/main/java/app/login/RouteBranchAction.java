/*
 * Callable that renders one of two composables, depending on which constructor built it. Branch 0
 * draws an icon action button from an a_2 callback, and branch 1 draws a labeled text from a
 * String.
 */
package app.login;

import G7.F_2;
import U7.a_2;
import U7.f_2;
import app.compose.AppHelpers2;
import app.panel.PaymentComposables;
import f0.b_2;
import f0.r_2;

public final class RouteBranchAction implements f_2 {
    public final int branch;
    public final int key;
    /**
     * Holds an a_2 when branch is 0 and a String when branch is 1; invoke casts it according to
     * branch.
     */
    public final Object payload;

    public RouteBranchAction(int key, a_2 onAction) {
        this.branch = 0;
        this.payload = onAction;
        this.key = key;
    }

    public RouteBranchAction(int key, int branch, String value) {
        this.branch = 1;
        this.key = key;
        this.payload = value;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 state = (r_2) obj;

        switch (branch) {
            case 0:
                a_2 onAction = (a_2) payload;
                ((Integer) obj2).intValue();
                // ORs 1 into key before calling b_2.C; for example, key 6 gives 7, and key 7 stays
                // 7.
                int updatedChanged = b_2.C(key | 1);

                AppHelpers2.IconActionButton(onAction, state, updatedChanged);
                break;

            case 1:
                String value = (String) payload;
                ((Integer) obj2).getClass();
                int flag = b_2.C(1);

                PaymentComposables.labeledText(key, value, state, flag);
                break;
        }

        return F_2.a;
    }
}
