/*
 * Shared Compose helpers: one turns an HTML string into trimmed plain text through HtmlCompat, and
 * the others draw the artist search. renderSearchResult collects the actors flow from
 * ArtistUiState into lazy paging items. It stacks a single-line query field, whose edits go to
 * onSearch, over a three-column grid. The grid draws each loaded person with artistItem, and each
 * card reports a tap or a long press to the caller with its own CastDto.
 */
package app.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.artist.ui.ArtistUiState
import app.theme.AppColors
import app.theme.AppTypography
import androidx.core.text.HtmlCompat
import coil.compose.AsyncImage
import com.lanterex.R
import com.lanterex.data.api.movie.model.CastDto
import kotlinx.coroutines.flow.Flow

object AppUiUtils {

    /** The text of an HTML fragment (a blog title or excerpt): tags dropped, entities decoded. */
    @JvmStatic
    fun stripHtmlTags(html: String?): String =
        HtmlCompat.fromHtml(html.orEmpty(), HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim()

    /**
     * The artist search: a query field over a paged grid of the matching people. A tap on a
     * person calls onCastClick; a long press passes the person to onCastName.
     */
    @Suppress("UNCHECKED_CAST")
    @Composable
    fun renderSearchResult(
        state: ArtistUiState,
        modifier: Modifier?,
        onSearch: (String) -> Unit,
        onCastClick: (CastDto) -> Unit,
        onCastName: (CastDto) -> Any?
    ) {
        // Only the Flow type is checked at runtime, since the PagingData element type is erased.
        // Reading items from this view is what makes Paging load further pages.
        val actors = (state.actors as Flow<PagingData<CastDto>>).collectAsLazyPagingItems()
        // A null modifier falls back to the empty Modifier; the caller's modifiers come first and
        // the fill, background and padding are appended after them.
        Column((modifier ?: Modifier).fillMaxSize().background(AppColors.background).padding(12.dp)) {
            // The field keeps no text of its own: it shows state.search, so typed text appears
            // only once the caller updates state.search through onSearch.
            OutlinedTextField(
                value = state.search,
                onValueChange = onSearch,
                modifier = Modifier.fillMaxWidth(),
                singleLine = true,
                placeholder = { Text(stringResource(R.string.search)) }
            )
            // Three fixed columns split the width after the 8.dp gaps, so each cell is a third of
            // what remains.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize().padding(top = 12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null slot is a page not yet loaded; it draws nothing and leaves the cell empty
                // until the data arrives.
                items(actors.itemCount) { index ->
                    actors[index]?.let { cast -> artistItem(cast, onCastClick, onCastName) }
                }
            }
        }
    }

    /**
     * One person's card: photo and name.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    fun artistItem(cast: CastDto, onClick: (CastDto) -> Unit, onAction: (CastDto) -> Any?) {
        // combinedClickable is experimental foundation API, hence the OptIn above; whatever
        // onAction returns is discarded.
        Column(Modifier.combinedClickable(onClick = { onClick(cast) }, onLongClick = { onAction(cast) })) {
            // Crop fills a 2:3 box, e.g. a 100dp-wide cell gets a 150dp-tall photo, and clip
            // rounds its corners.
            AsyncImage(
                model = cast.profile,
                contentDescription = cast.name,
                modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)),
                contentScale = ContentScale.Crop
            )
            // Long names are cut to one centred line ending in an ellipsis.
            Text(
                cast.name,
                modifier = Modifier.fillMaxWidth(),
                color = AppColors.text,
                style = AppTypography.bodySmall,
                textAlign = TextAlign.Center,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}
