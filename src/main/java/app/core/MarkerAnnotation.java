/*
 * Marker annotation with no members; without @Retention it keeps class-file retention.
 */
package app.core;

public @interface MarkerAnnotation {
}
