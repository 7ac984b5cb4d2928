/*
 * Coroutine body that shows one short Toast from a captured Context and message in a single step.
 * invoke goes through create, which copies both into a fresh instance, then runs invokeSuspend
 * with Unit.
 */
package app.navigation;

import android.content.Context;
import android.widget.Toast;
import app.ui.util2.ComposeUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class ToastEffectTwo extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final String $message;

    public ToastEffectTwo(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$message = str;
    }

    /**
     * The scope argument is dropped; context and message pass unchanged, so every run shows the
     * same text.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ToastEffectTwo(this.$context, this.$message, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ToastEffectTwo) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Shown only if throwIfFailure returns normally; the 0 is Toast.LENGTH_SHORT, and the call
        // needs a Looper thread such as the main thread.
        Toast.makeText(this.$context, this.$message, 0).show();
        return Unit.INSTANCE;
    }
}
