/*
 * Exposes the shared PlaylistAuthorDtoSerializer instance as the kotlinx.serialization serializer
 * for PlaylistAuthorDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.PlaylistAuthorDto;

import kotlinx.serialization.KSerializer;

public final class PlaylistAuthorDtoCompanion {

    public final KSerializer<PlaylistAuthorDto> serializer() {
        return PlaylistAuthorDtoSerializer.INSTANCE;
    }
}
