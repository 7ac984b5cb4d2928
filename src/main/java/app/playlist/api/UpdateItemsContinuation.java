/*
 * Resumes a suspended updateItems call: invokeSuspend stores the delivered result, sets the top
 * bit of label, and calls updateItems again with zero/null arguments and this object as
 * continuation.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class UpdateItemsContinuation extends Continuation {

    public final PlaylistServiceApiImpl service;
    public Object $result;
    public int label;

    public UpdateItemsContinuation(PlaylistServiceApiImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.service.updateItems(0, null, 0, this);
    }
}
