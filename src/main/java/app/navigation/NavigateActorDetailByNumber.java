/*
 * Coroutine body that opens an ActorDetailRoute for a Director, putting the director's numeric id
 * in the same slot an actor id takes. invoke copies the instance through create and runs
 * invokeSuspend with Unit; the body completes in one pass.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import kotlin.Unit;
import app.model.Director;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateActorDetailByNumber extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;
    /**
     * Despite its name, this holds a Director, whose getId() supplies the route id. It must not be
     * null, or invokeSuspend throws NullPointerException.
     */
    public final Director numberRef;

    public NavigateActorDetailByNumber(NavHostController $navigator, Director numberRef, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.numberRef = numberRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateActorDetailByNumber(this.$navigator, this.numberRef, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateActorDetailByNumber) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        NavHostController navigator = this.$navigator;
        Director director = this.numberRef;
        // Nothing here tells the route that the id belongs to a director. The name-based director
        // path, by contrast, passes "director".
        navigator.navigate(new ActorDetailRoute(new Integer(director.getId()), null, null));
        return Unit.INSTANCE;
    }
}
