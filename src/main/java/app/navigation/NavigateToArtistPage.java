/*
 * Coroutine body that navigates the captured navigator to the singleton ArtistRoute when run.
 * create makes a copy holding the same navigator but a new continuation, and invoke runs that
 * copy's invokeSuspend, which ends in one call because it has no suspension point.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.ArtistRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToArtistPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * Only the navigator is captured; the scope passed to invoke is cast but otherwise ignored.
     */
    public NavigateToArtistPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToArtistPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToArtistPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so navigate runs only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        this.$navigator.navigate(ArtistRoute.INSTANCE);
        // Unit is returned directly since the body never suspends.
        return Unit.INSTANCE;
    }
}
