package app.navigation;

/**
 * Holds shared values made once at class initialization, one per NavScreenFactory screen.
 */
public abstract class RouteComposables {

    public static final n0.e_2 firstComposable = new n0.e_2(58188149, NavScreenFactory.DEFAULT_SCREEN, false);

    public static final n0.e_2 secondComposable = new n0.e_2(1887394486, NavScreenFactory.PAYMENT_SCREEN, false);

    public static final n0.e_2 thirdComposable = new n0.e_2(-1308536282, NavScreenFactory.BLOCK_SCREEN, false);

}
