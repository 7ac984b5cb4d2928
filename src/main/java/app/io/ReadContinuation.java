/*
 * Holds the state of MappingCollector.i across suspensions: a writer, a saved int, the last result
 * and a label. On resumption it calls i again with a null first argument and itself.
 */
package app.io;

import K7.Continuation;

import M7.ContinuationImpl;

import i8.g_2;

public final class ReadContinuation extends ContinuationImpl {
    public int savedInt;
    public Object result;
    public int label;
    public final MappingCollector collector;
    public g_2 writer;

    public ReadContinuation(MappingCollector collector, Continuation continuation) {
        super(continuation);
        this.collector = collector;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.collector.i(null, this);
    }
}
