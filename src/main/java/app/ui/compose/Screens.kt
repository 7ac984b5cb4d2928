package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.runtime.remember
import androidx.paging.PagingData
import androidx.paging.map
import app.mbti.paging.MbtiPagingUiState
import app.model.ContentItem
import app.model.Movie
import app.movies.MovieGridUiModel
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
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
 * The titles of an MBTI type (PagingMbtiRoute): UiUtils.MovieGridScreen with the type's code over its
 * paged titles and the films/series switch; a tap opens the title.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun MovieTypeScreen(
    state: MbtiPagingUiState,
    modifier: Modifier?,
    onRequestOpenMovieClick: (Movie) -> Unit,
    onRequestMovieTypeChange: (MovieTypeRequest) -> Unit
) {
    val shown = remember(state.movies) { HashMap<Int, Movie>() }
    val items = remember(state.movies) {
        (state.movies as Flow<PagingData<Movie>>).map { page -> page.map { shown[it.id] = it; ContentItem(it.poster, it.title, "", "", it.id) } }
    }
    UiUtils.MovieGridScreen(MovieGridUiModel(state.code, items), modifier ?: Modifier, { onRequestOpenMovieClick(shown.getValue(it.id)) }, onRequestMovieTypeChange)
}
