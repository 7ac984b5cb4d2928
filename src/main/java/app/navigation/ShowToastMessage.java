/*
 * Coroutine body that shows the captured message as a short Toast in the captured Context. invoke
 * builds a new instance through create and runs invokeSuspend with Unit. The body shows the toast
 * once and returns Unit without suspending.
 */
package app.navigation;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;
import app.ui.util2.ComposeUtils;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ShowToastMessage extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context $context;
    public final String $message;

    public ShowToastMessage(Context $context, String $message, Continuation completion) {
        super(2, completion);
        this.$context = $context;
        this.$message = $message;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // The value argument is ignored; the context and message references are copied into the
        // new instance.
        return new ShowToastMessage(this.$context, this.$message, completion);
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        return ((ShowToastMessage) create((CoroutineScope) p1, (Continuation) p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure($result);
        // Duration 0 is Toast.LENGTH_SHORT. Toast.makeText needs a thread with a Looper, so the
        // dispatcher of the launching scope decides whether this works.
        Toast.makeText(this.$context, this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
