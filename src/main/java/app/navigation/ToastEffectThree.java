/*
 * Coroutine body that shows a short Toast with a captured Context and text, without suspending.
 * The two values captured at construction are copied by create into a new instance for each run,
 * and invokeSuspend shows the toast once.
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

public final class ToastEffectThree extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final Context $context;
    public final String $this_toast;

    public ToastEffectThree(Context context, String str, Continuation continuation) {
        super(2, continuation);
        this.$context = context;
        this.$this_toast = str;
    }

    /**
     * Each run gets its own instance with the same context and text, bound to the continuation
     * passed in.
     */
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new ToastEffectThree(this.$context, this.$this_toast, continuation);
    }

    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ToastEffectThree) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Reached after throwIfFailure returns normally; 0 is Toast.LENGTH_SHORT, and showing a
        // toast off a Looper thread makes Android throw.
        Toast.makeText(this.$context, this.$this_toast, 0).show();
        return Unit.INSTANCE;
    }
}
