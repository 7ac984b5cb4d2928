/*
 * Coroutine body with the same effect as NavigateAdvance: it navigates the captured
 * NavHostController to AdvanceRoute.INSTANCE. Each invoke builds its own instance through create
 * and runs the body once with Unit.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.AdvanceRoute;

import kotlin.Unit;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateAdvanceNext extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;

    public NavigateAdvanceNext(NavHostController $navigator, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Only the controller is carried over to the new instance; the value argument is dropped.
        return new NavigateAdvanceNext(this.$navigator, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateAdvanceNext) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // $result is passed to ComposeUtils.throwIfFailure before the navigate call. Since nothing
        // suspends, the method returns Unit unless a call throws.
        ComposeUtils.throwIfFailure($result);
        this.$navigator.navigate(AdvanceRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
