package app.login;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableLambdas {

    public static final ComposableLambda composeGuardLambda;
    public static final ComposableLambda emptyListLambda;

    static {
        // Built once when the class loads, so every caller shares these two instances.
        emptyListLambda = ComposableLambdaKt.composableLambdaInstance(1619367255, false, EmptyListLambda.INSTANCE);
        composeGuardLambda = ComposableLambdaKt.composableLambdaInstance(1651714104, false, ComposeGuardLambda.INSTANCE);
    }
}
