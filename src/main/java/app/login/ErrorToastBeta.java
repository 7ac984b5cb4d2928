/*
 * Coroutine body that displays one short error toast. invoke creates a separate instance via
 * create for the given continuation and runs its invokeSuspend with Unit. Because nothing in the
 * body suspends, the toast is shown during that call and Unit comes back.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import android.widget.Toast;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;
import app.ui.util2.ComposeUtils;

/**
 * Shows msg as a short toast, or a fixed fallback text when msg is blank.
 */
public final class ErrorToastBeta extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String msg;

    public ErrorToastBeta(Context context, String msg, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.msg = msg;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The new instance repeats the captured context and msg, so each launch works on its own
        // copy.
        return new ErrorToastBeta(context, msg, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ErrorToastBeta et = (ErrorToastBeta) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        et.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);

        String content = msg;
        // A msg of "" or only spaces falls back to the fixed Persian word for error; otherwise msg
        // itself is displayed.
        if (StringsKt.isBlank(content)) {
            content = "خطا";
        }

        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
