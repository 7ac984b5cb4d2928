/*
 * Describes the comments panel card with a default icon, title and colour; callers supply value
 * and may pass comments, which default to empty.
 */
package app.panel

import androidx.compose.ui.graphics.Color
import app.theme.DefaultCardColor
import com.lanterex.R

data class CommentsItem(
  override val iconResId: Int = R.drawable.comment,
  override val titleResId: Int = R.string.comments,
  override val backgroundColor: Color = DefaultCardColor,
  override val value: Int,
  val comments: List<Any> = emptyList(),
) : PanelAction()
