package app.user.serializers;

import com.lanterex.data.api.user.CommentDto;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code CommentDto}.
 */
public final class CommentDtoSerializerProvider {
    public final KSerializer<CommentDto> serializer() {
        // This serializer exposes its static field as serializer, not INSTANCE.
        return CommentDtoSerializer.serializer;
    }
}
