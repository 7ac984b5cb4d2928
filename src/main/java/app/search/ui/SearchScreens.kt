/*
 * Draws the search tab from a SearchState: a query text field on top, an optional empty-result
 * message, and a three-column grid of the paged titles. SearchScreen is a static entry point that
 * takes the composer explicitly and runs SearchContent through invokeComposable. The field is
 * controlled: it shows state.query, so typed text appears only after onValueChange leads to a new
 * state.
 */
package app.search.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.MovieGridItem
import app.model.Movie
import app.search.SearchState
import app.theme.AppColors
import app.ui.util2.invokeComposable
import com.lanterex.R

object SearchScreens {

    /**
     * The search tab: a query field ([onValueChange] on each edit, [onQuery] with the text when the
     * keyboard's search key is pressed) over the titles found; a tap calls [onItemClick] with the
     * title. Called with the composer by the route content.
     */
    @JvmStatic
    fun SearchScreen(
        state: SearchState,
        modifier: Modifier?,
        onQuery: (String) -> Unit,
        onValueChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit,
        composer: Composer,
        changed: Int
    ) {
        // A null modifier falls back to the empty Modifier.
        composer.invokeComposable { SearchContent(state, modifier ?: Modifier, onQuery, onValueChange, onItemClick) }
    }

    @Composable
    private fun SearchContent(
        state: SearchState,
        modifier: Modifier,
        onQuery: (String) -> Unit,
        onValueChange: (String) -> Unit,
        onItemClick: (Movie) -> Unit
    ) {
        // Collected per composition; item reads in the grid trigger further page loads.
        val movies = state.movies.collectAsLazyPagingItems()
        Column(modifier.fillMaxSize().background(AppColors.background).padding(horizontal = 12.dp, vertical = 8.dp)) {
            // onSearch sends state.query exactly as typed, untrimmed and possibly blank.
            TextField(
                value = state.query,
                onValueChange = onValueChange,
                modifier = Modifier.fillMaxWidth(),
                placeholder = { Text(stringResource(R.string.search_hint)) },
                singleLine = true,
                keyboardOptions = KeyboardOptions(imeAction = ImeAction.Search),
                keyboardActions = KeyboardActions(onSearch = { onQuery(state.query) })
            )
            // The message shows only after a finished refresh with no items for a non-blank query.
            // It therefore stays hidden while loading, on a refresh error, and for blank text.
            if (state.query.isNotBlank() && movies.loadState.refresh is LoadState.NotLoading && movies.itemCount == 0) {
                Box(Modifier.fillMaxWidth().padding(24.dp)) {
                    Text(stringResource(R.string.no_result), color = AppColors.TextSecondary)
                }
            }
            // The grid's fillMaxSize takes the height left under the field and the message.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize().padding(top = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Slots that are not loaded are null and draw nothing; loaded ones pass their
                // title to onItemClick through MovieGridItem.
                items(movies.itemCount) { index ->
                    movies[index]?.let { movie -> MovieGridItem(movie, onItemClick) }
                }
            }
        }
    }
}
