/*
 * Coroutine body that sends the held NavHostController to AdvanceRoute in one step without
 * suspending. EffectStarter launches it for effectId 0; create copies the controller into a fresh
 * instance for each run, and invokeSuspend does the navigation.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.AdvanceRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class AdvanceRouteEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;

    public AdvanceRouteEffect(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
    }

    /**
     * Each run gets a new instance bound to the given continuation and the same controller; the
     * scope argument is not stored.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new AdvanceRouteEffect(this.$this_apply, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AdvanceRouteEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Runs only when the failure check on the resumption value returns normally; AdvanceRoute
        // is a singleton, so every run targets the same destination.
        this.$this_apply.navigate(AdvanceRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
