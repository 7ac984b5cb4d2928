/*
 * Opens the movie detail screen for a captured movie on a captured navigation controller. invoke
 * runs create for a new instance, then invokeSuspend builds the route from the movie id and
 * navigates at once. Nothing in the body suspends, so the result is always Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import app.model.Movie;
import com.lanterex.core.ui.navcontroller.DetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DetailRouteNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    /**
     * Supplies the id for the route. The rest of the movie is not used.
     */
    public final Movie $request;

    public DetailRouteNavigation(NavHostController navController, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$request = movie;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Builds a copy bound to the given continuation, with the same controller and movie.
        return new DetailRouteNavigation(this.$navController, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Surfaces a failed incoming result as an exception before any navigation.
        kotlin.ResultKt.throwOnFailure(obj);
        // The second route argument stays null. For id 42 the controller receives DetailRoute(42,
        // null).
        DetailRoute detailRoute = new DetailRoute(Integer.valueOf(this.$request.getId()), null);
        this.$navController.navigate(detailRoute);
        return Unit.INSTANCE;
    }
}
