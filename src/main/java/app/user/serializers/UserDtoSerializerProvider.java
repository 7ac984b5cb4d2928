package app.user.serializers;

import com.lanterex.data.api.user.UserDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code UserDto}. */
public final class UserDtoSerializerProvider {
    public final KSerializer<UserDto> serializer() {
        // Returns the static INSTANCE field instead of building a new serializer.
        return UserDtoSerializer.INSTANCE;
    }
}
