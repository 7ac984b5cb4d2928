/*
 * Exposes the shared DeletePlaylistRequestSerializer instance as the kotlinx.serialization
 * serializer for DeletePlaylistRequest.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.DeletePlaylistRequest;

import kotlinx.serialization.KSerializer;

public final class DeletePlaylistRequestCompanion {

    public final KSerializer<DeletePlaylistRequest> serializer() {
        return DeletePlaylistRequestSerializer.INSTANCE;
    }
}
