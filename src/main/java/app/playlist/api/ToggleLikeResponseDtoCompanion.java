/*
 * Exposes the shared ToggleLikeResponseDtoSerializer instance as the kotlinx.serialization
 * serializer for ToggleLikeResponseDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.ToggleLikeResponseDto;

import kotlinx.serialization.KSerializer;

public final class ToggleLikeResponseDtoCompanion {

    public final KSerializer<ToggleLikeResponseDto> serializer() {
        return ToggleLikeResponseDtoSerializer.INSTANCE;
    }
}
