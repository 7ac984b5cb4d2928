package app.user.serializers;

/** Estado da continuação de {@code UserApiService.getUserProfile}. */
public final class GetUserProfileContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public GetUserProfileContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The 0 is a fixed value; the resumed result travels on this object, not that argument.
        return owner.getUserProfile(0, this);
    }
}
