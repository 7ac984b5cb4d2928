package app.user.serializers;

/** Estado da continuação de {@code UserApiService.getUserComments}. */
public final class GetUserCommentsContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public GetUserCommentsContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The three zeros are fixed values, not the original arguments; this object carries the
        // result.
        return owner.getUserComments(0, 0, 0, this);
    }
}
