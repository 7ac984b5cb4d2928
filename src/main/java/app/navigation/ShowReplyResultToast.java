/*
 * Shows a short toast with a captured message as a coroutine body. invoke creates a fresh instance
 * and runs invokeSuspend, which displays the toast once and returns Unit without suspending.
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

public final class ShowReplyResultToast extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    /**
     * The context used to create the toast. It is held for as long as this instance lives.
     */
    public final Context $context;
    public final String $message;

    public ShowReplyResultToast(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$message = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        // Copies the context and message into a new instance for the given continuation.
        return new ShowReplyResultToast(this.$context, this.$message, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ShowReplyResultToast) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // If a failure is passed in, it is thrown and no toast appears.
        kotlin.ResultKt.throwOnFailure(obj);
        // A duration of 0 is Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so
        // the launching scope must provide one, such as the main dispatcher.
        Toast.makeText(this.$context, this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
