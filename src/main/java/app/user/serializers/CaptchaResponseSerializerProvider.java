package app.user.serializers;

import com.lanterex.data.api.user.CaptchaResponse;

import kotlinx.serialization.KSerializer;

/**
 * Fornece o serializador de {@code CaptchaResponse}.
 */
public final class CaptchaResponseSerializerProvider {
    public final KSerializer<CaptchaResponse> serializer() {
        // The serializer is an object, so Java reads its INSTANCE.
        return CaptchaResponseSerializer.INSTANCE;
    }
}
