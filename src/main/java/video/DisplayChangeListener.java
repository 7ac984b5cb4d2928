/*
 * Forwards display configuration changes to a VsyncTimer: only a change to display 0, the default
 * display, triggers a refresh-rate update read through DisplayManager, while added and removed
 * displays are ignored.
 */
package video;

import android.hardware.display.DisplayManager;
import android.view.Display;

public final class DisplayChangeListener implements DisplayManager.DisplayListener {
    public final VsyncTimer vsyncTimer;
    public final DisplayManager displayManager;

    public DisplayChangeListener(VsyncTimer vs, DisplayManager dm) {
        this.vsyncTimer = vs;
        this.displayManager = dm;
    }

    @Override public final void onDisplayAdded(int idx) {}

    @Override public final void onDisplayChanged(int displayId) {
        if (displayId == 0) {
            Display display = displayManager.getDisplay(0);
            VsyncTimer.updateRefreshRate(vsyncTimer, display);
        }
    }

    @Override public final void onDisplayRemoved(int idx) {}
}
