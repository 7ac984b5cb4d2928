/*
 * Resumes a suspended getPlaylistDetail call: invokeSuspend stores the delivered result, sets the
 * top bit of label, and calls getPlaylistDetail again with id 0 and this object as its
 * continuation.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class PlaylistDetailContinuation extends Continuation {

    public final PlaylistServiceApiImpl service;
    public Object $result;
    public int label;

    public PlaylistDetailContinuation(PlaylistServiceApiImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.service.getPlaylistDetail(0, this);
    }
}
