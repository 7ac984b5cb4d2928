/*
 * A suspend lambda that reports the outcome of a delete as a short toast. On success it calls
 * target.onDeleted() and shows a fixed success text; on failure it shows a string resource. It
 * runs to the end in one step, and invoke returns Unit whatever happens.
 */
package app.panel;

import android.content.Context;
import android.widget.Toast;

import G7.Unit;

import app.ui.util2.ComposeUtils;

import f8.CoroutineScope;

import K7.Continuation;

import L7.CoroutineSingletons;

import M7.SuspendLambda;

import U7.Function2;

public final class DeleteResultToastCoroutine extends SuspendLambda implements Function2 {
    public final boolean success;
    public final DeleteTarget target;
    public final Context context;

    public DeleteResultToastCoroutine(boolean success, DeleteTarget target, Context context, Continuation continuation) {
        super(2, continuation);
        this.success = success;
        this.target = target;
        this.context = context;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        DeleteTarget target = this.target;
        Context context = this.context;
        // The scope argument is dropped, and the copy carries only the captured flag, target and
        // context.
        return new DeleteResultToastCoroutine(this.success, target, context, continuation);
    }

    @Override // U7.Function2
    public final Object invoke(Object obj, Object obj2) {
        DeleteResultToastCoroutine deleteResultToastCoroutine = (DeleteResultToastCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        // The result of invokeSuspend is ignored because the shown body returns Unit without
        // suspending.
        deleteResultToastCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        boolean success = this.success;
        Context context = this.context;
        if (success) {
            // onDeleted is called only on success, so a failed delete leaves target untouched, and
            // it runs before the toast is built.
            this.target.onDeleted();
            Toast.makeText(context, "با موفقیت حذف شد!", 0).show();
        } else {
            // The failure text comes from an Android string resource id, and 0 is
            // Toast.LENGTH_SHORT, as in the success branch.
            Toast.makeText(context, 2131886234, 0).show();
        }
        return Unit.INSTANCE;
    }
}
