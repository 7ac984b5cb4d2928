package payment;

import com.lanterex.data.api.payment.PaymentRequestDto;

import kotlinx.serialization.KSerializer;

public final class PaymentRequestDtoCompanion {

    /**
     * Returns the shared serializer instance for PaymentRequestDto.
     */
    public final KSerializer<PaymentRequestDto> serializer() {
        return PaymentRequestDtoSerializer.INSTANCE;
    }
}
