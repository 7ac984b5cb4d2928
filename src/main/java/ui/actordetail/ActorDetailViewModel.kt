/*
 * Loads one actor's detail from the navigation route held in the SavedStateHandle and exposes it
 * as a nullable StateFlow. A paged movie flow is built and cached in viewModelScope when the
 * object is constructed. The init coroutine then fetches the detail on Dispatchers.IO, maps it,
 * attaches that flow and publishes the result. uiState stays null until then, and it stays null if
 * the fetch or the mapping throws.
 */
package ui.actordetail

import android.util.Log
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.cachedIn
import app.mapper.ActorDetailMapper
import com.lanterex.core.ui.navcontroller.ActorDetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class ActorDetailViewModel(
    private val repository: MovieRepository,
    savedStateHandle: SavedStateHandle
) : ViewModel() {

    private val route = savedStateHandle.toRoute<ActorDetailRoute>()
    val actorId = route.id
    /**
     * The route's type becomes secondaryName and its slug becomes primaryName.
     */
    val secondaryName = route.type
    val primaryName = route.slug
    /**
     * This is declared before init, so it is already set when the init block copies it into the
     * state; cachedIn shares one paging stream among collectors.
     */
    private val movies =
        repository.getPaginatedActorMovie(actorId, primaryName, secondaryName)
        .cachedIn(viewModelScope)

    private val _uiState = MutableStateFlow<PersonDetailUiState?>(null)
    val uiState: StateFlow<PersonDetailUiState?> = _uiState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            try {
                // An id takes precedence; without one, the lookup uses the names and sends null
                // names as empty strings.
                val dto = if (actorId != null) {
                    repository.fetchActorDetail(actorId)
                } else {
                    repository.fetchActorDetail(
                        primaryName ?: "",
                        secondaryName ?: ""
                    )
                }

                val uiState = ActorDetailMapper
                    .toUiState(dto)
                    .copy(movies = movies)

                _uiState.value = uiState
                Log.i("ACETEST_uiState.value ", "fetchActorDetail: ${_uiState.value} ")


            } catch (e: Exception) {
                Log.i("ACETEST", "fetchActorDetail: e $e")
            }
        }
    }


}
