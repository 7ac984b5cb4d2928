package app.user.serializers;

/**
 * Estado da continuação de {@code UserApiService.resetPassword}.
 */
public final class ResetPasswordContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public ResetPasswordContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The null argument is fixed; the resumed result travels on this object, not on it.
        return owner.resetPassword(null, this);
    }
}
