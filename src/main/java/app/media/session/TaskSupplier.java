/*
 * Produces an i5.x_2 result on demand. TracedSnapshotTask calls it once per run.
 */
package app.media.session;

public interface TaskSupplier {
   i5.x_2 run();
}
