/*
 * Holds three composable lambdas, each built once when the class loads and wrapping one
 * NavScreenFactory block, so every caller reuses the same instance.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class RouteComposables {

    /**
     * The first argument is the key Compose uses to identify the lambda, and false creates it
     * untracked.
     */
    public static final ComposableLambda paymentNavContent = ComposableLambdaKt.composableLambdaInstance(58188149, false, NavScreenFactory.DEFAULT_SCREEN);

    public static final ComposableLambda paymentContent = ComposableLambdaKt.composableLambdaInstance(1887394486, false, NavScreenFactory.PAYMENT_SCREEN);

    public static final ComposableLambda connectUsContent = ComposableLambdaKt.composableLambdaInstance(-1308536282, false, NavScreenFactory.BLOCK_SCREEN);

}
