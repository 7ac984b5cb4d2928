/*
 * Resumes a suspended toggleLike call: invokeSuspend stores the delivered result, sets the top bit
 * of label, and calls toggleLike again with zero/false arguments and this object as continuation.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class ToggleLikeContinuation extends Continuation {

    public final PlaylistServiceApiImpl service;
    public Object $result;
    public int label;

    public ToggleLikeContinuation(PlaylistServiceApiImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.service.toggleLike(0, 0, false, this);
    }
}
