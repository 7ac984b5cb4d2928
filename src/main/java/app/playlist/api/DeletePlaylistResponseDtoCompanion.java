/*
 * Exposes the shared DeletePlaylistResponseSerializer instance as the kotlinx.serialization
 * serializer for DeletePlaylistResponseDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.DeletePlaylistResponseDto;

import kotlinx.serialization.KSerializer;

public final class DeletePlaylistResponseDtoCompanion {

    public final KSerializer<DeletePlaylistResponseDto> serializer() {
        return DeletePlaylistResponseSerializer.INSTANCE;
    }
}
