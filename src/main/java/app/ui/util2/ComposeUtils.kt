package app.ui.util2

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.unit.LayoutDirection
import app.theme.AppColors
import app.theme.AppTypography

/**
 * Small helpers shared by the decompiled composer-level code.
 */
object ComposeUtils {

    /** Rethrows the failure a coroutine resumed with; a plain value passes. */
    @JvmStatic
    fun throwIfFailure(result: Any?) {
        Result.success(result).exceptionOrNull()?.let { throw it }
    }

    /** Shows [content] right-to-left (the UI is Persian) inside the app's theme. */
    @JvmStatic
    fun ProvideLayoutDirection(modifier: Any?, content: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        composer.invokeComposable { RightToLeft(content) }
    }

    @Composable
    private fun RightToLeft(content: Function2<Composer, Int, Unit>) {
        val colors = darkColorScheme(primary = AppColors.accent, background = AppColors.background, surface = AppColors.background,
            onBackground = AppColors.text, onSurface = AppColors.text)
        MaterialTheme(colorScheme = colors, typography = AppTypography.typography) {
            CompositionLocalProvider(LocalLayoutDirection provides LayoutDirection.Rtl) {
                content(currentComposer, 0)
            }
        }
    }
}

/** Runs a @Composable block with this composer: the bridge from plain (composer, changed) code. */
@Suppress("UNCHECKED_CAST")
fun <T> Composer.invokeComposable(block: @Composable () -> T): T = (block as (Composer, Int) -> T)(this, 0)
