/*
 * Coroutine body that navigates the captured controller to a PagingMbtiRoute built from the
 * captured $name string. invoke creates a new instance via create and runs invokeSuspend with
 * Unit, which navigates once and returns Unit.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PagingMbtiRoute;

import kotlin.Unit;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigatePagingMbti extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $name;
    public final NavHostController $navigator;

    public NavigatePagingMbti(NavHostController $navigator, String $name, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.$name = $name;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigatePagingMbti(this.$navigator, this.$name, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        // p2 must be a Continuation; it becomes the completion of the new instance.
        return ((NavigatePagingMbti) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        // $name is passed through unchanged, with no check here, so the route receives whatever
        // string was captured at construction.
        this.$navigator.navigate(new PagingMbtiRoute(this.$name));
        return Unit.INSTANCE;
    }
}
