/*
 * Drives a float animation as a series of scroll steps. Each entry point builds an
 * AnimationStepLambda that shares a FloatRef, hands it to x.d_2, and then returns startValue minus
 * the distance recorded in that ref. applyStep and clampTo are the shared helpers: one feeds a
 * single delta, the other limits a value toward a bound.
 */
package app.animation

import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Ref
import kotlin.math.abs

const val DEFAULT_SPEED: Float = 400f

suspend fun animateTo(
    decayRate: B.u0_2,
    startValue: Float,
    animatable: x.m_2,
    spec: x.v_2,
    onValue: (Float) -> Unit,
): AnimationResult {
    val offsetRef = Ref.FloatRef()
    val applyInitial = (animatable.a() as Number).toFloat() != 0.0f
    val step = AnimationStepLambda(startValue, offsetRef, decayRate, onValue, 0)
    x.d_2.e(animatable, spec, applyInitial, step)
    // offsetRef starts at 0, so with startValue 100 and 60 recorded, 40 remains.
    val finalValue = startValue - offsetRef.element
    return AnimationResult(finalValue, animatable)
}

suspend fun animateWithVelocity(
    decayRate: B.u0_2,
    startValue: Float,
    velocity: Float,
    animatable: x.m_2,
    spec: x.g0_2,
    onValue: (Float) -> Unit,
): AnimationResult {
    val offsetRef = Ref.FloatRef()
    // Read before x.d_2.g runs, then used after it as the bound for the animatable's value.
    val clampBound = (animatable.a() as Number).toFloat()
    val applyInitial = (animatable.a() as Number).toFloat() != 0f
    val step = AnimationStepLambda(velocity, offsetRef, decayRate, onValue, 1)
    x.d_2.g(animatable, startValue, spec, applyInitial, step)
    val constrained = clampTo((animatable.a() as Number).toFloat(), clampBound)
    val finalValue = startValue - offsetRef.element
    val newAnimatable = x.d_2.k(animatable, 0.0f, constrained, 29)
    return AnimationResult(finalValue, newAnimatable)
}

// Cancels the animation when the scroll consumed noticeably less than the requested delta
fun x.k_2.applyStep(
    decayRate: B.u0_2,
    onValue: (Float) -> Unit,
    delta: Float,
) {
    var feedVal: Float
    try {
        feedVal = decayRate.a(delta)
    } catch (e: CancellationException) {
        this.a()
        feedVal = 0.0f
    }
    onValue.invoke(feedVal)
    val residual = abs(delta - feedVal)
    // Leaves room for rounding: delta 10 with 9.8 consumed leaves 0.2 and makes no call, while 9
    // consumed leaves 1 and calls a().
    if (residual > 0.5f) {
        this.a()
    }
}

// Limits raw to bound in the bound's direction; a zero bound gives zero
fun clampTo(raw: Float, bound: Float): Float {
    if (bound == 0.0f) return 0.0f
    // Only one side is limited: clampTo(120, 100) is 100, but clampTo(-5, 100) stays -5.
    return if ((if (bound > 0.0f) raw > bound else raw < bound)) bound else raw
}
