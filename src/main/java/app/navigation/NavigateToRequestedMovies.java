/*
 * Coroutine body that, when run, passes the captured movie type and navigator to
 * MathUtils.navigateToMovies. Unlike the fixed-route bodies, the target depends on the captured
 * MovieTypeRequest. create copies both captured values into a fresh instance bound to a new
 * continuation, and invoke runs that copy's invokeSuspend, which completes in one call.
 */
package app.navigation;

import app.common.MathUtils;
import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.data.repository.movie.MovieTypeRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToRequestedMovies extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MovieTypeRequest $movieType;
    public final NavHostController $navigator;

    /**
     * Both captured values are kept as given and reused by every copy create makes.
     */
    public NavigateToRequestedMovies(MovieTypeRequest movieTypeRequest, NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$movieType = movieTypeRequest;
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToRequestedMovies(this.$movieType, this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToRequestedMovies) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so the helper is called only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        // Argument order is movie type first, then navigator, matching the helper's parameters.
        MathUtils.navigateToMovies(this.$movieType, this.$navigator);
        return Unit.INSTANCE;
    }
}
