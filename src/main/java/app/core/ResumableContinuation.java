/*
 * Continuation that always reports the K7.i_2.p context; resumeWith only records the result and
 * clears block, without resuming anything else.
 */
package app.core;

import G7.b_2;

public final class ResumableContinuation extends b_2 implements K7.c_2 {
    public U7.g_2 function;
    public K7.c_2 block;
    public Object result;

    @Override
    public final K7.h getContext() {
        return K7.i_2.p;
    }

    @Override
    public final void resumeWith(Object obj) {
        this.block = null;
        this.result = obj;
    }
}
