/*
 * Supplies the kotlinx KSerializer used to encode and decode EditProfileRequest.
 */
package app.user.serializers;

import com.lanterex.data.api.user.EditProfileRequest;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code EditProfileRequest}. */
public final class EditProfileRequestSerializerProvider {
    public final KSerializer<EditProfileRequest> serializer() {
        // Read from the static INSTANCE field, so no serializer is built per call.
        return EditProfileRequestSerializer.INSTANCE;
    }
}
