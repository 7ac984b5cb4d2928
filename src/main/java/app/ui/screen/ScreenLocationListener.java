/*
 * Layout-change listener that, for kinds other than 0, records the view's on-screen position and
 * its visible window frame into a ScreenHolder on each layout change; it ignores the eight bound
 * arguments.
 */
package app.ui.screen;

import android.view.View;

import app.ui.holder.ScreenHolder;

public final class ScreenLocationListener implements View.OnLayoutChangeListener {
    // Selects which listener body runs.
    public final int kind;
    public final Object target;

    public ScreenLocationListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onLayoutChange(View view, int i, int i2, int i3, int i4, int i5, int i6, int i7, int i8) {
        switch (this.kind) {
            case 0:
                throw null;
            default:
                ScreenHolder screenHolder = (ScreenHolder) this.target;
                int[] iArr = new int[2];
                // Only the x coordinate is kept, and visibleFrame is filled in place.
                view.getLocationOnScreen(iArr);
                screenHolder.screenX = iArr[0];
                view.getWindowVisibleDisplayFrame(screenHolder.visibleFrame);
                return;
        }
    }
}
