/*
 * Coroutine body that, when run, navigates the captured navigator to a PagingRoute for
 * MovieTypeRequest.ANIMATION. invoke goes through create to get a copy bound to the supplied
 * continuation and then runs its invokeSuspend, which completes in one call with no suspension.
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

public final class NavigateToAnimationPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * Arity 2 matches the (scope, continuation) pair invoke receives; the scope itself is never
     * used.
     */
    public NavigateToAnimationPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToAnimationPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToAnimationPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked before the route is built, so navigation happens only once throwIfFailure
        // returns.
        ComposeUtils.throwIfFailure(obj);
        // A new PagingRoute is built on each run rather than reused.
        PagingRoute route = new PagingRoute(MovieTypeRequest.ANIMATION);
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
