package app.user.serializers;

/**
 * Estado da continuação de {@code UserApiService.updateProfile}.
 */
public final class UpdateProfileContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public UpdateProfileContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // Both nulls are fixed values, not the first call's arguments; this object carries the
        // result.
        return owner.updateProfile(null, null, this);
    }
}
