/*
 * Sends a captured navigation controller to the paging screen keyed by a captured string. invoke
 * gets a fresh instance through create and runs invokeSuspend, which builds the route and
 * navigates in a single pass without suspending.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import com.lanterex.core.ui.navcontroller.PagingMbtiRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class PagingMbtiNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    /**
     * The key placed in the route. It is passed through without checks or changes here.
     */
    public final String $mbti;

    public PagingMbtiNavigation(NavHostController navController, String str, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$mbti = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Binds the same controller and key to the new continuation.
        return new PagingMbtiNavigation(this.$navController, this.$mbti, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PagingMbtiNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is thrown before the route is built.
        kotlin.ResultKt.throwOnFailure(obj);
        // For a key of "X" the controller receives PagingMbtiRoute("X").
        PagingMbtiRoute pagingMbtiRoute = new PagingMbtiRoute(this.$mbti);
        this.$navController.navigate(pagingMbtiRoute);
        return Unit.INSTANCE;
    }
}
