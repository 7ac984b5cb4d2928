package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import app.core.Unit;
import app.ui.util2.ComposeUtils;
import app.navigator.AppNavigator;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.functions.Function2;
import app.coroutines.scope.CoroutineScope;

/**
 * Coroutine body that opens ActorDetailRoute by name with the "director" argument. It has no
 * suspension point, so one invokeSuspend call completes it.
 */
public final class NavigateDirectorDetail extends SuspendLambda implements Function2 {
    public final String $name;
    public final AppNavigator $navigator;

    public NavigateDirectorDetail(AppNavigator $navigator, String $name, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.$name = $name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateDirectorDetail(this.$navigator, this.$name, completion);
    }

    /**
     * p1 must be a CoroutineScope or the cast throws. Each call runs a fresh copy built by create.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateDirectorDetail) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        AppNavigator navigator = this.$navigator;
        String str = this.$name;
        // The id is null, so only $name and the "director" string select the target.
        AppNavigator.navigate(navigator, new ActorDetailRoute(null, str, "director", 1));
        return Unit.INSTANCE;
    }
}
