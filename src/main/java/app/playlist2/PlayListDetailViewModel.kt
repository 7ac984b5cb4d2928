/*
 * Loads one playlist's detail and exposes it as state. The playlist id comes from the navigation
 * route in the saved state handle. It drives both the paged movie flow, cached in the view model
 * scope, and a one-off detail fetch launched at construction. The fetch fills detailState, which
 * uiState mirrors. If the fetch fails, the state stays null.
 */
package app.playlist2

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import com.lanterex.data.repository.playlist.PlaylistRepository
import com.lanterex.core.ui.navcontroller.PlayListDetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PlayListDetailViewModel(
    val `playlistRepository`: PlaylistRepository,
    val `movieRepository`: MovieRepository,
    `savedStateHandle`: SavedStateHandle
) : ViewModel() {

    val `detailState` = MutableStateFlow<PlayListDetailUiState?>(null)

    /**
     * Declaration order matters here: playlistId is set before movies and the init block read it.
     */
    val `playlistId`: Int = savedStateHandle.toRoute<PlayListDetailRoute>().id

    val `movies` =
        movieRepository.getPlaylistMoviesPager(playlistId).cachedIn(
            viewModelScope,
        )

    val `uiState` =
        detailState.stateIn(
            viewModelScope,
            SharingStarted.Eagerly,
            null,
        )

    init {
        viewModelScope.launch {
            try {
                val `detail` =
                    playlistRepository.getPlaylistDetail(
                        playlistId,
                    )
                val `author` = detail.author
                // Author name and avatar come from the nested author object. The already cached
                // movies flow is passed along instead of creating a new pager.
                detailState.value =
                    PlayListDetailUiState(
                        `name` = author.name,
                        `title` = detail.title,
                        `description` = detail.description,
                        `avatar` = author.avatar,
                        `itemCount` = detail.itemCount,
                        `movies` = movies,
                    )
            } catch (e: Exception) {
                Log.i("ACETEST", "loadPlaylistDetail: ")
                e.printStackTrace()
            }
        }
    }
}
