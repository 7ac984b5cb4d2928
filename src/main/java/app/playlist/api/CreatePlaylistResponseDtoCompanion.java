/*
 * Exposes the shared CreatePlaylistResponseSerializer instance as the kotlinx.serialization
 * serializer for CreatePlaylistResponseDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.CreatePlaylistResponseDto;

import kotlinx.serialization.KSerializer;

public final class CreatePlaylistResponseDtoCompanion {

    public final KSerializer<CreatePlaylistResponseDto> serializer() {
        return CreatePlaylistResponseSerializer.INSTANCE;
    }
}
