/*
 * Coroutine body that opens one movie's detail destination without suspending. It captures a
 * NavHostController and a Movie; invoke goes through create, which copies both into a new
 * instance, and invokeSuspend turns the movie's id into a DetailRoute.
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

public final class DetailRouteEffectFour extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final Movie $toDetailRoute;

    public DetailRouteEffectFour(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toDetailRoute = movie;
    }

    /**
     * Each run gets its own instance with the same controller and movie, bound to the continuation
     * passed in.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new DetailRouteEffectFour(this.$this_apply, this.$toDetailRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((DetailRouteEffectFour) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // getId is called at run time, so the id the movie reports then is the one used; an id of
        // 12 becomes DetailRoute(12, null) after boxing to Integer.
        this.$this_apply.navigate(new DetailRoute(new Integer(this.$toDetailRoute.getId()), null));
        return Unit.INSTANCE;
    }
}
