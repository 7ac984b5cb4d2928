package app.login;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;

public final class ComposeGuardLambda implements Function2 {
    public static final ComposeGuardLambda INSTANCE = new ComposeGuardLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer state = (Composer) obj;

        int changed = ((Number) obj2).intValue();
        // Nothing to draw: skip the group when nothing changed and the composer allows skipping
        boolean changedFlag = (changed & 3) == 2 && state.getSkipping();

        if (changedFlag) {
            state.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
