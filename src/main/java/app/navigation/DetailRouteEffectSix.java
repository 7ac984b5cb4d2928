/*
 * Coroutine body that navigates to the detail page of a captured movie in a single step. create
 * copies the NavHostController and Movie into a fresh instance for each run, and invokeSuspend
 * reads the movie's id at that moment to build the route.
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

public final class DetailRouteEffectSix extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final Movie $toDetailRoute;

    public DetailRouteEffectSix(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toDetailRoute = movie;
    }

    /**
     * The first argument is not stored; a null movie passes through here unchecked and fails at
     * getId during the run.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DetailRouteEffectSix(this.$this_apply, this.$toDetailRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteEffectSix) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Reached only after throwIfFailure returns normally; for a movie whose getId() returns 3,
        // the route is DetailRoute(3, null) with the id boxed to an Integer.
        this.$this_apply.navigate(new DetailRoute(new Integer(this.$toDetailRoute.getId()), null));
        return Unit.INSTANCE;
    }
}
