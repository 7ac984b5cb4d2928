package app.user.serializers;

/** Estado da continuação de {@code UserApiService.createRequest}. */
public final class CreateRequestContinuation extends M7.c_2 {
    public int count;
    public int index;
    public String key;
    public Object input;
    public Object value;
    public int label;

    public final UserApiService owner;

    public CreateRequestContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.input = input;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= Integer.MIN_VALUE;
        return owner.createRequest(0, null, null, 0, null, this);
    }
}
