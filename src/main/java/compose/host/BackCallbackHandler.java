/*
 * Bridges Android back callbacks to a BackEventSession that receives the gesture's events. A start
 * cancels any running session and, while the callback is enabled, opens a new one passing true.
 * Each progress event is sent into that session's channel. A completed press closes the channel,
 * first creating a session passing false when none exists, and a cancel cancels the session. The
 * enabled field is true from a start until a press or cancel, and it is separate from the
 * callback's own isEnabled.
 */
package compose.host;

import androidx.activity.BackEventCompat;
import androidx.activity.OnBackPressedCallback;
import back.BackEventSession;
import channels.EventChannel;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class BackCallbackHandler extends OnBackPressedCallback {
    public boolean enabled;
    public BackEventSession job;
    public Function2 onBackAction;
    public CoroutineScope scope;

    public BackCallbackHandler(boolean enabled) {
        super(enabled);
    }

    @Override
    public void handleOnBackCancelled() {
        BackEventSession jobValue = this.job;
        if (jobValue != null) {
            jobValue.cancel();
        }

        BackEventSession previousJob = this.job;
        if (previousJob != null) {
            previousJob.isPredictive = false;
        }

        this.enabled = false;
    }

    @Override
    public void handleOnBackPressed() {
        BackEventSession currentJob = this.job;
        // A leftover session not marked predictive is cancelled and dropped so a fresh one is
        // built below; one still marked predictive is kept and closed.
        if (currentJob != null && !currentJob.isPredictive) {
            currentJob.cancel();
            this.job = null;
        }

        if (this.job == null) {
            BackEventSession jobCoroutine = new BackEventSession(
                    this.scope,
                    false,
                    this.onBackAction,
                    this
            );
            this.job = jobCoroutine;
        }

        // Closing the channel with a null cause ends the event stream normally rather than with an
        // error.
        BackEventSession freshJob = this.job;
        if (freshJob != null) {
            ((EventChannel)freshJob.channel).close(null);
        }

        BackEventSession readyJob = this.job;
        if (readyJob != null) {
            readyJob.isPredictive = false;
        }

        this.enabled = false;
    }

    @Override
    public void handleOnBackProgressed(BackEventCompat event) {
        super.handleOnBackProgressed(event);
        BackEventSession eventJob = this.job;
        if (eventJob != null) {
            ((EventChannel)eventJob.channel).send(event);
        }

    }

    @Override
    public void handleOnBackStarted(BackEventCompat event) {
        super.handleOnBackStarted(event);
        BackEventSession currentJob = this.job;
        if (currentJob != null) {
            currentJob.cancel();
        }

        if (this.isEnabled()) {
            BackEventSession newJob = new BackEventSession(
                    this.scope,
                    true,
                    this.onBackAction,
                    this
            );
            this.job = newJob;
        }

        this.enabled = true;
    }
}
