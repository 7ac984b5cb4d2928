/*
 * Carries the locals of MultiPartFormContent.writeTo across suspensions. On resume, invokeSuspend
 * stores the delivered result, sets the sign bit of stateBits, and calls writeTo again with a null
 * channel and this continuation.
 */
package app.http.form;

import io.ktor.utils.io.ByteWriteChannel;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public final MultiPartFormContent owner;
    public RawContent result;
    public AutoCloseable resource;
    public ByteWriteChannel channel;
    public Object pendingResult;
    public Object data;
    public int stateBits;

    public SuspendContinuation(MultiPartFormContent owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.pendingResult = result;
        this.stateBits |= Integer.MIN_VALUE;
        return owner.writeTo(null, this);
    }
}
