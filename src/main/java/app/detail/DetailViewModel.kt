package app.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ads.AdsRepository
import app.model.MovieDetail
import app.model.User
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.DetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class DetailViewModel(
    val movieRepository: MovieRepository,
    userRepository: UserRepository,
    val adsRepository: AdsRepository,
    savedStateHandle: SavedStateHandle,
) : ViewModel() {
    val movieId =
        savedStateHandle.toRoute<DetailRoute>().id
    val slug =
        savedStateHandle.toRoute<DetailRoute>().slug
    /**
     * Overall loading state, separate from the detail itself.
     */
    val uiStateFlow = MutableStateFlow<BaseUiState<Unit>>(BaseUiState.Loading)
    val uiState = uiStateFlow
    /**
     * Holds the loaded detail; it stays null until a fetch succeeds.
     */
    val uiStateMutable = MutableStateFlow<MovieDetail?>(null)
    val uiStateReadOnly: StateFlow<MovieDetail?> = uiStateMutable.asStateFlow()
    val userFlow: Flow<User?>
    val userState: Flow<String?>


    val combinedState: Flow<Pair<User?, MovieDetail?>>

    init {
        userFlow = userRepository.observeUser()
        // Emits the stored token; null means no token is saved.
        userState = userRepository.dataStore.data.map { it.token }

        // Combine the user and movie detail states
        combinedState = userFlow.flatMapLatest { user ->
            uiStateReadOnly.map { movieDetail -> user to movieDetail }
        }
        // id takes priority over slug. With neither, no detail is requested and the detail state
        // stays null.
        if (movieId != null) {
            viewModelScope.launch(Dispatchers.IO) {
                movieDetailById(movieId)
            }
        } else if (slug != null) {
            viewModelScope.launch(Dispatchers.IO) {
                movieDetailBySlug(slug)
            }
        }
        // Ads load on the main dispatcher, independently of the detail request.
        viewModelScope.launch {
            loadAds()
        }
    }


    /**
     * These entry points all launch on Dispatchers.IO, so onResult is invoked from that dispatcher
     * rather than the main thread.
     */
    fun addToWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            addToWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }

    fun removeFromWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            removeFromWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }

    fun submitComment(
        content: String,
        postId: Int,
        rate: Int,
        spoiler: Boolean,
        onResult: (String) -> Unit,
    ) {
        viewModelScope.launch(Dispatchers.IO) {
            postComment(
                postId = postId, onResult = onResult,
                comment = content,
                rate = rate,
                spoiler = spoiler
            )
        }
    }

    /**
     * action is passed through as is: "add" marks the content saved, and any other value marks it
     * unsaved.
     */
    fun toggleWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            toggleWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }
}
