/*
 * A two-argument suspend lambda over a captured channel that finishes in a single step with a
 * Boolean. The result is true when its first argument is non-null, and otherwise whatever the
 * channel's h() returns. invoke builds a fresh copy through create and runs it with Unit.
 */
package app.io;

import G7.Unit;

import app.ui.util2.ComposeUtils;

import io.ktor.utils.io.u_2;

import K7.Continuation;

import L7.CoroutineSingletons;

import M7.SuspendLambda;

import U7.Function2;

public final class EmptyCheckCoroutine extends SuspendLambda implements Function2 {
    public Object value;
    public final u_2 channel;

    public EmptyCheckCoroutine(u_2 channel, Continuation continuation) {
        super(2, continuation);
        this.channel = channel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        EmptyCheckCoroutine emptyCheckCoroutine = new EmptyCheckCoroutine(this.channel, continuation);
        // The first lambda argument is kept here so that invokeSuspend can test it.
        emptyCheckCoroutine.value = obj;
        return emptyCheckCoroutine;
    }

    @Override // U7.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((EmptyCheckCoroutine) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Object obj2 = this.value;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ComposeUtils.throwIfFailure(obj);
        // The short-circuit OR calls h() only when the stored argument is null; for example, a
        // stored "x" yields TRUE and the channel is never touched.
        return Boolean.valueOf(obj2 != null || this.channel.h());
    }
}
