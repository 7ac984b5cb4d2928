/*
 * Coroutine body that shows a short toast and then pops the NavController back stack. invoke
 * builds a fresh copy through create and runs invokeSuspend once with Unit. The body never
 * suspends, so the toast and the navigation both happen within that single call.
 */
package app.login;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import android.content.Context;
import kotlinx.coroutines.CoroutineScope;
import androidx.navigation.NavController;
import android.widget.Toast;
import kotlin.text.StringsKt;
import app.ui.util2.ComposeUtils;

public final class EmailSentToast extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Context context;
    public final String message;
    public final NavController callback;

    public EmailSentToast(Context context, String msg, NavController cb, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = msg;
        this.callback = cb;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the captured context, message and NavController into a new instance bound to the
        // given continuation.
        String msg = message;
        NavController cb = callback;

        return new EmailSentToast(context, msg, cb, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        EmailSentToast esu = (EmailSentToast) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        esu.invokeSuspend(unit);

        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons intrinsics = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);

        String content = message;
        // A blank message, whether empty or whitespace only, is replaced by a fixed Persian text
        // saying the recovery email was sent.
        if (StringsKt.isBlank(content)) {
            content = "ایمیل بازیابی ارسال شد";
        }

        Toast.makeText(context, content, Toast.LENGTH_SHORT).show();
        // popBackStack runs on every call, after the toast, whatever text was shown.
        callback.popBackStack();

        return Unit.INSTANCE;
    }
}
