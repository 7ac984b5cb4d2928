package app.theme

import androidx.compose.material3.Typography
import androidx.compose.ui.graphics.Color

// The app's colours and type: a dark theme with a warm accent, light text on dark surfaces.
// Files that name app.ui.theme or theme read these same values.

val ScreenBackground = Color(0xFF101014)

object AppColors {
    val background = ScreenBackground
    val accent = Color(0xFFFFB300)
    val border = Color(0xFF3A3A44)
    val text = Color(0xFFF2F2F2)
    val linkGradient = Color(0xFF26262E)
}

object AppTypography {
    val typography = Typography()
}
