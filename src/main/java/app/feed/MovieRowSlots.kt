/*
 * Supplies two composable slot bodies as plain three-argument function objects. One draws a
 * centered title and the other draws a dubbed badge. Each call gets a value (used only by the
 * title), the active Composer and an Int of change flags, and returns Unit. Both branches check
 * the flags first and jump to the group end when the composer is skipping and nothing changed.
 */
package app.feed

import androidx.compose.foundation.background
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.util2.invokeComposable
import com.lanterex.R

class MovieRowSlots(
    val kind: Int,
) : (Any?, Any?, Any?) -> Any {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
    ): Any {
        // Kind is fixed at construction: 0 selects the title, and every other value selects the
        // badge.
        when (kind) {
            0 -> {
                val title = p1 as String?
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // Marks whether the title changed so the group can be skipped otherwise
                val dirty = if (flags.and(6) == 0) flags.or(if (composer.changed(title)) 4 else 2) else flags
                // This skips only when dirty has bits 2 and 16 set and bit 1 clear. For example,
                // flags 16 with an unchanged title gives 18 and skips, while a changed title gives
                // 20, which masks to 16 and redraws.
                if (dirty.and(0x13) == 18 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    composer.invokeComposable {
                        Text(
                            title ?: "",
                            color = AppColors.TextPrimary,
                            textAlign = TextAlign.Center,
                            style = AppTypography.typography.headlineLarge,
                        )
                    }
                }
                return Unit
            }
            else -> {
                val composer = p2 as Composer
                val flags = (p3 as Number).toInt()
                // The badge reads no argument, so only bits 1 and 16 matter: flags 16 can skip,
                // and flags 17 always redraws.
                if (flags.and(0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    val modifier = Modifier.focusable()
                    // The same 12f feeds the start padding and the corner radius, so changing it
                    // moves both together.
                    val spacing = 12f
                    // Label with a translucent rounded background
                    val labelModifier = modifier
                        .padding(start = spacing.dp, top = 42.dp)
                        .background(AppColors.accent.copy(alpha = 0.35f), RoundedCornerShape(spacing.dp))
                        .padding(horizontal = 8.dp, vertical = 4.dp)
                    val label = composer.invokeComposable { stringResource(R.string.badge_dubbed) }
                    composer.invokeComposable {
                        Text(
                            label,
                            labelModifier,
                            AppColors.TextPrimary,
                            style = AppTypography.typography.bodyLarge,
                        )
                    }
                }
                return Unit
            }
        }
    }

    companion object {
        @JvmField
        val titleSlot = MovieRowSlots(0)

        @JvmField
        val itemSlot = MovieRowSlots(1)
    }
}
