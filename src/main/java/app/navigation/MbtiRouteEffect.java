/*
 * Coroutine body that opens the paged view for one MbtiType without suspending. It captures a
 * NavHostController and the type; create copies both into a fresh instance for each run, and
 * invokeSuspend reads the type's code and navigates to a PagingMbtiRoute built from it.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.PagingMbtiRoute;
import com.lanterex.ui.section.mbtitype.MbtiType;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class MbtiRouteEffect extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $this_apply;
    public final MbtiType $toMbtiRoute;

    public MbtiRouteEffect(NavHostController appNavigator, MbtiType mbtiType, Continuation continuation) {
        super(2, continuation);
        this.$this_apply = appNavigator;
        this.$toMbtiRoute = mbtiType;
    }

    /**
     * Both captured values pass unchanged to the new instance; a null type is not checked here and
     * fails only when getCode is called.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new MbtiRouteEffect(this.$this_apply, this.$toMbtiRoute, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((MbtiRouteEffect) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // The code is read when the coroutine runs, not at construction, and navigation follows
        // only if throwIfFailure above returns normally.
        this.$this_apply.navigate(new PagingMbtiRoute(this.$toMbtiRoute.getCode()));
        return Unit.INSTANCE;
    }
}
