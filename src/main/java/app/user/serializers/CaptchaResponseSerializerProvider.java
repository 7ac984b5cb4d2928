package app.user.serializers;

import com.lanterex.data.api.user.CaptchaResponse;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code CaptchaResponse}.
 */
public final class CaptchaResponseSerializerProvider {
    public final KSerializer<CaptchaResponse> serializer() {
        // This serializer exposes its static field as serializer, not INSTANCE.
        return CaptchaResponseSerializer.serializer;
    }
}
