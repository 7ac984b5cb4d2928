/*
 * Coroutine body that, when run, starts DelayedMainNavigation for the captured navigator as a
 * separate job in the captured scope, then finishes at once without waiting for that job. create
 * copies both captured values into a fresh instance tied to a new continuation, and invoke runs
 * that copy's invokeSuspend.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class LaunchNavigationJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $appNavigator;
    public final CoroutineScope $coroutineScope;

    /**
     * Arity 2 matches the (scope, continuation) shape that invoke receives.
     */
    public LaunchNavigationJob(CoroutineScope coroutineScope, NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$coroutineScope = coroutineScope;
        this.$appNavigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LaunchNavigationJob(this.$coroutineScope, this.$appNavigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        // The incoming scope is only cast here; the launch below uses the captured
        // $coroutineScope, not this one.
        return ((LaunchNavigationJob) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so the launch happens only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        // The inner block is launched as its own job, so its lifetime follows the captured
        // scope and not this coroutine.
        Function2<CoroutineScope, Continuation<? super Unit>, Object> delayedMainNavigation = (scope, continuation) -> DelayedMainNavigationKt.DelayedMainNavigation(this.$appNavigator, continuation);
        // starts the navigation block as a new job in the captured scope
        BuildersKt.launch(this.$coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, delayedMainNavigation);
        // Nothing in the body suspends, so it completes within this single call.
        return Unit.INSTANCE;
    }
}
