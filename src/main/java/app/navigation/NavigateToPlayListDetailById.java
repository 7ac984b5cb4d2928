/*
 * Coroutine body that opens a PlayListDetailRoute for a captured UserPlaylist. The controller and
 * playlist are bound at construction and carried by create into each new instance. invokeSuspend
 * reads the playlist's id at run time, wraps it in a new route and navigates once, returning Unit.
 */
package app.navigation;

import app.model.UserPlaylist;
import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.PlayListDetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToPlayListDetailById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToPlayListDetailById;
    /**
     * Only getId is called on it, so the route depends on nothing else in the playlist.
     */
    public final UserPlaylist $args;

    public NavigateToPlayListDetailById(NavHostController appNavigator, UserPlaylist userPlaylist, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToPlayListDetailById = appNavigator;
        this.$args = userPlaylist;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToPlayListDetailById(this.$this_NavigateToPlayListDetailById, this.$args, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToPlayListDetailById) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        // A null playlist throws NullPointerException here, at run time. getId's value goes
        // straight into PlayListDetailRoute, with no boxing as in the DetailRoute bodies.
        this.$this_NavigateToPlayListDetailById.navigate(new PlayListDetailRoute(this.$args.getId()));
        return Unit.INSTANCE;
    }
}
