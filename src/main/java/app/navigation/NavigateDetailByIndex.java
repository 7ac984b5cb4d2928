/*
 * Coroutine body that opens the DetailRoute for a Movie's id, built exactly as in
 * NavigateDetailById. invoke copies the captured controller and movie into a new instance through
 * create and runs invokeSuspend once with Unit.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.DetailRoute;

import kotlin.Unit;
import app.model.Movie;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateDetailByIndex extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Movie $item;
    public final NavHostController $navigator;

    public NavigateDetailByIndex(NavHostController $navigator, Movie $item, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.$item = $item;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is unused; each call yields an independent instance for the given
        // completion.
        return new NavigateDetailByIndex(this.$navigator, this.$item, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateDetailByIndex) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        NavHostController navigator = this.$navigator;
        Movie movie = this.$item;
        // movie.getId() is read when the block runs rather than at construction, so the route uses
        // whatever id the Movie reports at that moment.
        navigator.navigate(new DetailRoute(new Integer(movie.getId()), null));
        return Unit.INSTANCE;
    }
}
