/*
 * Sends a captured navigation controller to the movie detail screen chosen by the captured movie's
 * id. invoke calls create for a fresh instance and then runs invokeSuspend, which navigates in one
 * pass with no suspension and returns Unit.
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

public final class DetailIdNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    /**
     * The movie whose id picks the detail screen. Nothing else on it is read.
     */
    public final Movie $request;

    public DetailIdNavigation(NavHostController navController, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$request = movie;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Rebinds the same controller and movie to the new continuation.
        return new DetailIdNavigation(this.$navController, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailIdNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed result is rethrown before navigation starts.
        kotlin.ResultKt.throwOnFailure(obj);
        // The id is boxed to fit the route's Integer parameter, and the second argument is left
        // null. A movie with id 42 gives DetailRoute(42, null).
        DetailRoute detailRoute = new DetailRoute(Integer.valueOf(this.$request.getId()), null);
        this.$navController.navigate(detailRoute);
        return Unit.INSTANCE;
    }
}
