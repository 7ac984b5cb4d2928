/*
 * Exposes the shared PlaylistDetailResponseDtoSerializer instance as the kotlinx.serialization
 * serializer for PlaylistDetailResponseDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.PlaylistDetailResponseDto;

import kotlinx.serialization.KSerializer;

public final class PlaylistDetailResponseDtoCompanion {

    public final KSerializer<PlaylistDetailResponseDto> serializer() {
        return PlaylistDetailResponseDtoSerializer.INSTANCE;
    }
}
