/*
 * Pages the watchlist of whichever user the user repository currently emits, and removes titles
 * from it. Each bump of the reload counter re-subscribes to the user and then to that user's paged
 * favourites. The result is cached in the view model scope, so every collector shares one paging
 * stream. remove deletes titles one at a time and bumps the counter when it finishes, even if some
 * deletions failed.
 */
package app.panel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.Movie
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.launch

/**
 * The signed-in user's watchlist, paged; removing titles reloads it.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class FavoritesViewModel(
    private val userRepository: UserRepository,
    private val movieRepository: MovieRepository
) : ViewModel() {

    /**
     * Only changes to this number matter: incrementing it always emits a new value, which restarts
     * the favourites chain.
     */
    private val reload = MutableStateFlow(0)

    val favorites: Flow<PagingData<Movie>> = reload
        .flatMapLatest { userRepository.observeUser().filterNotNull() }
        .flatMapLatest { user -> movieRepository.getPaginatedFavoriteMovie(user.id) }
        .cachedIn(viewModelScope)

    fun remove(movies: List<Movie>) {
        viewModelScope.launch {
            try {
                // With no signed-in user, the job ends here, but the finally block still triggers
                // a reload.
                val user = userRepository.observeUser().first() ?: return@launch
                movies.forEach {
                    // Each title has its own try, so one failed removal is logged and the
                    // remaining titles are still removed.
                    try {
                        movieRepository.removeFromWatchlist(user.id, it.id)
                    } catch (e: Exception) {
                        Log.w("ACETEST", "removeFromWatchlist ${it.id}: $e")
                    }
                }
            } catch (e: Exception) {
                Log.i("ACETEST", "removeFromWatchlist: $e")
            } finally {
                reload.value++
            }
        }
    }
}
