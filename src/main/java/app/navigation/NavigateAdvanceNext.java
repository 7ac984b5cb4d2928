package app.navigation;

import com.lanterex.core.ui.navcontroller.AdvanceRoute;

import app.core.Unit;
import app.ui.util2.ComposeUtils;
import app.navigator.AppNavigator;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.functions.Function2;
import app.coroutines.scope.CoroutineScope;

/**
 * Coroutine body that opens the shared AdvanceRoute.INSTANCE, the same as NavigateAdvance. It
 * completes in one invokeSuspend call.
 */
public final class NavigateAdvanceNext extends SuspendLambda implements Function2 {
    public final AppNavigator $navigator;

    public NavigateAdvanceNext(AppNavigator $navigator, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateAdvanceNext(this.$navigator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 must be a CoroutineScope, otherwise the cast throws. create ignores its value
        // argument.
        return ((NavigateAdvanceNext) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        // Every run pushes the same singleton route, with no per-call data.
        AppNavigator.navigate(this.$navigator, AdvanceRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
