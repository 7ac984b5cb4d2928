/*
 * Decides for each video frame which integer action code to return and, when it gets that far,
 * computes a release time in nanoseconds. decideFrameAction feeds each new presentation time into
 * the VsyncTimer's FrameRateEstimator, turns the gap between presentation time and playback
 * position into earlyUs, gives FrameSink a chance to take the frame, then smooths the release time
 * against the estimated frame duration and snaps it to the vsync grid. start and stop toggle
 * started and register or unregister the display listener. scheduleDeadline and shouldHoldFrame
 * manage a join deadline in elapsedRealtime milliseconds. setSurface, setReleaseMode, setFrameRate
 * and setPlaybackSpeed reset the shared VsyncTimer state that the decision reads.
 */
package video;

import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.SystemClock;
import android.view.Surface;

import timing.TimestampHolder;

import util.ArgumentChecks;
import util.PlaybackClock;
import util.TimeUtil;

public final class VideoFrameScheduler {
    public boolean hasSurface;
    public boolean skipPending;
    /**
     * Join deadline in SystemClock.elapsedRealtime milliseconds, or NO_TIME when none is set;
     * while set and skipPending is false, decideFrameAction skips the forceDrop rules and reports
     * late frames as 3 instead of 2.
     */
    public long deadline;
    public boolean started;
    /**
     * Wall time of start() in microseconds; releaseState 3 needs more than 100 ms since this
     * before forceDrop can be true.
     */
    public long startTime;
    public final VsyncTimer vsyncTimer;
    /**
     * presentationUs of the last frame fed to the frame-rate estimator, so repeated calls for the
     * same frame update the estimator only once.
     */
    public long lastRequestedTime;

    // External deps
    public PlaybackClock clock;
    public final FrameSink frameSink; // consumer callback
    /**
     * Milliseconds that scheduleDeadline adds to elapsedRealtime; zero or negative means no
     * deadline is set.
     */
    public final long joinTimeout;

    // Playback speed
    public float playbackSpeed;

    /**
     * Ranges over 0 to 3 and selects the forceDrop rule in decideFrameAction; any other value
     * makes that switch throw IllegalStateException.
     */
    public int releaseState;
    /**
     * positionUs seen by the first decideFrameAction call after start(); a frame at this position
     * returns 5 and never satisfies the releaseState 3 forceDrop rule.
     */
    public long firstFrameTime;
    /**
     * Set when a frame arrives with no surface; lets a forced shouldHoldFrame return true until
     * setSurface clears it.
     */
    public boolean waitingForFrame;

    /**
     * Sentinel for an unset time, equal to Long.MIN_VALUE + 1; the same literal is also written
     * inline elsewhere in this class.
     */
    private static final long NO_TIME = -9223372036854775807L;

    public VideoFrameScheduler(Context context, FrameSink frameSink, long joinTimeoutMs) {
        this.frameSink = frameSink;
        this.joinTimeout = joinTimeoutMs;
        this.vsyncTimer = new VsyncTimer(context);
        this.releaseState = 0;
        this.firstFrameTime = NO_TIME;
        this.lastRequestedTime = NO_TIME;
        this.deadline = NO_TIME;
        this.playbackSpeed = 1.0f;
        this.clock = PlaybackClock.DEFAULT;
    }

    /**
     * Core per-frame decision logic. Decides whether to render, drop, or
     * skip a video frame.
     */
    public final int decideFrameAction(long presentationUs, long positionUs, long streamTimeUs,
            long audioOffsetUs, boolean isLastFrame, boolean force, TimestampHolder ts) {
        // Any return before the release time is computed leaves releaseTimeNs at this unset value.
        ts.earlyUs = -9223372036854775807L;
        ts.releaseTimeNs = -9223372036854775807L;

        // Track the position of the first frame after starting
        if (started && firstFrameTime == NO_TIME) {
            firstFrameTime = positionUs;
        }

        // A new presentation time promotes the anchor proposed by the previous release
        // computation, advances the frame counter and feeds the frame time into the estimator's
        // windows.
        if (lastRequestedTime != presentationUs) {
            VsyncTimer vt = this.vsyncTimer;
            long pendingIndex = vt.pendingAnchorIndex;
            // pendingAnchorIndex is written after the smoothing step; adopting it here pairs that
            // frame index with the release time stored in lastTimeNs.
            if (pendingIndex != -1L) {
                vt.anchorIndex = pendingIndex;
                vt.anchorTimeNs = vt.lastTimeNs;
            }
            vt.frameIndex += 1L;
            FrameRateEstimator estimator = vt.frameRateEstimator;
            long frameTimeNs = presentationUs * 1000L;
            // estimator.lastTimeUs is later assigned this nanosecond value, so both windows
            // receive nanoseconds.
            estimator.currentWindow.addFrame(frameTimeNs);
            if (estimator.currentWindow.isFull()) {
                estimator.transitioning = false;
            } else if (estimator.lastTimeUs != -9223372036854775807L) {
                if (estimator.transitioning) {
                    FrameWindow next = estimator.nextWindow;
                    long count = next.frameCount;
                    // Restart the candidate window if its latest frame was an outlier
                    if (count == 0L ? false : next.outlierFlags[(int) ((count - 1L) % 15L)]) {
                        estimator.nextWindow.reset();
                        estimator.nextWindow.addFrame(estimator.lastTimeUs);
                    }
                } else {
                    estimator.nextWindow.reset();
                    estimator.nextWindow.addFrame(estimator.lastTimeUs);
                }
                estimator.transitioning = true;
                estimator.nextWindow.addFrame(frameTimeNs);
            }
            // Once the candidate reports full it becomes currentWindow, and the old window object
            // is reused as the next candidate.
            if (estimator.transitioning && estimator.nextWindow.isFull()) {
                FrameWindow previous = estimator.currentWindow;
                estimator.currentWindow = estimator.nextWindow;
                estimator.nextWindow = previous;
                estimator.transitioning = false;
            }
            estimator.lastTimeUs = frameTimeNs;
            // stableCount counts consecutive frames for which currentWindow is not full and drops
            // to 0 whenever it is.
            estimator.stableCount = estimator.currentWindow.isFull() ? 0 : estimator.stableCount + 1;
            vt.resetSync();
            lastRequestedTime = presentationUs;
        }

        // earlyUs: time until frame should be displayed
        // positive = frame is early (hold), negative = frame is late (drop)
        long earlyUs = (long) ((double) (presentationUs - positionUs) / playbackSpeed);
        // Example: presentationUs 1,100,000, positionUs 1,000,000 and speed 2.0 give 50,000; once
        // started, 10,000 µs of wall time elapsed since streamTimeUs lowers it to 40,000.
        if (started) {
            // clock.getClass() only forces a null check on clock; the time itself is read from
            // SystemClock.
            clock.getClass();
            long elapsedUs = TimeUtil.usFromMs(SystemClock.elapsedRealtime()) - streamTimeUs;
            earlyUs -= elapsedUs;
        }
        ts.earlyUs = earlyUs;

        // The last frame returns 3 unless forced, before any surface or deadline check.
        if (isLastFrame && !force) {
            return 3;
        }

        // No surface available yet
        if (!hasSurface) {
            // With no surface the sink is asked with joining passed as true; otherwise a started
            // frame less than 30 ms early gives 3, so earlyUs 20,000 gives 3 and 40,000 gives 5.
            waitingForFrame = true;
            if (frameSink.tryRender(earlyUs, positionUs, force, true)) {
                return 4;
            }
            return (started && ts.earlyUs < 30000L) ? 3 : 5;
        }

        // Determine if we should force drop
        boolean forceDrop = false;
        // forceDrop rules apply only when no join deadline is set or skipPending is true: state 0
        // follows started, 1 is always true, 2 compares positionUs with audioOffsetUs, and 3 needs
        // started, a known first frame position other than positionUs, more than 30 ms late and
        // over 100 ms since start.
        if (deadline == NO_TIME || skipPending) {
            switch (releaseState) {
                case 0:
                    forceDrop = started;
                    break;
                case 1:
                    forceDrop = true;
                    break;
                case 2:
                    forceDrop = (positionUs >= audioOffsetUs);
                    break;
                case 3:
                    clock.getClass();
                    long elapsedSinceStartUs = TimeUtil.usFromMs(SystemClock.elapsedRealtime()) - startTime;
                    if (!started) {
                        forceDrop = false;
                        break;
                    }
                    // Late by more than 30ms, not the first frame, and more than 100ms since start
                    forceDrop = (firstFrameTime != NO_TIME)
                            && (positionUs != firstFrameTime)
                            && (earlyUs < -30000L)
                            && (elapsedSinceStartUs > 100000L);
                    break;
                default:
                    throw new IllegalStateException();
            }
        } else {
            // A join deadline is pending and not skipped
            forceDrop = false;
        }

        if (forceDrop) {
            return 0;
        }

        // Unstarted playback, or the first frame after start, returns 5 without computing a
        // release time.
        if (!started || positionUs == firstFrameTime) {
            return 5;
        }

        clock.getClass();
        long qpcNs = System.nanoTime();

        // The release target is the current nanoTime plus earlyUs converted to nanoseconds.
        long targetNs = qpcNs + earlyUs * 1000L;
        // Smooth the release time against the estimated frame rate
        VsyncTimer vs = this.vsyncTimer;

        // Smoothing needs an anchor frame and a full currentWindow; the average frame duration is
        // matchingDurationSumNs divided by matchingFrameCount, or 0 when no frames match.
        if (vs.anchorIndex != -1L && vs.frameRateEstimator.currentWindow.isFull()) {
            FrameRateEstimator estimator = vs.frameRateEstimator;
            long averageFrameDurationNs;
            if (estimator.currentWindow.isFull()) {
                FrameWindow window = estimator.currentWindow;
                long matching = window.matchingFrameCount;
                averageFrameDurationNs = matching == 0L ? 0L : window.matchingDurationSumNs / matching;
            } else {
                averageFrameDurationNs = -9223372036854775807L;
            }
            // Example: anchorTimeNs 1,000,000,000, three frames past the anchor, and an average of
            // 33,333,333 ns at speed 1.0 predict 1,099,999,999.
            long predicted = vs.anchorTimeNs
                    + (long) ((vs.frameIndex - vs.anchorIndex) * averageFrameDurationNs / vs.playbackSpeed);
            long diff = targetNs - predicted;
            // 20ms threshold: 0x1312D00 = 20,000,000
            if (Math.abs(diff) <= 20000000L) {
                targetNs = predicted;
            } else {
                // Off by more than the threshold: the indices are cleared so a new anchor is taken
                // from this frame instead of following the old prediction.
                vs.frameIndex = 0L;
                vs.anchorIndex = -1L;
                vs.pendingAnchorIndex = -1L;
            }
        }
        // This frame and its target become the anchor candidate, adopted when the next new
        // presentation time arrives.
        vs.pendingAnchorIndex = vs.frameIndex;
        vs.lastTimeNs = targetNs;

        // Snap to the nearest display frame boundary
        PlaybackHandler handler = vs.handler;
        // Snapping needs a handler, a known frame duration and a known vsync base time; otherwise
        // targetNs is used unchanged.
        if (handler != null && vs.frameDurationNs != -9223372036854775807L) {
            long baseNs = handler.vsyncTimeNs;
            if (baseNs != -9223372036854775807L) {
                long frameDuration = vs.frameDurationNs;
                // Integer division truncates toward zero, so for a targetNs before baseNs the grid
                // point can lie at or after targetNs; the branch picks the surrounding pair of
                // grid points either way.
                long snapped = (targetNs - baseNs) / frameDuration * frameDuration + baseNs;
                long upper;
                long lower;
                if (targetNs <= snapped) {
                    upper = snapped;
                    lower = snapped - frameDuration;
                } else {
                    upper = snapped + frameDuration;
                    lower = snapped;
                }
                // The nearer grid point wins, ties go to lower, then offsetNs is subtracted; for
                // example base 0, duration 16,666,667 and target 40,000,000 give grid points
                // 33,333,334 and 50,000,001, and 33,333,334 is picked.
                targetNs = (upper - targetNs >= targetNs - lower ? lower : upper) - vs.offsetNs;
            }
        }

        ts.releaseTimeNs = targetNs;
        // earlyUs is recomputed from the snapped target against the same nanoTime reading, so the
        // thresholds below see the adjusted value.
        ts.earlyUs = (targetNs - qpcNs) / 1000L;

        // joining is true while a deadline is pending and not skipped; the sink gets the first
        // chance at the frame, and 4 means it took it.
        boolean joining = deadline != -9223372036854775807L && !skipPending;
        // Let the frame sink handle the frame first
        if (frameSink.tryRender(ts.earlyUs, positionUs, force, joining)) {
            return 4;
        }

        // Late by more than 30ms and not forced
        if (ts.earlyUs < -30000L && !force) {
            // More than 30 ms late and not forced: 3 while joining, otherwise 2.
            return joining ? 3 : 2;
        }

        // More than 50 ms early returns 5, otherwise 1; for example earlyUs 60,000 gives 5 and
        // 10,000 gives 1.
        return ts.earlyUs > 50000L ? 5 : 1;
    }

    /**
     * A forced call in releaseState 3, or with no surface while a frame waited, clears the
     * deadline and returns true; otherwise it returns true until elapsedRealtime reaches the
     * deadline, then clears it and returns false.
     */
    public final boolean shouldHoldFrame(boolean force) {
        if (force && (releaseState == 3 || (!hasSurface && waitingForFrame))) {
            deadline = -9223372036854775807L;
            return true;
        }
        if (deadline == -9223372036854775807L) {
            return false;
        }
        clock.getClass();
        if (SystemClock.elapsedRealtime() < deadline) {
            return true;
        }
        deadline = -9223372036854775807L;
        return false;
    }

    /**
     * Example: joinTimeout 5,000 ms at elapsedRealtime 100,000 sets deadline 105,000; a
     * non-positive timeout leaves no deadline but still stores skipPending.
     */
    public final void scheduleDeadline(boolean skipPending) {
        this.skipPending = skipPending;
        long timeoutMs = joinTimeout;
        long newDeadline;
        if (timeoutMs > 0) {
            clock.getClass();
            newDeadline = SystemClock.elapsedRealtime() + timeoutMs;
        } else {
            newDeadline = -9223372036854775807L;
        }
        deadline = newDeadline;
    }

    /**
     * Clearing firstFrameTime makes the next decideFrameAction call record the first frame
     * position, and resetting the indices restarts release-time smoothing.
     */
    public final void start() {
        started = true;
        clock.getClass();
        startTime = TimeUtil.usFromMs(SystemClock.elapsedRealtime());
        firstFrameTime = NO_TIME;

        VsyncTimer vt = this.vsyncTimer;
        vt.started = true;
        vt.frameIndex = 0L;
        vt.anchorIndex = -1L;
        vt.pendingAnchorIndex = -1L;

        // With a display listener, message 2 goes to the handler, the listener is registered, and
        // the refresh rate of display 0 is read immediately rather than waiting for a change
        // callback.
        DisplayChangeListener dcl = vt.displayListener;
        if (dcl != null) {
            DisplayManager dm = dcl.displayManager;
            PlaybackHandler ph = vt.handler;
            ph.getClass();
            ph.looperHandler.sendEmptyMessage(2);
            dm.registerDisplayListener(dcl, TimeUtil.createHandler(null));
            VsyncTimer.updateRefreshRate(dcl.vsyncTimer, dm.getDisplay(0));
        }

        vt.configure(false);
    }

    /**
     * Clearing deadline drops any pending join; the listener is unregistered before message 3 is
     * sent, and the VsyncTimer is released last.
     */
    public final void stop() {
        started = false;
        deadline = -9223372036854775807L;
        VsyncTimer vt = this.vsyncTimer;
        vt.started = false;

        DisplayChangeListener dcl = vt.displayListener;
        if (dcl != null) {
            DisplayManager dm = dcl.displayManager;
            dm.unregisterDisplayListener(dcl);
            PlaybackHandler ph = vt.handler;
            ph.getClass();
            ph.looperHandler.sendEmptyMessage(3);
        }

        vt.release();
    }

    /**
     * Mode 0 sets releaseState 1, mode 1 sets 0, and mode 2 only lowers 3 to 2; any other mode
     * throws IllegalStateException.
     */
    public final void setReleaseMode(int mode) {
        switch (mode) {
            case 0:
                releaseState = 1;
                break;
            case 1:
                releaseState = 0;
                break;
            case 2:
                releaseState = Math.min(releaseState, 2);
                break;
            default:
                throw new IllegalStateException();
        }
    }

    /**
     * Clears both estimator windows and the transition state so the frame duration is rebuilt from
     * the frames that follow.
     */
    public final void setFrameRate(float frameRate) {
        VsyncTimer vs = this.vsyncTimer;
        vs.frameRate = frameRate;
        FrameRateEstimator estimator = vs.frameRateEstimator;
        estimator.currentWindow.reset();
        estimator.nextWindow.reset();
        estimator.transitioning = false;
        estimator.lastTimeUs = -9223372036854775807L;
        estimator.stableCount = 0;
        vs.resetSync();
    }

    /**
     * The VsyncTimer is released and reconfigured only when the Surface object changes, but
     * releaseState is capped at 1 on every call, so states 2 and 3 become 1.
     */
    public final void setSurface(Surface surface) {
        hasSurface = (surface != null);
        waitingForFrame = false;

        VsyncTimer vt = this.vsyncTimer;
        if (vt.surface != surface) {
            vt.release();
            vt.surface = surface;
            vt.configure(true);
        }

        releaseState = Math.min(releaseState, 1);
    }

    /**
     * Speed must be positive because earlyUs and the predicted time divide by it; an unchanged
     * value returns early, and otherwise the anchor indices are reset because earlier predictions
     * used the old speed.
     */
    public final void setPlaybackSpeed(float playbackSpeed) {
        ArgumentChecks.checkArgument(playbackSpeed > 0.0f);
        if (playbackSpeed == this.playbackSpeed) {
            return;
        }
        this.playbackSpeed = playbackSpeed;
        VsyncTimer vt = this.vsyncTimer;
        vt.playbackSpeed = playbackSpeed;
        vt.frameIndex = 0L;
        vt.anchorIndex = -1L;
        vt.pendingAnchorIndex = -1L;
        vt.configure(false);
    }
}
