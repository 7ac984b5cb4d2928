/*
 * Coroutine body that, when run, navigates the captured navigator to a PagingRoute for
 * MovieTypeRequest.ROMANCE. invoke asks create for a copy bound to the supplied continuation and
 * runs its invokeSuspend, which finishes in one call since no step suspends.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.PagingRoute;
import com.lanterex.data.repository.movie.MovieTypeRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToRomancePage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * Arity 2 matches the (scope, continuation) pair invoke receives; the scope is cast but never
     * used.
     */
    public NavigateToRomancePage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToRomancePage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToRomancePage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked before the route is built, so navigation happens only once throwIfFailure
        // returns.
        ComposeUtils.throwIfFailure(obj);
        // Each run builds its own PagingRoute instance for ROMANCE.
        PagingRoute route = new PagingRoute(MovieTypeRequest.ROMANCE);
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
