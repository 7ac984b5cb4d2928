package app.ui.requests

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Movie
import app.playlist2.PlayListDetailUiState
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.Flow

// The playlist-detail screen (PlayListDetailRoute), written as a plain composable from the
// decompiled MovieRequestCard of RequestScreensKt.kt (which stays out of the build).

/**
 * Card of a playlist: a header with avatar, name, title, description and an "N فیلم" badge, then
 * a divider and a grid of the playlist's movies (3 columns in portrait, 5 otherwise).
 */
@Composable
fun PlaylistScreen(request: PlayListDetailUiState, modifier: Modifier?, onRequestOpenMovieClick: (Movie) -> Unit) {
    Column(
        Modifier.fillMaxSize().background(AppColors.Background, RectangleShape).padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Column(
            Modifier.fillMaxWidth().background(AppColors.Surface, RoundedCornerShape(12.dp)).padding(12.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AsyncImage(
                model = request.avatar,
                contentDescription = "",
                modifier = Modifier.size(80.dp).shadow(16.dp, CircleShape).clip(CircleShape).border(2.dp, AppColors.Accent, CircleShape),
                contentScale = ContentScale.Crop
            )
            Text(request.name, color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
            Text(request.title, color = AppColors.Accent, style = AppTypography.bodyMedium)
            Text(request.description, color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
            Text(
                "${request.itemCount} \u0641\u06cc\u0644\u0645  ",
                Modifier.background(AppColors.Accent, RoundedCornerShape(24.dp)).padding(horizontal = 8.dp, vertical = 4.dp),
                color = AppColors.TextPrimary,
                style = AppTypography.bodyMedium
            )
        }
        UiUtils.HorizontalLine(color = AppColors.Accent.copy(alpha = 0.35f))
        val columnCount = if (LocalConfiguration.current.orientation == 1) 3 else 5
        @Suppress("UNCHECKED_CAST")
        val movies = (request.movies as Flow<PagingData<Movie>>).collectAsLazyPagingItems()
        LazyVerticalGrid(
            columns = GridCells.Fixed(columnCount),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(count = movies.itemCount) { index ->
                movies[index]?.let { MoviePosterItem(it, onRequestOpenMovieClick) }
            }
        }
    }
}
