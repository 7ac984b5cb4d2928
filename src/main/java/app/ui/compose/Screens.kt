package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.material3.Text
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.collectAsLazyPagingItems
import app.compose.MovieGridItem
import app.mbti.paging.MbtiPagingUiState
import app.model.Movie
import app.theme.AppColors
import app.theme.AppTypography
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.flow.Flow
import app.plans.PlansUiModel
import com.lanterex.data.api.user.PlanDto

/**
 * The subscription-plans route's screen (SubscriptionRoute): UiUtils.PlansScreen.
 */
@Composable
fun DetailsScreen(state: PlansUiModel, modifier: Modifier?, onSubItemClick: (PlanDto) -> Unit) {
    UiUtils.PlansScreen(state, modifier ?: Modifier, onSubItemClick)
}

/**
 * The movie grid of an MBTI type (PagingMbtiRoute): the type's code over a paged grid of its
 * titles; a tap calls onRequestOpenMovieClick with the title. onRequestMovieTypeChange picks the
 * kind of titles (movies, series ...).
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MovieTypeScreen(
    state: MbtiPagingUiState,
    modifier: Modifier?,
    onRequestOpenMovieClick: (Movie) -> Unit,
    onRequestMovieTypeChange: (MovieTypeRequest) -> Unit
) {
    val movies = (state.movies as Flow<PagingData<Movie>>).collectAsLazyPagingItems()
    Column((modifier ?: Modifier).fillMaxSize().background(AppColors.background).padding(horizontal = 12.dp, vertical = 8.dp)) {
        Text(state.code, color = AppColors.text, style = AppTypography.titleLarge)
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize().padding(top = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            items(movies.itemCount) { index ->
                movies[index]?.let { movie -> MovieGridItem(movie, onRequestOpenMovieClick) }
            }
        }
    }
}
