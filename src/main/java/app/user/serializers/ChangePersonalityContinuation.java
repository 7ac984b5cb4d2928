package app.user.serializers;

/** Estado da continuação de {@code UserApiService.changePersonality}. */
public final class ChangePersonalityContinuation extends M7.c_2 {
    public Object result;
    public int label;

    public final UserApiService owner;

    public ChangePersonalityContinuation(UserApiService owner, M7.c_2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Stored before re-entry so the re-entered call finds it on this object.
        this.result = result;
        // Bit de sinal marca a retomada da chamada suspensa.
        label |= 0x80000000;
        // The 0 and null are fixed values, not the first call's arguments.
        return owner.changePersonality(0, this, null);
    }
}
