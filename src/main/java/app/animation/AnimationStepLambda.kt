/*
 * Turns each value of an animation into a scroll step: the change since the last call goes through
 * scrollScope and onStep, and previousValue tracks progress. Kind 0 hands the step to applyStep
 * and then moves previousValue to the animated value. Kind 1 feeds scrollScope itself and advances
 * previousValue only by the amount consumed.
 */
package app.animation

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

class AnimationStepLambda(
    val target:        Float,
    val previousValue: Ref.FloatRef,
    val scrollScope:   B.u0_2,
    val onStep:        (Float) -> Unit,
    val kind:          Int,
) : (Any?) -> Any? {

    override fun invoke(scope: Any?): Any? {
        when (kind) {
            0 -> {
                // Once the animated value reaches the target, the rest up to the target is consumed and the animation cancelled
                val controller = scope as x.k_2
                val state = controller.e
                val absVal = abs((state.value as Number).toFloat())
                val absTarget = abs(target)
                // Magnitudes are compared so that negative targets work too: target -100 with
                // value -104 gives 104 >= 100, and the value clamps to -100. A zero target always
                // takes this branch.
                if (absVal >= absTarget) {
                    val clamped = clampTo((state.value as Number).toFloat(), target)
                    val markerDelta = clamped - previousValue.element
                    controller.applyStep(scrollScope, onStep, markerDelta)
                    controller.a()
                    // Worked case: previous 90, value 104, target 100 feeds a delta of 10, and the
                    // next step then starts from 100.
                    previousValue.element = clamped
                } else {
                    controller.applyStep(scrollScope, onStep, (state.value as Number).toFloat() - previousValue.element)
                    previousValue.element = (state.value as Number).toFloat()
                }
                return Unit
            }
            else -> {
                val controller = scope as x.k_2
                val clamped = clampTo((controller.e.value as Number).toFloat(), target)
                val delta = clamped - previousValue.element
                var feedVal: Float
                try {
                    feedVal = scrollScope.a(delta)
                } catch (e: CancellationException) {
                    controller.a()
                    feedVal = 0.0f
                }
                onStep.invoke(feedVal)
                val residual = abs(delta - feedVal)
                // This also calls a() when the value has passed the target. For target 50 and
                // value 55, the value clamps to 50, so a() is called even if the full 10 is
                // consumed.
                if (residual > 0.5f || clamped != (controller.e.value as Number).toFloat()) {
                    controller.a()
                }
                previousValue.element += feedVal
                return Unit
            }
        }
    }
}
