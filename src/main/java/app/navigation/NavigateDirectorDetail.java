/*
 * Coroutine body that navigates to an ActorDetailRoute for a director given by name, tagging the
 * route with the literal "director". invoke builds a new instance through create and runs
 * invokeSuspend once with Unit, which does not suspend.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import kotlin.Unit;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateDirectorDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $name;
    public final NavHostController $navigator;

    public NavigateDirectorDetail(NavHostController $navigator, String $name, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.$name = $name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigateDirectorDetail(this.$navigator, this.$name, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p1 is cast to CoroutineScope only to satisfy create's signature; create does not use it.
        return ((NavigateDirectorDetail) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        NavHostController navigator = this.$navigator;
        String str = this.$name;
        // Uses the same argument layout as NavigateActorDetailByName: a null id, the name, then a
        // kind string, here "director" instead of "actor".
        navigator.navigate(new ActorDetailRoute(null, str, "director"));
        return Unit.INSTANCE;
    }
}
