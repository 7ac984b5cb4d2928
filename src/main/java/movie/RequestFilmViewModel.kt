package movie

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import androidx.paging.Pager
import androidx.paging.PagingConfig
import app.navigation.TextActionHandler
import app.panel.FilmRequestItem
import app.user.UserPagingSource
import app.user.UserRepository
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.ui.panel.RequestFilmRoute
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import java.util.Calendar

@OptIn(ExperimentalCoroutinesApi::class)
class RequestFilmViewModel(
    savedStateHandle: SavedStateHandle,
    val userRepository: UserRepository,
    val movieRepository: MovieRepository,
) : ViewModel() {

    /**
     * flatMapLatest collects the latest user's request flow, cancelling the previous one when the
     * user changes.
     */
    val userRequests = userRepository.observeUser()
        .filterNotNull()
        .flatMapLatest { user -> Pager(PagingConfig(pageSize = 25)) { UserPagingSource(userRepository.api, user.id, 1) }.flow }

    private val typeState = MutableStateFlow<List<String>>(emptyList())
    /**
     * Read-only view of the release years offered by the request form; it stays empty until they
     * are set on the IO dispatcher.
     */
    val typeFlow: StateFlow<List<String>> = typeState

    init {
        viewModelScope.launch(Dispatchers.IO) {
            // The request form's release-year choices (its year picker): this year back to 1930.
            typeState.value = (Calendar.getInstance().get(Calendar.YEAR) downTo 1930).map { it.toString() }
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
        FilmRequestItem(value = savedStateHandle.toRoute<RequestFilmRoute>().value, type = "")
    )
    val filterFlow: StateFlow<FilmRequestItem> = filterState.asStateFlow()

    init {
        // The resulting flow is not collected here
        userRepository.observeUser()
            .filterNotNull()
            .mapLatest { user -> FilterStateUpdater(user, this@RequestFilmViewModel).update() }
            .launchIn(viewModelScope)
    }

    /**
     * Sends a film request (name, "movie" or "serie", year and an optional image); the server's
     * answer or the failure is shown by onSuccess / onError.
     */
    suspend fun createRequest(
        name: String,
        type: String,
        year: Int,
        uri: Uri?,
        onSuccess: TextActionHandler,
        onError: TextActionHandler
    ) = CreateRequestJob(this, name, type, year, uri, onSuccess, onError).run()
}
