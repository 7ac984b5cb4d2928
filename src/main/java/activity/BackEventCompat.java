/*
 * Copies the touch position, progress and swipe edge out of a platform BackEvent into plain final
 * fields and prints them for debugging.
 */
package activity;

import android.window.BackEvent;

import backevent.BackEventHelper;

import text.HashHelper;

public final class BackEventCompat {
    public final float progress;
    public final int swipeEdge;
    public final float touchX;
    public final float touchY;

    /**
     * All four values are read through BackEventHelper once, so the object keeps a primitive
     * snapshot that no longer needs the platform event.
     */
    public BackEventCompat(BackEvent backEvent) {
        float touchX = BackEventHelper.getTouchX(backEvent);
        float touchY = BackEventHelper.getTouchY(backEvent);
        float progress = BackEventHelper.getProgress(backEvent);
        int swipeEdge = BackEventHelper.getSwipeEdge(backEvent);
        this.touchX = touchX;
        this.touchY = touchY;
        this.progress = progress;
        this.swipeEdge = swipeEdge;
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("BackEventCompat{touchX=");
        sb.append(this.touchX);
        sb.append(", touchY=");
        sb.append(this.touchY);
        sb.append(", progress=");
        sb.append(this.progress);
        sb.append(", swipeEdge=");
        // HashHelper is handed the swipe edge and the closing brace to finish the string.
        return HashHelper.appendToString(sb, this.swipeEdge, '}');
    }
}
