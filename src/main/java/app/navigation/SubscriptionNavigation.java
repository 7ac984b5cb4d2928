/*
 * Opens the subscription screen on a captured navigation controller from a coroutine. invoke makes
 * a fresh instance through create and runs invokeSuspend, which navigates once and returns Unit
 * without suspending.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import com.lanterex.core.ui.navcontroller.SubscriptionRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The only captured value, because the destination needs no arguments.
     */
    public final NavHostController $navController;

    public SubscriptionNavigation(NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Only the controller is carried into the new instance. No route data is captured.
        return new SubscriptionNavigation(this.$navController, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SubscriptionNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is thrown before navigating.
        kotlin.ResultKt.throwOnFailure(obj);
        // SubscriptionRoute is a singleton object, so every launch navigates to the same
        // argument-free destination.
        this.$navController.navigate(SubscriptionRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
