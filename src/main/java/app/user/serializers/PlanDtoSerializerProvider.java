package app.user.serializers;

import com.lanterex.data.api.user.PlanDto;

import kotlinx.serialization.KSerializer;

/** Fornece o serializador de {@code PlanDto}. */
public final class PlanDtoSerializerProvider {
    /**
     * Returns the static INSTANCE field instead of building a new serializer.
     */
    public final KSerializer<PlanDto> serializer() {
        return PlanDtoSerializer.INSTANCE;
    }
}
