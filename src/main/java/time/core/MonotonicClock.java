/*
 * Measures nanoseconds since this class was initialized, using System.nanoTime, which is
 * meaningful only as a difference within one process.
 */
package time.core;

public abstract class MonotonicClock {
    public static final long startNanos = System.nanoTime();

    public static long elapsedNanos() {
        return System.nanoTime() - startNanos;
    }
}
