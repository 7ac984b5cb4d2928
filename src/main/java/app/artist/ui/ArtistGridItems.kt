/*
 * Renders one grid cell per index from a paged item source, in two variants. Variant 0 casts the
 * item to CastDto and draws it with AppUiUtils.artistItem, and any other variant casts it to Movie
 * and draws it with MovieCards.movieItem. When the item at the index is null, both variants draw
 * the same bordered placeholder box instead. A skip check runs first, then a replace group keyed
 * per branch is opened and closed with end(false), so every start must stay paired with its end.
 */
package app.artist.ui

import app.border.BorderModifiers
import app.compose.AppUiUtils
import app.effects.ShapeModifiers
import app.graphics.RectShape
import app.grid.GridItemScope
import app.layout.BoxLayout
import app.model.Movie
import app.paging.ItemSource
import app.panel.MovieCards
import app.runtime.ComposerState
import app.shape.CornerShapes
import app.theme.AppColors
import app.ui.RootModifier
import app.util.ComposableContent
import com.lanterex.data.api.movie.model.CastDto

class ArtistGridItems(val variant: Int, val items: ItemSource, val onItemClick: (Any?) -> Any?, val onItemAction: (Any?) -> Any?) : ComposableContent {
    override fun render(scope: GridItemScope, index: Int, composer: ComposerState, changed: Int) {
        when (variant) {
            0 -> {
                // Skip recomposition when the index is unchanged and the composer allows skipping
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                // Skipping needs bits 0x80 and 0x10 set and bit 0x01 clear in dirty. For example,
                // changed = 0 with composer.changed(index) false gives dirty = 16, and 16 and 0x91
                // = 16, so the cell is rendered rather than skipped.
                if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // The cast admits null, and a null item takes the placeholder path; a non-null
                    // item of another type would throw ClassCastException.
                    val dto = items.get(index) as CastDto?
                    if (dto != null) {
                        // Loaded and placeholder content open their groups under different keys.
                        composer.startReplaceGroup(1702922776)
                        AppUiUtils.artistItem(dto, onItemClick, onItemAction, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(1703198986)
                        // The placeholder modifier starts from RootModifier.instance, goes through
                        // c_2.o with 120f and c_2.e with 180f, then through a_2.b with
                        // AppColors.placeholderBackground and RectShape.instance.
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(RootModifier.instance, 120f), 180f),
                            AppColors.placeholderBackground,
                            RectShape.instance
                        )
                        // The same 12f rounded shape is used for the clip and for the 1f
                        // placeholderBorder stroke, so the border follows the clipped outline.
                        val cornerRadius = 12f
                        BoxLayout.box(
                            BorderModifiers.border(
                                ShapeModifiers.clip(placeholder, CornerShapes.rounded(cornerRadius)),
                                1f,
                                AppColors.placeholderBorder,
                                CornerShapes.rounded(cornerRadius)
                            ),
                            composer,
                            0
                        )
                        composer.end(false)
                    }
                }
            }
            else -> {
                // Skip recomposition when the index is unchanged and the composer allows skipping
                val dirty = if ((changed and 0x30) == 0) changed or (if (composer.changed(index)) 32 else 16) else changed
                if ((dirty and 0x91) == 144 && composer.isSkipping()) {
                    composer.skipToGroupEnd()
                } else {
                    // This variant expects Movie items. Its null path matches variant 0's except
                    // for the group key.
                    val movie = items.get(index) as Movie?
                    if (movie != null) {
                        composer.startReplaceGroup(-1627701870)
                        MovieCards.movieItem(movie, onItemClick, onItemAction, composer, 0)
                        composer.end(false)
                    } else {
                        composer.startReplaceGroup(-1627462488)
                        val placeholder = androidx.compose.foundation.a_2.b(
                            androidx.compose.foundation.layout.c_2.e(androidx.compose.foundation.layout.c_2.o(RootModifier.instance, 120f), 180f),
                            AppColors.placeholderBackground,
                            RectShape.instance
                        )
                        val cornerRadius = 12f
                        BoxLayout.box(
                            BorderModifiers.border(
                                ShapeModifiers.clip(placeholder, CornerShapes.rounded(cornerRadius)),
                                1f,
                                AppColors.placeholderBorder,
                                CornerShapes.rounded(cornerRadius)
                            ),
                            composer,
                            0
                        )
                        composer.end(false)
                    }
                }
            }
        }
    }
}
