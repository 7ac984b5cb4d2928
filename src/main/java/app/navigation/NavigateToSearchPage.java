/*
 * Coroutine body that, when run, navigates the captured navigator to a SearchPagingRoute built
 * from the captured query and MovieTypeRequest.SEARCH. create copies the navigator and query into
 * a fresh instance tied to a new continuation, and invoke runs that copy's invokeSuspend, which
 * completes in one call because nothing suspends.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.SearchPagingRoute;
import com.lanterex.data.repository.movie.MovieTypeRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToSearchPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;
    public final String $query;

    /**
     * The query is stored as given; it is not checked or trimmed here before reaching the route.
     */
    public NavigateToSearchPage(NavHostController appNavigator, String str, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
        this.$query = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToSearchPage(this.$navigator, this.$query, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToSearchPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked before the route is built, so navigation happens only once throwIfFailure
        // returns.
        ComposeUtils.throwIfFailure(obj);
        // Example: a captured query of "star" yields SearchPagingRoute("star", SEARCH), with the
        // query first.
        SearchPagingRoute route = new SearchPagingRoute(this.$query, MovieTypeRequest.SEARCH);
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
