/*
 * Coroutine body that sends the captured NavHostController to an ActorDetailRoute keyed by an
 * Actor's numeric id. invoke builds a fresh instance through create and runs invokeSuspend with
 * Unit, which navigates once and returns Unit without suspending.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.ActorDetailRoute;

import kotlin.Unit;
import app.model.Actor;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateActorDetailById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;
    public final Actor actorRef;

    public NavigateActorDetailById(NavHostController $navigator, Actor actorRef, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.actorRef = actorRef;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // value, the scope, is ignored; only the two captured references and the new completion
        // reach the copy.
        return new NavigateActorDetailById(this.$navigator, this.actorRef, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigateActorDetailById) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        NavHostController navigator = this.$navigator;
        Actor actor = this.actorRef;
        // The id is boxed into an Integer and the name and kind slots stay null, the reverse of
        // the name-based actor routes.
        navigator.navigate(new ActorDetailRoute(new Integer(actor.getId()), null, null));
        return Unit.INSTANCE;
    }
}
