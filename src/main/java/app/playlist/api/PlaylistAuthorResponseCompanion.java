/*
 * Exposes the shared PlaylistAuthorResponseSerializer instance as the kotlinx.serialization
 * serializer for PlaylistAuthorResponse.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.PlaylistAuthorResponse;

import kotlinx.serialization.KSerializer;

public final class PlaylistAuthorResponseCompanion {

    public final KSerializer<PlaylistAuthorResponse> serializer() {
        return PlaylistAuthorResponseSerializer.INSTANCE;
    }
}
