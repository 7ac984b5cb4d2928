package app.panel

import androidx.compose.ui.graphics.Color
import app.theme.FavoriteCardColor
import com.lanterex.R

/**
 * Unlike the other cards, favorites has no default and must always be supplied.
 */
data class Favorite(
  override val iconResId: Int = R.drawable.favorites,
  override val titleResId: Int = R.string.favorites,
  override val backgroundColor: Color = FavoriteCardColor,
  override val value: Int,
  val favorites: i8.f_2<*>,
) : SizedValue
