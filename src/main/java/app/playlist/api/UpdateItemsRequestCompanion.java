/*
 * Exposes the shared UpdateItemsRequestSerializer instance as the kotlinx.serialization serializer
 * for UpdateItemsRequest.
 */
package app.playlist.api;

import com.lanterex.data.api.playlist.UpdateItemsRequest;

import kotlinx.serialization.KSerializer;

public final class UpdateItemsRequestCompanion {

    public final KSerializer<UpdateItemsRequest> serializer() {
        return UpdateItemsRequestSerializer.INSTANCE;
    }
}
