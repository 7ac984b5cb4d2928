/*
 * Exposes the shared PlaylistDetailDtoSerializer instance as the kotlinx.serialization serializer
 * for PlaylistDetailDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.PlaylistDetailDto;

import kotlinx.serialization.KSerializer;

public final class PlaylistDetailDtoCompanion {

    public final KSerializer<PlaylistDetailDto> serializer() {
        return PlaylistDetailDtoSerializer.INSTANCE;
    }
}
