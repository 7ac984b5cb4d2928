/*
 * Coroutine body that navigates the captured navigator to the singleton AdvanceRoute when run.
 * invoke builds a fresh copy through create, bound to the given continuation, and runs that copy's
 * invokeSuspend, which finishes in one call because nothing in it suspends.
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

public final class NavigateToAdvancePage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * The navigator is the only captured state and is handed to every copy that create makes.
     */
    public NavigateToAdvancePage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToAdvancePage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToAdvancePage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so navigate runs only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        this.$navigator.navigate(AdvanceRoute.INSTANCE);
        // Unit is returned directly since the body never suspends.
        return Unit.INSTANCE;
    }
}
