/*
 * Coroutine body that, when run, navigates the captured navigator to a PlayListPagingRoute keyed
 * by the fixed string "likes". invoke goes through create to get a copy tied to the given
 * continuation and runs its invokeSuspend, which completes in one call because nothing suspends.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.PlayListPagingRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToLikesPlaylist extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * The navigator is the sole captured value; the playlist key never varies.
     */
    public NavigateToLikesPlaylist(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToLikesPlaylist(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToLikesPlaylist) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so the route is built and used only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        // Example: every run builds a fresh PlayListPagingRoute with "likes" as its argument.
        PlayListPagingRoute route = new PlayListPagingRoute("likes");
        this.$navigator.navigate(route);
        return Unit.INSTANCE;
    }
}
