/*
 * Coroutine body that navigates the held NavHostController to AdvanceRoute without suspending.
 * EffectStarter launches it for effectId 2; its body matches the classes used for ids 0 and 1, and
 * create copies the controller into a fresh instance for each run.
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

public final class AdvanceRouteEffectThree extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;

    public AdvanceRouteEffectThree(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
    }

    /**
     * The new instance keeps the same controller and takes the given continuation; the scope
     * passed as the first argument is discarded.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new AdvanceRouteEffectThree(this.$this_apply, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((AdvanceRouteEffectThree) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Navigation happens only if throwIfFailure returns normally, and the destination is the
        // shared AdvanceRoute object every time.
        this.$this_apply.navigate(AdvanceRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
