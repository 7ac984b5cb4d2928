/*
 * Describes the favorites panel card with a default icon, title and favorite colour; callers
 * supply value and a Flow of favorites.
 */
package app.panel

import androidx.compose.ui.graphics.Color
import app.theme.FavoriteCardColor
import com.lanterex.R
import kotlinx.coroutines.flow.Flow

data class FavoriteItem(
  override val iconResId: Int = R.drawable.favorites,
  override val titleResId: Int = R.string.favorites,
  override val backgroundColor: Color = FavoriteCardColor,
  override val value: Int,
  val favorites: Flow<*>,
) : PanelAction()
