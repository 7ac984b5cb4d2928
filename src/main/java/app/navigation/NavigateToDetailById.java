/*
 * Coroutine body that opens a DetailRoute for a captured Banner, navigating the captured
 * NavHostController to the banner's id. create copies both captured values into each fresh
 * instance, and invokeSuspend reads the id, boxes it and navigates once before returning Unit.
 */
package app.navigation;

import app.model.Banner;
import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.DetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToDetailById extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToDetailById;
    /**
     * Only the banner's id is used, and it is read at run time, not when this field is set.
     */
    public final Banner $args;

    public NavigateToDetailById(NavHostController appNavigator, Banner banner, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToDetailById = appNavigator;
        this.$args = banner;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToDetailById(this.$this_NavigateToDetailById, this.$args, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToDetailById) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Once this check passes, the int id is boxed to Integer to match DetailRoute's first
        // parameter, the same route NavigateToDetail builds from a Movie.
        ComposeUtils.throwIfFailure(result);
        // the slug stays null
        this.$this_NavigateToDetailById.navigate(new DetailRoute(new Integer(this.$args.getId()), null));
        return Unit.INSTANCE;
    }
}
