/*
 * A suspend lambda that captures a context and a message. When it is invoked with a scope, it
 * creates a fresh copy and runs it once to show the message as a short toast. invokeSuspend
 * completes in a single step and returns Unit.
 */
package app.panel;

import android.content.Context;
import android.widget.Toast;

import kotlin.Unit;

import app.ui.util2.ComposeUtils;

import kotlinx.coroutines.CoroutineScope;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function2;

public final class ShowErrorToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String message;

    public ShowErrorToastCoroutine(Context context, String message, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The scope passed in is not kept, and every copy shares the same context and message.
        return new ShowErrorToastCoroutine(this.context, this.message, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope, so any other type throws
        // ClassCastException before the toast is shown.
        ShowErrorToastCoroutine showErrorToastCoroutine = (ShowErrorToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        showErrorToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Android requires Toast.makeText to run on a thread with a Looper, so the launching
        // scope's dispatcher decides whether this succeeds; 0 is Toast.LENGTH_SHORT.
        Toast.makeText(this.context, this.message, 0).show();
        return Unit.INSTANCE;
    }
}
