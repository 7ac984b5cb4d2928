package movie

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.panel.FilmRequestItem
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.ui.panel.RequestFilmRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flattenConcat
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class RequestFilmViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val movieRepository: MovieRepository,
) : ViewModel() {

    /**
     * flattenConcat collects each user's request flow in turn, starting the next only after the
     * previous one completes.
     */
    val userRequests = userRepository.getPlans()
        .filterNotNull()
        .mapLatest { user -> movieRepository.getRequests(user.id) }
        .flattenConcat()

    private val typeState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view; it stays empty until the request types load on the IO dispatcher.
     */
    val typeFlow: StateFlow<List<String>> = typeState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            typeState.value = movieRepository.getRequestTypes()
        }
    }

    /**
     * Set by CreateRequestJob while a request is being sent.
     */
    val requestState = MutableStateFlow(false)

    /**
     * The initial type comes from the navigation route argument; the second field starts empty.
     */
    val filterState = MutableStateFlow(
        FilmRequestItem(savedStateHandle.toRoute<RequestFilmRoute>().value, "")
    )
    val filterFlow: StateFlow<FilmRequestItem> = filterState.asStateFlow()

    init {
        // The resulting flow is not collected here
        userRepository.getPlans()
            .filterNotNull()
            .mapLatest { user -> FilterStateUpdater(user, this@RequestFilmViewModel).update() }
    }
}
