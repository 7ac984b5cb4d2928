/*
 * Builds an Instant from epoch seconds plus a nanosecond offset, normalizing the nanos into the
 * range 0 to 999999999.
 */
package time.core;

public final class InstantFactory {
    // Floor-divides the nanoseconds into seconds, adds them with saturation and clamps to the Instant range
    public static Instant ofEpochSecondNanos(int nanoAdjustment, long epochSecond) {
        long nanos = nanoAdjustment;
        long secs = nanos / 1000000000L;
        // Example: nanoAdjustment -1 gives secs 0, and because 0 * 1000000000 is not -1, secs
        // becomes -1.
        if ((nanos ^ 1000000000L) < 0L && secs * 1000000000L != nanos) {
            secs = secs + -1L;
        }
        long total = epochSecond + secs;
        if ((epochSecond ^ total) < 0L && (secs ^ epochSecond) >= 0L) {
            if (epochSecond > 0L) {
                return Instant.MAX;
            }
            return Instant.MIN;
        } else if (total < -31557014167219200L) {
            return Instant.MIN;
        } else if (total > 31556889864403199L) {
            return Instant.MAX;
        }
        long nos = nanos % 1000000000L;
        // The added term is 1000000000 only when nos is negative. So -1 becomes 999999999, giving
        // Instant(epochSecond - 1, 999999999), while 1500000000 gives one extra second and
        // 500000000.
        return new Instant(total, (int) (nos + (((nos ^ 1000000000L) & (-nos | nos)) >> 63 & 1000000000L)));
    }
}
