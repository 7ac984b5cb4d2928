/*
 * Holds the state of HeadersUtil.parse across suspensions: channel, config, last result and label.
 * On resumption it re-enters parse with null arguments and itself.
 */
package app.io;

import A7.a_2;

import io.ktor.utils.io.u_2;

import K7.Continuation;

import M7.ContinuationImpl;

public final class ParseContinuation extends ContinuationImpl {
    public u_2 channel;
    public a_2 config;
    public Object result;
    public int label;

    public ParseContinuation(Continuation continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // ORing in Integer.MIN_VALUE sets only the sign bit and leaves the lower bits of label
        // unchanged.
        this.label |= Integer.MIN_VALUE;
        return HeadersUtil.parse(null, null, null, null, this);
    }
}
