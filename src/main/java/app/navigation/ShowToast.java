/*
 * Displays a short toast with a captured message from inside a coroutine. invoke builds a fresh
 * instance through create and runs invokeSuspend once, and nothing in the body suspends.
 */
package app.navigation;

import android.content.Context;
import android.widget.Toast;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    /**
     * The text shown as-is in the toast.
     */
    public final String $message;

    public ShowToast(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Gives the new continuation the same context and message.
        return new ShowToast(this.$context, this.$message, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowToast) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failed result before the toast is built.
        kotlin.ResultKt.throwOnFailure(obj);
        // The duration argument 0 is Toast.LENGTH_SHORT. The calling thread must have a Looper, as
        // Toast.makeText requires.
        Toast.makeText(this.$context, this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
