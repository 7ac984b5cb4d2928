/*
 * Passes a captured movie type request and navigation controller to the helper
 * MathUtils.navigateToMovies from inside a coroutine. invoke makes a fresh instance through create
 * and runs invokeSuspend once. The body does not suspend and always returns Unit.
 */
package app.navigation;

import app.common.MathUtils;
import androidx.navigation.NavHostController;

import com.lanterex.data.repository.movie.MovieTypeRequest;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MovieTypeRequestAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    public final MovieTypeRequest $request;

    /**
     * Unlike the other bodies here, the request comes before the controller. create must keep this
     * parameter order.
     */
    public MovieTypeRequestAction(MovieTypeRequest movieTypeRequest, NavHostController navController, Continuation continuation) {
        super(2, continuation);
        this.$request = movieTypeRequest;
        this.$navController = navController;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Rebuilds the instance for the new continuation with the same request and controller.
        return new MovieTypeRequestAction(this.$request, this.$navController, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MovieTypeRequestAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result so the helper is never called after an error.
        kotlin.ResultKt.throwOnFailure(obj);
        // The helper receives the request first and the controller second.
        MathUtils.navigateToMovies(this.$request, this.$navController);
        return Unit.INSTANCE;
    }
}
