/*
 * Abstract holder for a start/end time window, scale and valid range; subclasses define update().
 */
package video;

import android.util.Range;

public abstract class TimedRangeUpdater {

    public long startUs;
    public long endUs;
    public double scale;
    public Range validRange;

    public abstract void update();
}
