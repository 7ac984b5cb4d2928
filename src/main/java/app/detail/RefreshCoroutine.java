/*
 * Coroutine body that runs one refresh of a RefreshService. invoke uses create to build a fresh
 * instance bound to the same service, then runs its invokeSuspend at once with Unit. invokeSuspend
 * first hands the resumed result to ComposeUtils.throwIfFailure, then calls
 * RefreshService.refresh. The body always returns Unit, so the call finishes inside invoke.
 */
package app.detail;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import refresh.RefreshService;
import app.ui.util2.ComposeUtils;

public final class RefreshCoroutine extends SuspendLambda implements Function2 {
    public final RefreshService service;

    public RefreshCoroutine(RefreshService service, Continuation continuation) {
        // Arity 2 matches the (scope, continuation) pair that invoke receives.
        super(2, continuation);
        this.service = service;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new RefreshCoroutine(service, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        RefreshCoroutine coroutine = (RefreshCoroutine)create((CoroutineScope)coroutineScope, (Continuation)continuation);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(result);
        RefreshService.refresh(service);
        return Unit.INSTANCE;
    }
}
