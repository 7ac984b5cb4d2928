/*
 * The constructor that is called fixes both mode and the type stored in target, and each callback
 * branches on mode before casting target back to that type. With a continuation, onStart resumes
 * it, so a suspended caller continues once the owner reaches started. With a HeadersBuilder,
 * onResume schedules a task on the main thread 500 ms later and then detaches from that
 * HeadersBuilder.
 */
package app.lifecycle

import android.os.Build
import android.os.Handler
import android.os.Looper
import androidx.emoji2.text.EmojiCompatInitializer
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import J.HeadersBuilder
import S8.HashHelper
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

/**
 * Lifecycle observer with two modes.
 * Mode 0 posts a delayed task on the main looper once resumed and then removes itself.
 * Mode 1 resumes a waiting continuation once started.
 */
class OwnerLifecycleObserver : DefaultLifecycleObserver {
    /**
     * Only 0 or 1 is assigned, and the callbacks rely on it to know which cast of target is valid.
     */
    val mode: Int
    val target: Any

    constructor(continuation: CancellableContinuation<Unit>) {
        mode = 1
        target = continuation
    }

    constructor(initializer: EmojiCompatInitializer, lifecycle: HeadersBuilder) {
        mode = 0
        target = lifecycle
    }

    override fun onCreate(owner: LifecycleOwner) {
        HashHelper.checkOwner(owner)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onStart(owner: LifecycleOwner) {
        when (mode) {
            0 -> return
            else -> (target as CancellableContinuation<Unit>).resume(Unit)
        }
    }

    override fun onResume(owner: LifecycleOwner) {
        when (mode) {
            0 -> {
                // On API 28 and up the main-looper handler comes from HandlerFactory.createAsync;
                // older releases get a plain Handler.
                val handler = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    HandlerFactory.createAsync(Looper.getMainLooper())
                } else {
                    Handler(Looper.getMainLooper())
                }
                handler.postDelayed(DelayedTask(0), 500L)
                (target as HeadersBuilder).removeObserver(this)
            }
            else -> return
        }
    }

    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}
}
