/*
 * Supplies the composable body of a navigation destination, with a private kind fixed by whichever
 * public constructor is used. Kind 0 shows an artist search built from ArtistSearchViewModel's
 * state. Kind 1 shows a profile card from ActorDetailViewModel's state, or a centered progress
 * indicator while that state is null. Both branches get their view models through Hilt and collect
 * uiState as Compose state, so each update recomposes. They hand the shared scope, navigator and
 * onDismiss to remembered RouteActionHandler and CallbackAdapter objects.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.util2.invokeComposable
import androidx.navigation.NavHostController
import app.artist.ui.ArtistSearchViewModel
import app.compose.AppUiUtils
import ui.actordetail.ActorDetailViewModel
import app.panel.profileCard
import app.movie.ui.CallbackAdapter
import app.theme.IndicatorColor
import app.theme.ScreenBackground
import kotlinx.coroutines.CoroutineScope

class SearchRouteContent private constructor(
    private val kind: Int,
    private val onDismiss: (Any?) -> Unit,
    private val scope: CoroutineScope,
    private val navigator: NavHostController,
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * The two public constructors differ only in parameter order: (onDismiss, scope, navigator)
     * selects kind 1, and (scope, navigator, onDismiss) selects kind 0.
     */
    constructor(
        onDismiss: (Any?) -> Unit,
        scope: CoroutineScope,
        navigator: NavHostController,
    ) : this(1, onDismiss, scope, navigator)

    constructor(
        scope: CoroutineScope,
        navigator: NavHostController,
        onDismiss: (Any?) -> Unit,
    ) : this(0, onDismiss, scope, navigator)

    /**
     * Adapts the navigation content signature to Content through invokeComposable, which receives
     * the composer; changed is not used here.
     */
    override fun invoke(contentScope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, changed: Int) =
        composer.invokeComposable { Content(contentScope, entry) }

    @Composable
    fun Content(
        contentScope: AnimatedContentScope,
        entry: NavBackStackEntry,
    ) {
        if (kind == 0) {
            val viewModel: ArtistSearchViewModel = hiltViewModel()

            val value by viewModel.uiState.collectAsState()
            val onSearch: (String) -> Unit = { query -> viewModel.updateSearch(query) }
            // remember keyed on scope and navigator keeps the same handler across recompositions
            // and builds a new one only when either key changes.
            val handler = remember(scope, navigator) { RouteActionHandler(scope, navigator, 7) }
            val onDismissCb = remember(onDismiss) { CallbackAdapter(onDismiss, 5) }

            AppUiUtils.renderSearchResult(
                value,
                null,
                onSearch,
                handler,
                onDismissCb,
            )
        } else {
            val viewModel: ActorDetailViewModel = hiltViewModel()

            val value by viewModel.uiState.collectAsState()
            if (value != null) {
                // value is a delegated property, so the null check above does not smart-cast it,
                // hence the !!.
                val state = value!!
                val onDismissCb = remember(onDismiss) { CallbackAdapter(onDismiss, 11) }
                val handler = remember(scope, navigator) { RouteActionHandler(scope, navigator, 28) }
                profileCard(
                    state,
                    null,
                    onDismissCb,
                    handler,
                )
            } else {
                // Progress indicator until the detail state is available
                Box(
                    modifier = Modifier.fillMaxSize().background(ScreenBackground),
                    contentAlignment = Alignment.Center,
                ) {
                    CircularProgressIndicator(
                        color = IndicatorColor,
                    )
                }
            }
        }
    }
}
