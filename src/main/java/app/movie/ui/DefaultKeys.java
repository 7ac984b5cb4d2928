/*
 * Holds one shared n0.e_2, built once when the class loads, around SpacerItemContent.INSTANCE.
 */
package app.movie.ui;

public abstract class DefaultKeys {
    public static final n0.e_2 DEFAULT_KEY =
            new n0.e_2(-558450261, SpacerItemContent.INSTANCE, false);
}
