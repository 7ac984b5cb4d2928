package app.login;

import G7.F_2;
import U7.f_2;
import f0.r_2;

public final class ComposeGuardLambda implements f_2 {
    public static final ComposeGuardLambda INSTANCE = new ComposeGuardLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        r_2 state = (r_2) obj;

        int changed = ((Number) obj2).intValue();
        // Nothing to draw: skip the group when nothing changed and the composer allows skipping
        boolean changedFlag = (changed & 3) == 2 && state.E();

        if (changedFlag) {
            state.V();
        }

        return F_2.a;
    }
}
