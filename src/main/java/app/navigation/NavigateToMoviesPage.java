/*
 * Coroutine body that, when run, navigates the captured navigator to a PagingRoute for
 * MovieTypeRequest.MOVIES. create yields a copy holding the same navigator with a new
 * continuation, and invoke runs that copy's invokeSuspend, which completes in one call with no
 * suspension.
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

public final class NavigateToMoviesPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * The navigator is the only captured state and is handed to every copy create makes.
     */
    public NavigateToMoviesPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToMoviesPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToMoviesPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked before the route is built, so navigation happens only once throwIfFailure
        // returns.
        ComposeUtils.throwIfFailure(obj);
        // A new PagingRoute for MOVIES is built on every run.
        PagingRoute route = new PagingRoute(MovieTypeRequest.MOVIES);
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
