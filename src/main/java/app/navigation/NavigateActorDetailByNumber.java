package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import app.core.Unit;
import app.model.Director;
import app.ui.util2.ComposeUtils;
import app.navigator.AppNavigator;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.functions.Function2;
import app.coroutines.scope.CoroutineScope;

/**
 * Coroutine body that opens ActorDetailRoute using a Director's id, with no "director" argument.
 * It completes in one invokeSuspend call.
 */
public final class NavigateActorDetailByNumber extends SuspendLambda implements Function2 {
    public final AppNavigator $navigator;
    public final Director numberRef;

    public NavigateActorDetailByNumber(AppNavigator $navigator, Director numberRef, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.numberRef = numberRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateActorDetailByNumber(this.$navigator, this.numberRef, completion);
    }

    /**
     * p1 must be a CoroutineScope or the cast throws. Each call runs a fresh copy built by create.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateActorDetailByNumber) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        AppNavigator navigator = this.$navigator;
        Director director = this.numberRef;
        // numberRef must be non-null. Its int id is boxed, and the two middle route arguments stay
        // null.
        AppNavigator.navigate(navigator, new ActorDetailRoute(new Integer(director.id), null, null, 6));
        return Unit.INSTANCE;
    }
}
