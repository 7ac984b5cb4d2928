/*
 * Coroutine body that, when run, navigates the captured navigator to a PagingRoute for
 * MovieTypeRequest.KOREAN. create makes a copy holding the same navigator but a new continuation,
 * and invoke runs that copy's invokeSuspend, which finishes in one call with no suspension point.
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

public final class NavigateToKoreanPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * Only the navigator is captured; the movie type is fixed in the body.
     */
    public NavigateToKoreanPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToKoreanPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToKoreanPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked before the route is built, so navigation happens only once throwIfFailure
        // returns.
        ComposeUtils.throwIfFailure(obj);
        // Each run builds its own PagingRoute instance for KOREAN.
        PagingRoute route = new PagingRoute(MovieTypeRequest.KOREAN);
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
