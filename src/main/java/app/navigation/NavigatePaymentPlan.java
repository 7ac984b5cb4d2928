package app.navigation;

import com.lanterex.core.ui.navcontroller.PaymentNavRoute;
import com.lanterex.data.api.user.PlanDto;

import app.core.Unit;
import app.ui.util2.ComposeUtils;
import app.navigator.AppNavigator;
import app.coroutines.Continuation;
import app.coroutines.intrinsics.CoroutineSingletons;
import app.coroutines.jvm.SuspendLambda;
import app.functions.Function2;
import app.coroutines.scope.CoroutineScope;

/**
 * Coroutine body that opens PaymentNavRoute for the captured plan. It has no suspension point, so
 * one invokeSuspend call completes it.
 */
public final class NavigatePaymentPlan extends SuspendLambda implements Function2 {
    public final AppNavigator $navigator;
    public final PlanDto plan;

    public NavigatePaymentPlan(AppNavigator $navigator, PlanDto plan, Continuation completion) {
        super(2, completion);
        this.$navigator = $navigator;
        this.plan = plan;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new NavigatePaymentPlan(this.$navigator, this.plan, completion);
    }

    /**
     * p1 must be a CoroutineScope or the cast throws. Each call runs a fresh copy built by create.
     */
    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((NavigatePaymentPlan) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        // plan must be non-null when this runs, because only its id is read at this point.
        AppNavigator.navigate(this.$navigator, new PaymentNavRoute(this.plan.id));
        return Unit.INSTANCE;
    }
}
