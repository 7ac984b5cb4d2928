package app.user.serializers;

/** Estado da continuação de {@code UserApiService.getMyRequests}. */
public final class GetMyRequestsContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public GetMyRequestsContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The 0 is a fixed value; the resumed result travels on this object, not that argument.
        return owner.getMyRequests(0, this);
    }
}
