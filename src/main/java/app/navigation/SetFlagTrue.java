/*
 * Coroutine body that sets the captured MutableState to Boolean.TRUE when run, so any composition
 * reading that state sees the new value. invoke asks create for a copy bound to the given
 * continuation and runs its invokeSuspend, which finishes in one call. It never writes false; any
 * reset has to happen elsewhere.
 */
package app.navigation;

import app.ui.util2.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class SetFlagTrue extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MutableState $flagState;

    /**
     * The state object is shared, not copied, so each instance from create writes to the same
     * holder.
     */
    public SetFlagTrue(MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$flagState = mutableState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new SetFlagTrue(this.$flagState, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SetFlagTrue) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Checked first, so the flag is set only after throwIfFailure returns.
        ComposeUtils.throwIfFailure(obj);
        this.$flagState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
