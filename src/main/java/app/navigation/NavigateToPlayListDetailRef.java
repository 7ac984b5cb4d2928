/*
 * Coroutine body that navigates a captured NavHostController to a PlayListDetailRoute built from a
 * captured UserPlaylist's id, as NavigateToPlayListDetailById does. create passes both captured
 * values into a fresh instance, and invokeSuspend builds the route when it runs.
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

public final class NavigateToPlayListDetailRef extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToPlayListDetailRef;
    public final UserPlaylist $args;

    public NavigateToPlayListDetailRef(NavHostController appNavigator, UserPlaylist userPlaylist, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToPlayListDetailRef = appNavigator;
        this.$args = userPlaylist;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The same playlist reference goes into the new instance, so its id is read from that
        // object only when invokeSuspend runs.
        return new NavigateToPlayListDetailRef(this.$this_NavigateToPlayListDetailRef, this.$args, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToPlayListDetailRef) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A null playlist causes a NullPointerException only after this check, at getId below.
        ComposeUtils.throwIfFailure(result);
        this.$this_NavigateToPlayListDetailRef.navigate(new PlayListDetailRoute(this.$args.getId()));
        return Unit.INSTANCE;
    }
}
