/*
 * Wraps a three-argument string callback so it can be launched as a coroutine. Only the first slot
 * gets the captured value, and the other two are passed as null. invoke creates a fresh instance
 * and runs invokeSuspend once, without suspending.
 */
package app.navigation;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeWithNullsAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The callback accepts nullable strings in every slot. It must tolerate null in its second and
     * third parameters.
     */
    public final Function3<? super String, ? super String, ? super String, Unit> $callback;
    public final String $value;

    public InvokeWithNullsAction(Function3<? super String, ? super String, ? super String, Unit> function3, String str, Continuation continuation) {
        super(2, continuation);
        this.$callback = function3;
        this.$value = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the callback and value into a new instance for the given continuation.
        return new InvokeWithNullsAction(this.$callback, this.$value, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((InvokeWithNullsAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // With a value of "abc" the call is callback("abc", null, null). The callback's Unit
        // result is discarded.
        this.$callback.invoke(this.$value, null, null);
        return Unit.INSTANCE;
    }
}
