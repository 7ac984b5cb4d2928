package app.user.serializers;

/** Estado da continuação de {@code UserApiService.generateCaptcha}. */
public final class GenerateCaptchaContinuation extends M7.c_2 {
    public String key;
    public S6.h source;
    public Object result;
    public int label;

    public final UserApiService owner;

    public GenerateCaptchaContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The null first argument is fixed; key, source and result travel on this object instead.
        return owner.generateCaptcha(null, this);
    }
}
