/*
 * Exposes the shared UpdateItemsResponseDtoSerializer instance as the kotlinx.serialization
 * serializer for UpdateItemsResponseDto.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.UpdateItemsResponseDto;

import kotlinx.serialization.KSerializer;

public final class UpdateItemsResponseDtoCompanion {

    public final KSerializer<UpdateItemsResponseDto> serializer() {
        return UpdateItemsResponseDtoSerializer.INSTANCE;
    }
}
