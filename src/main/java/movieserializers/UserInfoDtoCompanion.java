/*
 * Exposes the UserInfoDtoSerializer singleton as UserInfoDto's serializer, so each call to
 * serializer() returns that same object.
 */
package movieserializers;

import com.lanterex.data.api.movie.model.UserInfoDto;

import kotlinx.serialization.KSerializer;
import movie.serializers.UserInfoDtoSerializer;

public final class UserInfoDtoCompanion {

    /**
     * Returns the shared serializer instance for UserInfoDto.
     */
    public final KSerializer<UserInfoDto> serializer() {
        return UserInfoDtoSerializer.INSTANCE;
    }
}
