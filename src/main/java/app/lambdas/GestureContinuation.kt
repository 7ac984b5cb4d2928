/*
 * Holds a gesture call's state across suspension. invokeSuspend stores the resumed result, sets
 * label's sign bit and re-enters the suspending call with this continuation.
 */
package app.lambdas

import app.continuation.SuspendStep
import app.coroutines.Resumable

class GestureContinuation(completion: Resumable<*>?) : SuspendStep(completion) {
    @JvmField var result: Any? = null
    @JvmField var label: Int = 0
    @JvmField var savedRef: kotlin.jvm.internal.z_2? = null
    @JvmField var flinger: FlingAnimator? = null
    override fun invokeSuspend(result: Any?): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return androidx.compose.foundation.gestures.a_2.a(null, 0L, this)
    }
}
