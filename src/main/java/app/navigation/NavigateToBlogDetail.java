/*
 * Coroutine body that opens a blog detail destination for a captured Movie. The controller and
 * movie are fixed at construction and copied into each instance create builds. invokeSuspend reads
 * the movie's id at run time, builds a BlogDetailRoute from it and navigates once.
 */
package app.navigation;

import app.model.Movie;
import androidx.navigation.NavHostController;
import app.ui.util2.ComposeUtils;
import com.lanterex.core.ui.navcontroller.BlogDetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigateToBlogDetail extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $this_NavigateToBlogDetail;
    public final Movie $args;

    public NavigateToBlogDetail(NavHostController appNavigator, Movie movie, Continuation continuation) {
        super(2, continuation);
        this.$this_NavigateToBlogDetail = appNavigator;
        this.$args = movie;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NavigateToBlogDetail(this.$this_NavigateToBlogDetail, this.$args, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NavigateToBlogDetail) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        // getId is read only when the coroutine runs, so a null movie throws NullPointerException
        // here rather than at construction. The route carries only the id, not the Movie itself.
        this.$this_NavigateToBlogDetail.navigate(new BlogDetailRoute(this.$args.getId()));
        return Unit.INSTANCE;
    }
}
