/*
 * Coroutine body that navigates a captured NavHostController to MbtiNavRoute.INSTANCE.
 * Construction stores the controller. invoke produces a fresh instance via create and calls
 * invokeSuspend, which navigates once and returns Unit, never suspending.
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

public final class NavigateToMbtiNav extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToMbtiNav;

    public NavigateToMbtiNav(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToMbtiNav = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // A new instance per call keeps each launch's continuation separate while reusing the
        // stored controller.
        return new NavigateToMbtiNav(this.$this_NavigateToMbtiNav, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMbtiNav) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If this call throws, the exception leaves invokeSuspend and navigate is skipped.
        ComposeUtils.throwIfFailure(result);
        this.$this_NavigateToMbtiNav.navigate(MbtiNavRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
