package app.panel

import androidx.compose.ui.graphics.Color
import app.theme.DefaultCardColor
import com.lanterex.R

/**
 * The dashboard's "my lists" card; value is the number of the user's playlists.
 */
data class PlayListEvent(
    override val iconResId: Int = R.drawable.ic_section,
    override val titleResId: Int = R.string.my_lists,
    override val backgroundColor: Color = DefaultCardColor,
    override val value: Int,
) : PanelAction()
