/*
 * One function object whose caseIndex, fixed at construction, picks the body that invoke runs on
 * its single argument. Each body first casts the argument to the type it expects, so a mismatched
 * argument throws. It then returns a field, a converted or wrapped value, or Unit after a side
 * effect. Several cases come in pairs that pack two 32-bit values into one Long and split them
 * back out.
 */
package app.preferences

import app.model.Movie
import app.model.UserPlaylist
import com.lanterex.data.api.user.MyRequestItemDto
import kotlinx.serialization.json.JsonBuilder
import s1.h
import x.n_2
import x.o_2

// Each caseIndex selects one lambda body.
class ConverterLambda(val caseIndex: Int) : (Any?) -> Any? {
    override fun invoke(o: Any?): Any? = when (caseIndex) {
        // Cases 0 and 1 both set ignoreUnknownKeys on the JsonBuilder that a Json { } block
        // receives, and both return Unit.
        0 -> {
            (o as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        1 -> {
            (o as JsonBuilder).ignoreUnknownKeys = true
            Unit
        }
        2 -> (o as Movie).id
        3 -> (o as Movie).id
        4 -> {
            // Cases 4, 11 and 12 only check the argument's type and return Unit. Case 11 throws on
            // null, while the nullable cast in case 12 lets null through.
            o as Movie
            Unit
        }
        5 -> (o as UserPlaylist).id
        // Cases 6 and 7 turn a map entry into k0.a_2 built from a key-derived value, the entry's
        // value and 2. Case 7 first passes its String key through h.f.
        6 -> (o as Map.Entry<*, *>).let { entry ->
            val key = entry.key as v7.c_2
            val value = entry.value
            k0.a_2(key.a, value, 2)
        }
        7 -> (o as Map.Entry<*, *>).let { entry ->
            val key = entry.key as String
            val value = entry.value
            k0.a_2(h.f(key), value, 2)
        }
        8 -> (o as v7.c_2).a
        9 -> h.f(o as String)
        10 -> (o as MyRequestItemDto).id
        11 -> {
            o as String
            Unit
        }
        12 -> {
            o as x.k_2?
            Unit
        }
        // Reads u before and after calling d, and does nothing more unless u changed. If C is set,
        // it calls z() when C.a is greater than the new u. Otherwise it stores the new u in C.g
        // and, when C.b is null, sets C.h from e.a(0) and u. With C unset, C() runs only for a
        // nonzero new u.
        13 -> (o as x.d0_2).let { animator ->
            val currentAnimationTimeNanos = animator.u
            ((x.B0_2.b as Lazy<*>).value as p0.q_2).d(animator, x.B0_2.a, animator.v)
            val newAnimationTimeNanos = animator.u
            if (currentAnimationTimeNanos != newAnimationTimeNanos) {
                val ongoingAnimation = animator.C
                if (ongoingAnimation != null) {
                    if (ongoingAnimation.a > newAnimationTimeNanos) {
                        animator.z()
                    } else {
                        ongoingAnimation.g = newAnimationTimeNanos
                        if (ongoingAnimation.b == null) {
                            ongoingAnimation.h =
                                W7.a_2.O((1.0 - ongoingAnimation.e.a(0)) * animator.u)
                        }
                    }
                } else if (newAnimationTimeNanos != 0L) {
                    animator.C()
                }
            }
            Unit
        }
        // Runs the given function and discards its result.
        14 -> {
            (o as Function0<*>).invoke()
            Unit
        }
        15 -> n_2(o as Float)
        16 -> n_2((o as Int).toFloat())
        17 -> (o as n_2).a.toInt()
        18 -> n_2((o as o1.f_2).p)
        19 -> o1.f_2((o as n_2).a)
        20 -> (o as o1.g_2).let { packed ->
            val bits = packed.a
            // shr 32 keeps the upper half and the mask keeps the lower half, and each 32-bit
            // pattern is read back as a Float bit for bit. Cases 22 and 24 split their Long the
            // same way.
            val high = (bits shr 32).toInt()
            val low = (bits and 0x00000000FFFFFFFFL).toInt()
            o_2(java.lang.Float.intBitsToFloat(high), java.lang.Float.intBitsToFloat(low))
        }
        21 -> (o as o_2).let { pair ->
            val high = java.lang.Float.floatToRawIntBits(pair.a).toLong() shl 32
            val low = java.lang.Float.floatToRawIntBits(pair.b).toLong() and 0x00000000FFFFFFFFL
            o1.g_2(high or low)
        }
        22 -> (o as x0.d_2).let { packed ->
            val packedValue = packed.a
            val width = (packedValue shr 32).toInt()
            val height = (packedValue and 0x00000000FFFFFFFFL).toInt()
            o_2(java.lang.Float.intBitsToFloat(width), java.lang.Float.intBitsToFloat(height))
        }
        23 -> (o as o_2).let { pair ->
            val width = java.lang.Float.floatToRawIntBits(pair.a).toLong() shl 32
            val height = java.lang.Float.floatToRawIntBits(pair.b).toLong() and 0x00000000FFFFFFFFL
            x0.d_2(width or height)
        }
        24 -> (o as x0.a_2).let { packed ->
            val packedValue = packed.a
            val x = (packedValue shr 32).toInt()
            val y = (packedValue and 0x00000000FFFFFFFFL).toInt()
            o_2(java.lang.Float.intBitsToFloat(x), java.lang.Float.intBitsToFloat(y))
        }
        25 -> (o as o_2).let { pair ->
            val x = java.lang.Float.floatToRawIntBits(pair.a).toLong() shl 32
            val y = java.lang.Float.floatToRawIntBits(pair.b).toLong() and 0x00000000FFFFFFFFL
            x0.a_2(x or y)
        }
        26 -> (o as o1.k_2).let { longValue ->
            val value = longValue.a
            // Unlike case 20, the halves are taken as signed Int values and converted numerically,
            // so a lower half of 0xFFFFFFFF gives -1.0f.
            val high = (value shr 32).toInt().toFloat()
            val low = (value and 0x00000000FFFFFFFFL).toInt().toFloat()
            o_2(high, low)
        }
        27 -> (o as o_2).let { pair ->
            val high = java.lang.Math.round(pair.a).toLong() shl 32
            val low = java.lang.Math.round(pair.b).toLong() and 0x00000000FFFFFFFFL
            o1.k_2(high or low)
        }
        28 -> (o as o1.m_2).let { packed ->
            val packedValue = packed.a
            val x = (packedValue shr 32).toInt().toFloat()
            val y = (packedValue and 0x00000000FFFFFFFFL).toInt().toFloat()
            o_2(x, y)
        }
        else -> (o as o_2).let { pair ->
            val x = java.lang.Math.round(pair.a).coerceAtLeast(0)
            // Works like case 27, but negative values are clamped to 0 first. For example, (-3.2,
            // 4.6) gives x 0 and y 5, packed as 5L.
            val y = java.lang.Math.round(pair.b).coerceAtLeast(0)
            val high = x.toLong() shl 32
            val low = y.toLong() and 0x00000000FFFFFFFFL
            o1.m_2(high or low)
        }
    }
}
