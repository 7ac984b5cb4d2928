package app.user.serializers;

import com.lanterex.data.api.user.CommentDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code CommentDto}.
 */
public final class CommentDtoSerializerProvider {
    public final KSerializer<CommentDto> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return CommentDtoSerializer.INSTANCE;
    }
}
