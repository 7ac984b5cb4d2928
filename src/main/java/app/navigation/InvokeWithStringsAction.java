/*
 * Launches a three-argument string callback as a coroutine body and feeds it three captured
 * strings in order. invoke obtains a fresh instance from create and runs invokeSuspend, which
 * calls the callback once and returns Unit without suspending.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeWithStringsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Function3<? super String, ? super String, ? super String, Unit> $callback;
    /**
     * The captured strings map one to one, in order, onto the callback's first, second and third
     * parameters.
     */
    public final String $first;
    public final String $second;
    public final String $third;

    public InvokeWithStringsAction(Function3<? super String, ? super String, ? super String, Unit> function3, String str, String str2, String str3, Continuation continuation) {
        super(2, continuation);
        this.$callback = function3;
        this.$first = str;
        this.$second = str2;
        this.$third = str3;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // All three strings are carried over in the same order. Swapping them here would change
        // what the callback receives.
        return new InvokeWithStringsAction(this.$callback, this.$first, this.$second, this.$third, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvokeWithStringsAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed incoming result is thrown before the callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // For "a", "b" and "c" the call is callback("a", "b", "c").
        this.$callback.invoke(this.$first, this.$second, this.$third);
        return Unit.INSTANCE;
    }
}
