package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

// The app's colours and type: a dark theme with a warm accent, light text on dark surfaces. The
// accent is dark enough for the light texts drawn on it (buttons) and light enough to read on the
// background.
// Files that name app.ui.theme or theme read these same values.

val ScreenBackground = Color(0xFF101014)
val DefaultCardColor = Color(0xFF1C1C22)
val FavoriteCardColor = Color(0xFF3A2A2E)
val BackgroundColor = ScreenBackground
val AccentColor = Color(0xFFD84315)
val ProgressColor = AccentColor
val IndicatorColor = AccentColor
// The title page's link overlays (app/detail/DetailScreenContent.kt).
val ContentColor = Color(0xFFF2F2F2)
val ButtonColor = Color(0xFF2A2A32)
val PanelColor = Color(0xFF1C1C22)
// The title page's genre chips: the accent's text and border on a faint accent fill.
val ChipBackgroundColor = AccentColor
val ChipContentColor = Color(0xFFFF8A65)

object AppColors {
    val background = ScreenBackground
    val accent = AccentColor
    val border = Color(0xFF3A3A44)
    val text = Color(0xFFF2F2F2)
    val linkGradient = Color(0xFF26262E)
    @get:JvmName("getAccentColor")
    val Accent = accent
    @get:JvmName("getBackgroundColor")
    val Background = background
    @get:JvmName("getBorderColor")
    val Border = border
    val Surface = Color(0xFF1C1C22)
    val TextPrimary = text
    val Primary = accent
    val TextSecondary = Color(0xFFE0E0E6)
    val TextHint = Color(0xFF8A8A94)
    val IconTint = TextSecondary
    val IconAccent = accent
    val IconBackground = Color(0xFF2A2A32)
    val Content = text
    val OnAccent = Color(0xFF1A1A1F)
    val CardBackground = Color(0xFF1C1C22)
    val ButtonBackground = accent
    val LinkText = Color(0xFF64B5F6)
    val PrimaryOption = accent
    val SecondaryOption = Color(0xFF64B5F6)
    val BackgroundBrush = Brush.verticalGradient(listOf(Color(0xFF1C1C22), ScreenBackground))
    // The change-type grid's chips: the picked one dark amber, the others the surface.
    val textColor = text
    val chipSelected = Color(0xFF7A5600)
    val chipBackground = Surface
}

object AppTypography {
    val typography = Typography()
    val titleLarge get() = typography.titleLarge
    val titleMedium get() = typography.titleMedium
    val bodyLarge get() = typography.bodyLarge
    val bodyMedium get() = typography.bodyMedium
    val bodySmall get() = typography.bodySmall
    val labelLarge get() = typography.labelLarge
    val labelSmall get() = typography.labelSmall
}

// The playlist editor's colours and type (app/panel/SubtitleScreens.kt).
object MovieColors {
    val background = AppColors.background
    val surface = AppColors.Surface
    val text = AppColors.text
    val heading = AppColors.text
    val primary = AppColors.accent
    val border = AppColors.border
    val danger = Color(0xFFE53935)
    val muted = AppColors.TextSecondary
    val link = AppColors.accent
}

object MovieTheme {
    val typography get() = AppTypography.typography
}
