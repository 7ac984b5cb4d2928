package app.util

import android.app.Application
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.os.IInterface
import android.os.Messenger
import android.service.media.MediaBrowserService
import android.util.Log
import android.view.View
import app.activity.ActivityRestarter
import app.activity.RecreationCallbacks
import app.base.Holder
import app.browser.BrowserServiceImpl
import app.common.FutureValues
import app.common.FutureWaits
import app.context.EmptyContext
import app.coroutines.CoroutineExceptions
import app.coroutines.ResumableContinuation
import app.coroutines.TaskDispatcher
import app.dispatch.BoundedDispatcher
import app.dispatch.DispatchUtils
import app.fonts.TypefaceCallback
import app.fragment.Operation
import app.fragment.OperationController
import app.functions.ValueConsumer
import app.futures.FailureAccess
import app.support.BrowserConnections
import app.support.BrowserService
import app.support.ConnectionRecord
import app.support.SessionToken
import app.support.ValueNode
import app.text.ToStringBuilder
import app.viewstate.ViewStates
import com.google.android.material.behavior.SwipeDismissBehavior
import java.util.ArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future

/**
 * One Runnable for many tasks: kind picks the branch in run(), and the meaning of target and arg
 * depends on kind.
 */
public class TaskRunnable : Runnable {
    public val kind: Int
    public val target: Any?
    public var arg: Any?
    public constructor(kind: Int, target: Any?, arg: Any?, flag: Boolean) {
        this.kind = kind
        this.target = target
        this.arg = arg
    }
    /**
     * Unlike the other constructors, the first value goes into arg and the second into target.
     */
    public constructor(target: Any?, arg: Any?, kind: Int) {
        this.kind = kind
        this.arg = target
        this.target = arg
    }
/**
 * Kind 6 re-posts itself on the view while the drag helper keeps settling; flag is not stored.
 */
public constructor(behavior: SwipeDismissBehavior<*>, view: View, flag: Boolean) {
        this.kind = 6
        this.target = behavior
        this.arg = view
    }
/**
 * Kind 10; controller is not stored, only the pending list and the operation.
 */
public constructor(controller: OperationController, list: ArrayList<Any?>, operation: Operation) {
        this.kind = 10
        this.arg = list
        this.target = operation
    }
    override fun run() {
        var i: Int = 0
        var next: Any? = null
        var failure: Throwable? = null
        when (kind) {
            0 -> {
                val r: AppHelpers = target as AppHelpers
                val q: Future<*> = arg as Future<*>
                // Fast path: a trusted future that already failed hands over its exception directly.
                if (q is FailureAccess) {
                    val base = q as BaseFuture
                    if (base is TrustedBaseFuture) {
                        val state = base.value
                        if (state is Failure) {
                            failure = state.exception
                        }
                    }
                    if (failure != null) {
                        r.onFailure(failure)
                        return
                    }
                }
                try {
                    next = FutureValues.getDone(q)
                } catch (unused: ExecutionException) {
                    r.onFailure(unused.cause)
                    return
                } catch (e0: Throwable) {
                    r.onFailure(e0)
                    return
                }
                r.onSuccess(next)
            }
            1 -> (arg as RecreationCallbacks).currentActivity = target
            2 -> (arg as Application).unregisterActivityLifecycleCallbacks(target as RecreationCallbacks)
            3 -> {
                val token = target
                val activityThread = arg
                try {
                    // The stop method that takes a reason string is used when it exists; otherwise
                    // the three-argument one is used.
                    val stopWithReason = ActivityRestarter.stopActivityWithReason
                    if (stopWithReason != null) {
                        stopWithReason.invoke(activityThread, token, false, "AppCompat recreation")
                    } else {
                        ActivityRestarter.stopActivity.invoke(activityThread, token, false)
                    }
                } catch (e0: RuntimeException) {
                    // Only an exact RuntimeException whose message starts with "Unable to stop" is
                    // rethrown; every other failure is logged and the task ends normally.
                    if (e0.javaClass == RuntimeException::class.java && e0.message != null
                        && e0.message!!.startsWith("Unable to stop")) {
                        throw e0
                    }
                } catch (e0: Throwable) {
                    Log.e("ActivityRecreator", "Exception while invoking performStopActivity", e0)
                }
            }
            4 -> {
                val r = target as BrowserServiceImpl
                val q = arg as SessionToken
                // Queued extras get the session binder only when the token has one; the list is
                // cleared either way, then the token is set.
                val pending = r.pendingExtras as ArrayList<*>
                if (!pending.isEmpty()) {
                    val extraBinder: IInterface? = q.getExtraBinder()
                    if (extraBinder != null) {
                        val size = pending.size
                        while (i < size) {
                            val extras = pending[i]
                            i++
                            (extras as Bundle).putBinder("extra_session_binder", extraBinder.asBinder())
                        }
                    }
                    pending.clear()
                }
                val service: MediaBrowserService = r.service as BrowserService
                service.setSessionToken(q.token)
            }
            5 -> {
                val binder: IBinder = ((arg as Holder).value as Messenger).binder
                // unlinkToDeath runs only when a record was registered for this binder, so an
                // unknown messenger is a no-op.
                val record = ((target as Holder).value as BrowserConnections).connections.remove(binder) as ConnectionRecord?
                if (record != null) {
                    binder.unlinkToDeath(record, 0)
                }
            }
            6 -> {
                val dragHelper = (target as SwipeDismissBehavior<*>).a
                // Reposting stops once there is no drag helper or continueSettling returns false.
                if (dragHelper != null && dragHelper.continueSettling()) {
                    val view: View = arg as View
                    view.postOnAnimation(this)
                }
            }
            7 -> {
                val q = arg as Holder
                val r: Typeface = target as Typeface
                val callback = q.value as TypefaceCallback?
                if (callback != null) {
                    callback.onTypefaceReady(r)
                }
            }
            8 -> (arg as ValueConsumer).accept(target)
            9 -> (target as ResumableContinuation<*>).resumeOn(arg as TaskDispatcher)
            10 -> {
                val q = arg as ArrayList<Any?>
                val r = target as Operation
                // Removing the operation first means the final state is applied at most once, even
                // if this runs again.
                if (q.contains(r)) {
                    q.remove(r)
                    ViewStates.applyState(r.fragment.view, r.finalState)
                }
            }
            11 -> {
                val r = target as ResumableContinuation<Any?>
                val q: Future<*> = arg as ObservableFuture
                // A cancelled future cancels the continuation without reading it; otherwise the
                // value is read ignoring interrupts.
                if (q.isCancelled) {
                    r.cancel(null)
                } else {
                    try {
                        r.resumeWith(Result.success(FutureWaits.getUninterruptibly(q)))
                    } catch (e0: ExecutionException) {
                        // The ExecutionException's cause is forwarded; a missing cause throws
                        // NullPointerException here instead.
                        val cause = e0.cause!!
                        r.resumeWith(Result.failure(cause))
                    }
                }
            }
            else -> {
                // Runs queued tasks; after 16 in a row it hands itself back to the dispatcher if a dispatch is needed.
                try {
                    while (true) {
                        try {
                            (arg as Runnable).run()
                        } catch (e0: Throwable) {
                            // A failing task is reported and the loop moves on, so one bad task
                            // does not stop the queue.
                            CoroutineExceptions.handle(EmptyContext.INSTANCE, e0)
                        }
                        // A null next task ends this worker.
                        val runnable: Runnable = (target as BoundedDispatcher).nextTaskOrRelease() ?: return
                        arg = runnable
                        if (++i >= 16) {
                            val dispatcher = target as BoundedDispatcher
                            if (DispatchUtils.isDispatchNeeded(dispatcher.dispatcher, dispatcher)) {
                                DispatchUtils.safeDispatch(dispatcher.dispatcher, dispatcher, this)
                                return
                            }
                        }
                    }
                } catch (e2: Throwable) {
                    // If anything escapes the loop, the running-worker count is decremented under
                    // the lock before rethrowing, so the count does not stay too high.
                    val dispatcher = target as BoundedDispatcher
                    synchronized(dispatcher.workerLock) {
                        BoundedDispatcher.runningWorkers.decrementAndGet(dispatcher)
                    }
                    throw e2
                }
            }
        }
    }

    public override fun toString(): String {
        when (kind) {
            0 -> {
                // Only kind 0 prints the callback; other kinds use Object.toString().
                val helper = ToStringBuilder(TaskRunnable::class.java.simpleName, 29)
                val callback = target as AppHelpers
                val node = ValueNode()
                (helper.tail as ValueNode).next = node
                helper.tail = node
                node.value = callback
                return helper.toString()
            }
            else -> return super.toString()
        }
    }
}
