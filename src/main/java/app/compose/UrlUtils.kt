package app.compose

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.viewModelScope
import app.feed.LazyColumnContent
import app.feed.MovieViewModel
import app.feed.toggleLike
import app.model.UserPlaylist
import app.state.AppState
import app.theme.AppColors
import app.ui.util2.invokeComposable
import kotlinx.coroutines.launch

/**
 * The home tab's layout, called from HomeRouteContent with the callbacks of the main screen's tab
 * graph (see app.ui2.MainScreen): the home column (app.feed.LazyColumnContent) over the home view
 * model's state. A banner, a title, a playlist and a blog post open their pages; a section's "more"
 * opens its list through the matching menu entry (the weekly schedule's, the series); a like is
 * sent for the signed-in user, and a signed-out one is asked to log in.
 */
object UrlUtils {

    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun HomeScreenLayout(
        modifier: Any?,
        appState: AppState,
        paramContent: (Any?) -> Unit,
        onPlaylist: (Any?) -> Unit,
        onMovies: () -> Unit,
        onAnimation: () -> Unit,
        onKorean: () -> Unit,
        onTurkish: () -> Unit,
        onAdvanceSearch: () -> Unit,
        onLikedPlaylists: () -> Unit,
        onNewPlaylists: () -> Unit,
        onSearch: (Any?) -> Unit,
        onMovie: (Any?) -> Unit,
        onBanner: (Any?) -> Unit,
        onBlog: (Any?) -> Unit,
        onDocumentary: () -> Unit,
        onRomance: () -> Unit,
        onBlogList: () -> Unit,
        onSeries: () -> Unit,
        onLogin: () -> Unit,
        composer: Composer,
        changed: Int
    ) {
        composer.invokeComposable {
            val viewModel: MovieViewModel = hiltViewModel()
            val state = viewModel.uiState.collectAsState().value
            val listState = rememberLazyListState()
            val scope = rememberCoroutineScope()
            val context = LocalContext.current
            val onLike: (UserPlaylist, Boolean) -> Unit = { playlist, liked ->
                viewModel.viewModelScope.launch {
                    viewModel.toggleLike(playlist.id, liked) { Toast.makeText(context, it, Toast.LENGTH_SHORT).show() }
                }
            }
            LazyColumn(
                Modifier.fillMaxSize().background(AppColors.background),
                state = listState,
                contentPadding = PaddingValues(vertical = 12.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                content = LazyColumnContent(
                    state, listState, scope, onBanner, onMovies, onMovie, onSeries,
                    onAnimation, onSeries, onSeries, onDocumentary, onKorean, onTurkish, onRomance,
                    onLikedPlaylists, onNewPlaylists, onPlaylist, onLike, onBlogList, onBlog
                )
            )
        }
    }
}
