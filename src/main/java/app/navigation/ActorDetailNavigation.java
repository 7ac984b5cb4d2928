/*
 * Runs as a one-shot coroutine body that opens the actor detail screen for a captured cast member
 * on a captured navigation controller. invoke gets a fresh copy through create and runs
 * invokeSuspend once. The body never suspends, so it finishes in one pass and returns Unit.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;
import com.lanterex.data.api.movie.model.CastDto;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ActorDetailNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    public final CastDto $cast;

    public ActorDetailNavigation(NavHostController navController, CastDto castDto, Continuation continuation) {
        // Arity 2 matches the Function2 shape of a scope plus a continuation.
        super(2, continuation);
        this.$navController = navController;
        this.$cast = castDto;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the captured controller and cast into a new instance tied to the given
        // continuation, so each launch runs on its own state object.
        return new ActorDetailNavigation(this.$navController, this.$cast, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ActorDetailNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure, so no navigation happens after an
        // error.
        kotlin.ResultKt.throwOnFailure(obj);
        CastDto castDto = this.$cast;
        // The route takes a nullable Integer id, so the int is boxed. The two null arguments leave
        // the other route fields unset.
        Integer boxInt = Integer.valueOf(castDto.getId());
        this.$navController.navigate(new ActorDetailRoute(boxInt, null, null));
        return Unit.INSTANCE;
    }
}
