/*
 * Runs submitted tasks one at a time. Each command is wrapped in a SerialTask and queued under a
 * lock, and the head of the queue goes to the delegate only while no task is active. The mode
 * decides whether the delegate is used as a plain Executor or as a TaskDispatcher.
 */
package executor

import app.compat.SerialTask
import app.tasks.TaskDispatcher
import java.util.ArrayDeque
import java.util.concurrent.Executor

/**
 * Queues wrapped tasks and passes the next one to the delegate executor when none is active.
 */
class SerialExecutor : Executor {

    val tasks = ArrayDeque<Runnable>()
    /**
     * 0 for a plain Executor delegate and 1 for a TaskDispatcher; execute and scheduleNext branch
     * on it.
     */
    val mode: Int
    /**
     * Holds whatever the last poll returned, so it falls back to null once the queue is drained,
     * and the next execute then starts work at once.
     */
    var activeTask: Runnable? = null

    val delegateAsExecutor: Executor

    /**
     * Guards tasks and activeTask. execute calls scheduleNext and runNext while already holding
     * it, which works because JVM monitors are reentrant.
     */
    val lock = Any()

    constructor(delegate: Executor) {
        mode = 0
        delegateAsExecutor = delegate
    }

    constructor(delegate: TaskDispatcher) {
        mode = 1
        delegateAsExecutor = delegate
    }

    private fun enqueue(runnable: Runnable) {
        synchronized(lock) {
            tasks.offer(SerialTask(runnable, this, 21))
            if (activeTask == null) {
                scheduleNext()
            }
        }
    }

    private fun runNext() {
        synchronized(lock) {
            val inner = tasks.poll()
            activeTask = inner
            if (inner != null) {
                delegateAsExecutor.execute(inner )
            }
        }
    }

    fun scheduleNext() {
        when (mode) {
            1 -> synchronized(lock) {
                val inner = tasks.poll()
                activeTask = inner
                if (inner != null) {
                    (delegateAsExecutor as TaskDispatcher).execute(inner )
                }
            }
            else -> runNext()
        }
    }

    override fun execute(command: Runnable) {
        when (mode) {
            1 -> synchronized(lock) {
                tasks.add(SerialTask(this, command, 28))
                if (activeTask == null) {
                    scheduleNext()
                }
            }
            else -> enqueue(command)
        }
    }
}
