/*
 * Resumes a suspended PlaylistLoadInput.load call and keeps savedIndex across the suspension;
 * invokeSuspend stores the result, sets label's top bit and calls load with null and itself.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class PlaylistLoadContinuation extends Continuation {

    public final PlaylistLoadInput loader;
    public Object $result;
    public int label;
    public int savedIndex;

    public PlaylistLoadContinuation(PlaylistLoadInput loader, Continuation completion) {
        super(completion);
        this.loader = loader;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.loader.load(null, this);
    }
}
