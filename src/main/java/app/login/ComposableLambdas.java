/*
 * Creates two static e_2 instances once, in the static initializer, each wrapping a singleton
 * lambda object with a fixed int and false.
 */
package app.login;

import n0.e_2;

public abstract class ComposableLambdas {

    public static final e_2 composeGuardLambda;
    public static final e_2 emptyListLambda;

    static {
        emptyListLambda = new e_2(1619367255, EmptyListLambda.INSTANCE, false);
        composeGuardLambda = new e_2(1651714104, ComposeGuardLambda.INSTANCE, false);
    }
}
