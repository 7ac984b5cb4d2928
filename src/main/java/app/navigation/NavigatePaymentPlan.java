/*
 * Coroutine body that navigates to a PaymentNavRoute for a PlanDto's id. invoke makes a fresh
 * instance bound to the given continuation and runs invokeSuspend with Unit. The body performs one
 * navigate call and returns Unit without suspending.
 */
package app.navigation;

import com.lanterex.core.ui.navcontroller.PaymentNavRoute;
import com.lanterex.data.api.user.PlanDto;

import kotlin.Unit;
import app.ui.util2.ComposeUtils;
import androidx.navigation.NavHostController;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class NavigatePaymentPlan extends SuspendLambda implements Function2<Object, Object, Object> {
    public final NavHostController $navigator;
    /**
     * The plan whose getId() becomes the route argument; it must be non-null when the block runs.
     */
    public final PlanDto plan;

    public NavigatePaymentPlan(NavHostController $navigator, PlanDto plan, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.plan = plan;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigatePaymentPlan(this.$navigator, this.plan, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigatePaymentPlan) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        // Only the id reaches the route, so no other plan fields are passed to the destination
        // from here.
        this.$navigator.navigate(new PaymentNavRoute(this.plan.getId()));
        return Unit.INSTANCE;
    }
}
