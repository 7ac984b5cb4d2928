/*
 * Resumes a suspended getUserPlaylistsPaging call: invokeSuspend stores the delivered result, sets
 * the top bit of label, and calls getUserPlaylistsPaging again, passing this object as the third
 * argument.
 */
package app.playlist.api;

import coroutines.Continuation;

public final class UserPlaylistsPagingContinuation extends Continuation {

    public final PlaylistServiceApiImpl service;
    public Object $result;
    public int label;

    public UserPlaylistsPagingContinuation(PlaylistServiceApiImpl service, Continuation completion) {
        super(completion);
        this.service = service;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.$result = $result;
        this.label |= 1 << 31;
        return this.service.getUserPlaylistsPaging(0, 0, this, null, null);
    }
}
