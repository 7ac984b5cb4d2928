package app.feed

import app.theme.AppColors
import app.theme.AppTypography
import c0.p1_2

/**
 * One invocable type serves two slots, chosen by kind: 0 draws the title text, any other value a
 * fixed label.
 */
class MovieRowSlots(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        when (kind) {
            0 -> {
                val title = p1 as String?
                val composer = p2 as f0.r_2
                val flags = (p3 as Number).toInt()
                // Marks whether the title changed so the group can be skipped otherwise
                val dirty = if (flags.and(6) == 0) flags.or(if (composer.f(title)) 4 else 2) else flags
                // Mask 0x13 equals 18 only when bits 16 and 2 are set and bit 1 is clear;
                // otherwise the text is drawn.
                if (dirty.and(0x13) == 18 && composer.E()) {
                    composer.V()
                } else {
                    p1_2.b(
                        title ?: "",
                        null,
                        AppColors.textColor,
                        0L,
                        null,
                        0L,
                        n1.k_2(3),
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.typography.d,
                        composer,
                        384,
                        0,
                        65018,
                    )
                }
                return Unit
            }
            else -> {
                val composer = p2 as f0.r_2
                val flags = (p3 as Number).toInt()
                // Mask 0x11 equals 16 only when bit 16 is set and bit 1 is clear; otherwise the
                // label is drawn.
                if (flags.and(0x11) == 16 && composer.E()) {
                    composer.V()
                } else {
                    val modifier = androidx.compose.foundation.a_2.i(r0.o_2.a, null, 3)
                    // The same 12f feeds both b_2.k and N.e_2.a, so changing it moves both
                    // together.
                    val spacing = 12f
                    // Label with a translucent rounded background
                    val labelModifier = androidx.compose.foundation.layout.b_2.i(
                        androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.b_2.k(modifier, spacing, 42f, 0f, 0f, 12),
                            y0.s_2.b(0.35f, AppColors.accent),
                            N.e_2.a(spacing),
                        ),
                        8f,
                        4f,
                    )
                    p1_2.b(
                        a.a_2.P(2131886137, composer),
                        labelModifier,
                        AppColors.textColor,
                        0L,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        AppTypography.typography.j,
                        composer,
                        384,
                        0,
                        65528,
                    )
                }
                return Unit
            }
        }
    }

    /**
     * kind never changes after construction, so these two shared instances can be reused on every
     * call.
     */
    companion object {
        @JvmField
        val titleSlot = MovieRowSlots(0)

        @JvmField
        val itemSlot = MovieRowSlots(1)
    }
}
