/*
 * Pages the public playlists in the route's order, rebuilding the Pager each time the signed-in
 * user's id changes, and wraps them with that order in one ResultUiState. toggleLike reads the
 * current user, sends the like or unlike through the service, then invalidates the paging source
 * last built by the pager factory, so the list reloads with the new like state. That source field
 * is the state shared between the pager and toggleLike.
 */
package app.callbacks

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import app.model.UserPlaylist
import app.playlist.api.PlaylistService
import app.playlist.api.UserPlaylistPagingSource
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.PlayListPagingRoute
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The public playlists in the order of PlayListPagingRoute ("date" or "likes"); a like or unlike
 * by the signed-in user is sent and the list reloaded.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class ResultViewModel(
    private val service: PlaylistService,
    private val userRepository: UserRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    /**
     * Read once from the navigation route, so the order is fixed for this view model's life.
     */
    private val order = savedStateHandle.toRoute<PlayListPagingRoute>().type

    /**
     * Set by the pager factory each time it builds a source; invalidating it makes the Pager build
     * a fresh one here. It is null before the first load, when toggleLike reloads nothing.
     */
    private var source: PagingSource<Int, Any>? = null

    // Paged for the signed-in user (null signed out), whose like each list comes back with.
    @Suppress("UNCHECKED_CAST")
    private val playlists: Flow<PagingData<UserPlaylist>> = userRepository.observeUser().map { it?.id }.distinctUntilChanged().flatMapLatest { userId -> Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = false),
        pagingSourceFactory = {
            UserPlaylistPagingSource(service, userId, order).also { source = it }
        }
    ).flow }.cachedIn(viewModelScope) as Flow<PagingData<UserPlaylist>>

    /**
     * Built once and never replaced; only the paged flow inside it changes.
     */
    private val _uiState = MutableStateFlow(ResultUiState(order, playlists))
    val uiState: StateFlow<ResultUiState> = _uiState.asStateFlow()

    fun toggleLike(playlist: UserPlaylist, like: Boolean) {
        viewModelScope.launch {
            try {
                // When signed out, the launch ends here and no request is sent.
                val userId = userRepository.observeUser().first()?.id ?: return@launch
                service.toggleLike(userId, playlist.id, like)
                // Reached only after the request returns; a failed request skips the reload and is
                // only logged.
                source?.invalidate()
            } catch (e: Exception) {
                Log.i("ACETEST", "toggleLike: $e")
            }
        }
    }
}
