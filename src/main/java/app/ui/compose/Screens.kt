package app.ui.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.model.ContentItem
import app.movies.MovieGridUiModel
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
 * The movie grid of a type (PagingMbtiRoute): UiUtils.MovieGridScreen.
 */
@Composable
fun MovieTypeScreen(
    state: MovieGridUiModel,
    modifier: Modifier?,
    onRequestOpenMovieClick: (ContentItem) -> Unit,
    onRequestMovieTypeChange: (String) -> Unit
) {
    UiUtils.MovieGridScreen(state, modifier ?: Modifier, onRequestOpenMovieClick, onRequestMovieTypeChange)
}
