package app.core;

/**
 * Single shared value returned by actions that produce no result.
 */
public final class Unit {
    public static final Unit INSTANCE = new Unit();

    @Override
    public final String toString() {
        // Matches the text the Kotlin runtime prints for its own Unit.
        return "kotlin.Unit";
    }
}
