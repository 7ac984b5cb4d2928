/*
 * Builds the content of a navigation destination and picks the screen by index: 0 shows profile
 * settings backed by a ProfileViewModel, and any other value shows the subtitle search view backed
 * by a PlaylistViewModel. The class is itself the route's function value. invoke receives the
 * animation scope, the back stack entry, the Composer and the change flags, and runs Content
 * through invokeComposable. Each branch gets its ViewModel with hiltViewModel and collects its
 * uiState. It then wraps ViewModel actions in remembered callback objects and passes them by
 * position to a drawing function.
 */
package app.navigation

import android.content.Context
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
import app.compose.drawProfileSettings
import app.content.PlaylistContent
import app.panel.ActionHandler
import app.panel.drawSubtitleSearch
import app.playlist.PlaylistViewModel
import app.profile.ProfileViewModel
import app.theme.BackgroundColor
import app.theme.IndicatorColor
import app.work.DispatchLambda
import app.model.Movie
import app.model.UserPlaylist
import kotlin.reflect.KFunction1

/**
 * index is fixed for each instance, so one builder always renders the same branch. context is held
 * for the callbacks that need it.
 */
class ComposableRouteBuilder(val context: Context, val index: Int): (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    override fun invoke(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) =
        composer.invokeComposable { Content(scope, backStackEntry) }

    @Composable
    fun Content(scope: AnimatedContentScope, backStackEntry: NavBackStackEntry) {
        when (index) {
            0 -> {
                val profileViewModel = hiltViewModel<ProfileViewModel>()
                val uiState by profileViewModel.uiState.collectAsState()

                // Each remember is keyed on the ViewModel, so the setters keep their identity
                // across recompositions and are rebuilt only for a new ViewModel instance. The
                // indices are not in order: lambda1 sets name (0), lambda2 to lambda6 use 8 to 12,
                // where 12 falls to the else branch and sets city, and lambda7 to lambda13 use 1
                // to 7.
                val lambda1 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 0) }
                val lambda2 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 8) }
                val lambda3 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 9) }
                val lambda4 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 10) }
                val lambda5 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 11) }
                val lambda6 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 12) }
                val lambda7 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 1) }
                val lambda8 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 2) }
                val lambda9 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 3) }
                val lambda10 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 4) }
                val lambda11 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 5) }
                val lambda12 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 6) }
                val lambda13 = remember(profileViewModel) { ViewModelFieldSetter(profileViewModel, 7) }
                // This remember is also keyed on context, because DispatchLambda holds it; a
                // different context yields a new callback.
                val lambda14 = remember(profileViewModel, context) { DispatchLambda(profileViewModel, context, 13) }

                // Arguments are positional, so the lambda order must stay aligned with the
                // parameters of drawProfileSettings; the second argument is passed as null.
                drawProfileSettings(uiState, null, lambda1, lambda2, lambda3, lambda4, lambda5, lambda6, lambda7, lambda8,
                        lambda9, lambda10, lambda11, lambda12, lambda13, lambda14)
            }

            else -> {
                val playListViewModel = hiltViewModel<PlaylistViewModel>()
                // Reading value from collectAsState subscribes this branch to the flow, so each
                // emission recomposes it; a null state means nothing has loaded yet.
                val state = playListViewModel.uiState.collectAsState().value
                when(state) {
                    null -> {
                        // Full-screen loading indicator until the playlist state is available
                        Box(
                            modifier = Modifier.fillMaxSize().background(BackgroundColor),
                            contentAlignment = Alignment.Center
                        ) {
                            CircularProgressIndicator(color = IndicatorColor)
                        }
                    }

                    else -> {
                        val searchValue = remember(playListViewModel) { playListViewModel::onEventChange }
                        val onAutoSearchClick = remember(playListViewModel) { playListViewModel::onSearchValueChange }
                        // The explicit KFunction1 types select which onMovieClick overload each
                        // reference binds to. Here Movie is taken, while the next line takes a
                        // UserPlaylist; removing the types makes the reference ambiguous.
                        val onSubtitleSettingsClick: KFunction1<Movie, Unit> = remember(playListViewModel) { playListViewModel::onMovieClick }
                        val onSubtitlesManagerClick: KFunction1<UserPlaylist, Unit> = remember(playListViewModel) { playListViewModel::onMovieClick }
                        val onExtractSubtitlesClick: KFunction1<Movie, Unit> = remember(playListViewModel) { playListViewModel::onMovieClick }
                        // Only the callbacks that hold context include it in their remember keys.
                        val onSeasonSettingsClick = remember(playListViewModel, context) { ActionHandler(playListViewModel, context, 0) }
                        val onSeasonsClick = remember(playListViewModel, context) { ActionHandler(playListViewModel, context, 1) }
                        val episodesClick = remember(playListViewModel) { PlaylistContent(2, playListViewModel) }

                        // Order matters here: onSubtitlesManagerClick, the UserPlaylist overload,
                        // goes before onAutoSearchClick.
                        drawSubtitleSearch(state, Modifier, searchValue, onSubtitlesManagerClick, onAutoSearchClick, onSubtitleSettingsClick,
                            onExtractSubtitlesClick, onSeasonSettingsClick, onSeasonsClick, episodesClick)
                    }
                }
            }
        }
    }
}
