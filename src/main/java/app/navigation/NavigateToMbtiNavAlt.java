/*
 * Coroutine body that navigates a captured NavHostController to MbtiNavRoute.INSTANCE, the same
 * destination as NavigateToMbtiNav. invoke goes through create to a fresh instance and then to
 * invokeSuspend, which makes one navigate call and returns Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.MbtiNavRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToMbtiNavAlt extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToMbtiNavAlt;

    public NavigateToMbtiNavAlt(NavHostController appNavigator, Continuation continuation) {
        // Arity 2 counts the coroutine scope and the continuation that invoke passes.
        super(2, continuation);
        this.$this_NavigateToMbtiNavAlt = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToMbtiNavAlt(this.$this_NavigateToMbtiNavAlt, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMbtiNavAlt) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        // Each run navigates again, because this body does not check whether the route is already
        // the current destination.
        this.$this_NavigateToMbtiNavAlt.navigate(MbtiNavRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
