/*
 * Shows a captured message as a short toast when it is run as a suspend lambda. invoke casts the
 * scope, makes a copy through create and runs its body once, returning Unit. Nothing suspends, so
 * the toast appears during the invoke call itself.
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

public final class ShowToastCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final String message;

    public ShowToastCoroutine(Context context, String message, Continuation continuation) {
        super(2, continuation);
        this.context = context;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // The copy ignores the given scope and reuses the captured context and message.
        return new ShowToastCoroutine(this.context, this.message, continuation);
    }

    @Override // Function2
    public final Object invoke(Object obj, Object obj2) {
        ShowToastCoroutine showToastCoroutine = (ShowToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // invokeSuspend's return value is discarded because the body below always returns Unit
        // unless it throws.
        showToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // Toast.makeText needs a thread with a Looper, so the caller must launch this where
        // Android allows it.
        Toast.makeText(this.context, this.message, 0).show();
        return Unit.INSTANCE;
    }
}
