/*
 * Keeps a controller and a content item from the launch site. invoke turns them into a fresh
 * instance through create, then runs invokeSuspend, which builds the route and navigates without
 * suspending.
 */
package app.navigation;

import androidx.navigation.NavHostController;

import app.model.ContentItem;
import com.lanterex.core.ui.navcontroller.BlogDetailRoute;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Coroutine body that sends the controller to a blog detail screen, using the id of the captured
 * blog item.
 */
public final class BlogDetailNavigation extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final NavHostController $navController;
    /**
     * Only the item's id is read. It is used once, when the route is built.
     */
    public final ContentItem $request;

    public BlogDetailNavigation(NavHostController navController, ContentItem movie, Continuation continuation) {
        super(2, continuation);
        this.$navController = navController;
        this.$request = movie;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Gives the new continuation the same controller and item, so a relaunch navigates to the
        // same blog entry.
        return new BlogDetailNavigation(this.$navController, this.$request, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((BlogDetailNavigation) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Any failure passed in is thrown here, before the route is built.
        kotlin.ResultKt.throwOnFailure(obj);
        // The route carries the id alone. For an item whose getId returns 7, the result is
        // BlogDetailRoute(7).
        BlogDetailRoute blogDetailRoute = new BlogDetailRoute(this.$request.getId());
        this.$navController.navigate(blogDetailRoute);
        return Unit.INSTANCE;
    }
}
