package app.user.serializers;

/** Estado da continuação de {@code UserApiService.getSubscriptionPlans}. */
public final class GetSubscriptionPlansContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public GetSubscriptionPlansContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // getSubscriptionPlans takes only the continuation, so result and label here are all it
        // resumes with.
        return owner.getSubscriptionPlans(this);
    }
}
