/*
 * Describes the film-request panel card with a default icon, title and colour; callers give value
 * and type, and may give years, which default to empty.
 */
package app.panel

import androidx.compose.ui.graphics.Color
import app.theme.DefaultCardColor
import com.lanterex.R

data class FilmRequestItem(
  override val iconResId: Int = R.drawable.request_film,
  override val titleResId: Int = R.string.request_film,
  override val backgroundColor: Color = DefaultCardColor,
  override val value: Int,
  val type: String,
  val years: List<Int> = emptyList()
) : PanelAction()
