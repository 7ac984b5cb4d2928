/*
 * Resumes a suspended deletePlaylist call: invokeSuspend stores the delivered result, sets the top
 * bit of label, and calls deletePlaylist again with id 0 and this object as continuation.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class DeletePlaylistContinuation extends Continuation {

    public final PlaylistServiceApiImpl service;
    public Object $result;
    public int label;

    public DeletePlaylistContinuation(PlaylistServiceApiImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.service.deletePlaylist(0, this);
    }
}
