/*
 * Coroutine body that navigates the held controller to one movie's detail page in a single step.
 * create copies the captured NavHostController and Movie into a fresh instance for each run, and
 * invokeSuspend reads the movie's id to build the route.
 */
package app.navigation;

import app.model.Movie;
import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.DetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class DetailRouteEffectTwo extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final Movie $toDetailRoute;

    public DetailRouteEffectTwo(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toDetailRoute = movie;
    }

    /**
     * The scope passed first is not kept; a null movie is not rejected here and fails only at
     * getId during the run.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DetailRouteEffectTwo(this.$this_apply, this.$toDetailRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteEffectTwo) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Navigation follows only if throwIfFailure returns normally; for a movie with id 5 the
        // route is DetailRoute(5, null), the id boxed to an Integer.
        this.$this_apply.navigate(new DetailRoute(new Integer(this.$toDetailRoute.getId()), null));
        return Unit.INSTANCE;
    }
}
