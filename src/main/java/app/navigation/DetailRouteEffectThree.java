/*
 * Coroutine body that opens a movie's detail destination without suspending. The NavHostController
 * and Movie captured at construction are copied by create into a new instance for each run, and
 * invokeSuspend builds a DetailRoute from the movie's id and navigates.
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

public final class DetailRouteEffectThree extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final Movie $toDetailRoute;

    public DetailRouteEffectThree(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toDetailRoute = movie;
    }

    /**
     * Each launch gets a separate instance bound to its continuation; the scope argument is
     * discarded.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DetailRouteEffectThree(this.$this_apply, this.$toDetailRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteEffectThree) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // The id is read here, when the coroutine runs; a movie reporting id 100 produces
        // DetailRoute(100, null), the int boxed to Integer, and a null movie throws at this getId
        // call.
        this.$this_apply.navigate(new DetailRoute(new Integer(this.$toDetailRoute.getId()), null));
        return Unit.INSTANCE;
    }
}
