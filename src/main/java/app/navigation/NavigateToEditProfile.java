/*
 * Coroutine body that navigates a captured NavHostController to EditProfileRoute.INSTANCE. The
 * controller is fixed at construction. invoke makes a fresh instance with create and runs
 * invokeSuspend, which navigates once and returns Unit without ever suspending.
 */
package app.navigation;

import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.EditProfileRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToEditProfile extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToEditProfile;

    public NavigateToEditProfile(NavHostController appNavigator, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToEditProfile = appNavigator;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToEditProfile(this.$this_NavigateToEditProfile, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Both casts throw ClassCastException on wrong argument types, before create runs.
        return ((NavigateToEditProfile) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        // Navigation happens on whatever thread runs this coroutine; the body adds no dispatching
        // of its own.
        this.$this_NavigateToEditProfile.navigate(EditProfileRoute.INSTANCE);
        return Unit.INSTANCE;
    }
}
