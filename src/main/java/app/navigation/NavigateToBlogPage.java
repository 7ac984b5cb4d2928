/*
 * Coroutine body that navigates the captured navigator to the singleton BlogRoute when run. invoke
 * asks create for a copy bound to the given continuation and runs its invokeSuspend, which
 * completes in one call since nothing in it suspends.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.BlogRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToBlogPage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    /**
     * The navigator is the sole captured value and is passed unchanged to each copy create builds.
     */
    public NavigateToBlogPage(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$navigator = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToBlogPage(this.$navigator, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((NavigateToBlogPage) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so navigate runs only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        this.$navigator.navigate(BlogRoute.INSTANCE);
        // Unit comes back directly; no suspension marker is ever returned.
        return Unit.INSTANCE;
    }
}
