package app.panel

import androidx.compose.ui.graphics.Color

/**
 * One count card of the panel dashboard: its icon, title, colour and count. A tap navigates by its
 * type (NavCallback).
 */
sealed class PanelAction {
    abstract val iconResId: Int
    abstract val titleResId: Int
    abstract val backgroundColor: Color
    abstract val value: Int
}
