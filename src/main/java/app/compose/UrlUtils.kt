package app.compose

import androidx.compose.runtime.Composer
import app.feed.HomeScreen
import app.state.AppState
import app.ui.util2.invokeComposable
import com.lanterex.data.repository.movie.MovieTypeRequest

/**
 * The home tab's layout, called from HomeRouteContent with the callbacks of the main screen's tab
 * graph (see app.ui2.MainScreen): a playlist, a movie, a banner and a blog post open their pages,
 * and a section's "more" opens its list through the matching menu entry.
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
        val lists = mapOf(
            MovieTypeRequest.MOVIES to onMovies, MovieTypeRequest.SERIES to onSeries,
            MovieTypeRequest.ANIMATION to onAnimation, MovieTypeRequest.KOREAN to onKorean,
            MovieTypeRequest.TURKISH to onTurkish, MovieTypeRequest.DOCUMENTARY to onDocumentary,
            MovieTypeRequest.ROMANCE to onRomance
        )
        composer.invokeComposable {
            HomeScreen(
                onOpenMovie = onMovie,
                onOpenBanner = onBanner,
                onOpenBlog = onBlog,
                onOpenPlaylist = onPlaylist,
                onOpenList = { type -> lists[type]?.invoke() }
            )
        }
    }
}
