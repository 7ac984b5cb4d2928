/*
 * Coroutine body that sends a captured NavHostController to the Main destination object. invoke
 * builds a new instance through create, bound to the continuation it was given, and runs
 * invokeSuspend, which navigates once and returns Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.Main;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToMain extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToMain;

    public NavigateToMain(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        // Final and set once, so every copy from create targets the same controller.
        this.$this_NavigateToMain = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToMain(this.$this_NavigateToMain, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToMain) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        // Main.INSTANCE is a single shared route object, so repeated runs navigate to the same
        // destination.
        this.$this_NavigateToMain.navigate(Main.INSTANCE);
        return Unit.INSTANCE;
    }
}
