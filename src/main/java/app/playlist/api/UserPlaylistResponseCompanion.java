/*
 * Exposes the shared UserPlaylistResponseSerializer instance as the kotlinx.serialization
 * serializer for UserPlaylistResponse.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.UserPlaylistResponse;

import kotlinx.serialization.KSerializer;

public final class UserPlaylistResponseCompanion {

    public final KSerializer<UserPlaylistResponse> serializer() {
        return UserPlaylistResponseSerializer.INSTANCE;
    }
}
