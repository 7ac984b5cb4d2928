/*
 * Coroutine body that navigates the captured navigator to the singleton LoginRoute when run.
 * invoke builds a copy through create, bound to the supplied continuation, and runs its
 * invokeSuspend, which ends in one call since nothing in it suspends.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.LoginRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToLoginPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * Arity 2 matches the (scope, continuation) pair invoke receives; only the navigator is kept.
     */
    public NavigateToLoginPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToLoginPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToLoginPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so navigate runs only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        this.$navigator.navigate(LoginRoute.INSTANCE);
        // Unit is returned directly since the body never suspends.
        return Unit.INSTANCE;
    }
}
