/*
 * Coroutine body that navigates the held controller to a movie's detail page in one step. The
 * controller and Movie are captured at construction, copied by create into a fresh instance for
 * each run, and read by invokeSuspend to build the DetailRoute.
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

public final class DetailRouteEffectFive extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final Movie $toDetailRoute;

    public DetailRouteEffectFive(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toDetailRoute = movie;
    }

    /**
     * The scope argument is dropped; a null movie is not checked here and only fails when
     * invokeSuspend calls getId.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DetailRouteEffectFive(this.$this_apply, this.$toDetailRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteEffectFive) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Navigation follows only if throwIfFailure returns normally; a movie with id 7 yields
        // DetailRoute(7, null), the int boxed to an Integer.
        this.$this_apply.navigate(new DetailRoute(new Integer(this.$toDetailRoute.getId()), null));
        return Unit.INSTANCE;
    }
}
