/*
 * Holds one static e_2, created once at class load, around CommentRouteScreen.INSTANCE.
 */
package app.panel;

import n0.e_2;

public abstract class RouteDescriptors {
    public static final e_2 descriptor = new e_2(-762868616, CommentRouteScreen.INSTANCE, false);
}
