/*
 * A paged title grid. MovieListScreen collects uiState.movies into lazy paging items. It then
 * chooses one of three bodies from the refresh load state and the item count: a spinner, a
 * no-result message, or a three-column grid of MovieGridItem cells. A heading row above these
 * shows the query or a fallback title, with a button that calls onBack. MovieGridItem draws a
 * clickable poster over a one-line title and passes its Movie to the callback.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Movie
import app.movielist.MovieListUiState
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.AsyncImage
import com.lanterex.R

/**
 * A paged grid of titles under its heading. A tap on a title calls onNavigate with it; the
 * heading's button calls onBack, which opens the advanced search.
 */
@Composable
fun MovieListScreen(
    uiState: MovieListUiState,
    modifier: Modifier?,
    onNavigate: (Movie) -> Unit,
    onBack: () -> Unit
) {
    // Indexing these items drives Paging to fetch further pages as the grid scrolls.
    val movies = uiState.movies.collectAsLazyPagingItems()
    // A null modifier falls back to the empty Modifier; fill and background are appended after the
    // caller's modifiers.
    Column((modifier ?: Modifier).fillMaxSize().background(AppColors.background)) {
        // SpaceBetween pushes the heading to the start and the button to the end.
        Row(
            Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Only a null query falls back to titleResId's string; an empty query shows an empty
            // heading.
            Text(
                uiState.query ?: stringResource(uiState.titleResId),
                color = AppColors.text,
                style = AppTypography.titleMedium
            )
            // The button's label says advanced search, but the click goes to onBack.
            TextButton(onClick = onBack) {
                Text(stringResource(R.string.advance_search), color = AppColors.accent)
            }
        }
        // Refresh covers the first load and reloads; appending more pages never changes this
        // branch.
        val refresh = movies.loadState.refresh
        // Branches are tried in order. A refresh that is loading or done while items remain falls
        // through to the grid, and so does an Error refresh with zero items.
        when {
            // The spinner shows only when there is nothing yet to draw; a reload with items
            // already present keeps the grid visible.
            refresh is LoadState.Loading && movies.itemCount == 0 -> Box(Modifier.fillMaxSize()) {
                CircularProgressIndicator(Modifier.align(Alignment.Center), color = AppColors.accent)
            }
            // The empty message needs both a finished refresh and zero items.
            refresh is LoadState.NotLoading && movies.itemCount == 0 -> Box(Modifier.fillMaxSize()) {
                Text(
                    stringResource(R.string.no_result),
                    Modifier.align(Alignment.Center),
                    color = AppColors.TextSecondary
                )
            }
            else -> LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier.fillMaxSize(),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // A null slot is a page not yet loaded and draws nothing.
                items(movies.itemCount) { index ->
                    movies[index]?.let { movie -> MovieGridItem(movie, onNavigate) }
                }
            }
        }
    }
}

@Composable
internal fun MovieGridItem(movie: Movie, onClick: (Movie) -> Unit) {
    // clickable comes before padding, so the 4dp margin is inside the tap area.
    Column(Modifier.clickable { onClick(movie) }.padding(4.dp)) {
        // Crop fills a 2:3 box, e.g. a 90dp-wide cell gives a 135dp-tall poster, with rounded
        // corners.
        AsyncImage(
            model = movie.poster,
            contentDescription = movie.title,
            modifier = Modifier.fillMaxWidth().aspectRatio(2f / 3f).clip(RoundedCornerShape(12.dp)),
            contentScale = ContentScale.Crop
        )
        // The title has no width modifier, so it spans at most the column's width and is cut to
        // one line with an ellipsis.
        Text(
            movie.title,
            color = AppColors.text,
            style = AppTypography.bodySmall,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}
