/*
 * Holds the state of a movie detail screen, keyed by the id or slug from the navigation route. The
 * init block starts one detail load, by id if present and otherwise by slug, plus an ad load. The
 * loaded detail lives in uiStateMutable, which the watchlist code also updates. Comments page
 * through the repository using that detail's id and the current user. Public actions launch on the
 * IO dispatcher and hand off to action objects or toggleWatchlistSuspend, which report back
 * through onResult.
 */
package app.detail

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.toRoute
import app.ads.AdsRepository
import androidx.paging.PagingData
import androidx.paging.cachedIn
import app.model.CommentModel
import app.model.MovieDetail
import app.model.UserModel
import app.user.UserRepository
import com.lanterex.core.ui.navcontroller.DetailRoute
import com.lanterex.data.repository.movie.MovieRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapNotNull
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
    /**
     * Each of these two reads decodes DetailRoute from the saved-state arguments again; init
     * treats either value as possibly absent.
     */
    val movieId =
        savedStateHandle.toRoute<DetailRoute>().id
    val slug =
        savedStateHandle.toRoute<DetailRoute>().slug
    /**
     * The video-ad state, separate from the detail itself.
     */
    val uiStateFlow = MutableStateFlow<DownloadState>(DownloadState.Loading)
    /**
     * uiState is the same mutable flow, not a read-only view; downloadState is the read-only one.
     */
    val uiState = uiStateFlow
    val downloadState: StateFlow<DownloadState> = uiStateFlow.asStateFlow()
    /**
     * Null until a detail load stores a result; while it is null, the copy calls in
     * toggleWatchlistSuspend leave it null.
     */
    val uiStateMutable = MutableStateFlow<MovieDetail?>(null)
    val uiStateReadOnly: StateFlow<MovieDetail?> = uiStateMutable.asStateFlow()
    val movie: StateFlow<MovieDetail?> = uiStateReadOnly
    val userFlow: Flow<UserModel?>
    val userState: Flow<Boolean?>


    val combinedState: Flow<Pair<UserModel?, MovieDetail?>>

    /** The movie's comments, page by page, as the signed-in user sees them. */
    val comments: Flow<PagingData<CommentModel>>

    /**
     * userFlow must be assigned first, since combinedState and comments are built on it. In
     * comments, distinctUntilChanged stops a detail update with the same id from restarting
     * paging, such as the isSaveLoading copy from toggleWatchlistSuspend; a new user still
     * restarts it.
     */
    init {
        userFlow = userRepository.observeUser()
        // Whether subscriptions are sold (subscription-config, stored by syncSubscription); null
        // until it has been synced.
        userState = userRepository.dataStore.data.map { it[UserRepository.subscriptionEnabledKey]?.toBoolean() }

        // Combine the user and movie detail states
        combinedState = userFlow.flatMapLatest { user ->
            uiStateReadOnly.map { movieDetail -> user to movieDetail }
        }
        // Comments load once the movie (and so its id, also for a slug route) is known.
        comments = uiStateReadOnly.mapNotNull { it?.id }.distinctUntilChanged()
            .combine(userFlow) { id, user -> id to user }
            .flatMapLatest { (id, user) -> movieRepository.getPaginatedComments(id, user?.id) }
            .cachedIn(viewModelScope)
        // The id wins when both are present; if neither is, no load starts, the detail stays null
        // and comments never emit.
        if (movieId != null) {
            viewModelScope.launch(Dispatchers.IO) {
                movieDetailById(movieId)
            }
        } else if (slug != null) {
            viewModelScope.launch(Dispatchers.IO) {
                movieDetailBySlug(slug)
            }
        }
        // Runs on viewModelScope's main dispatcher, alongside the detail load rather than after
        // it.
        viewModelScope.launch {
            loadAds()
        }
    }


    /**
     * The direction comes from action, not the method name: addToWatchlist, removeFromWatchlist
     * and toggleWatchlist make the same call, and only "add" counts as adding.
     */
    fun addToWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            toggleWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }

    fun removeFromWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            toggleWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }

    /**
     * Always posts a top-level comment, since parent keeps its null default here.
     */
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
     * Builds an action bound to this view model and invokes it at once; the slug, ads and comment
     * calls below follow the same pattern.
     */
    suspend fun movieDetailById(id: Int) = MovieDetailByIdAction(this, id)()

    suspend fun movieDetailBySlug(slug: String) = MovieDetailBySlugAction(this, slug)()

    suspend fun loadAds() = LoadAdsAction(this)()

    suspend fun postComment(postId: Int, onResult: (String) -> Unit, comment: String, rate: Int, spoiler: Boolean, parent: Int? = null) =
        PostCommentAction(this, onResult, postId, comment, rate, spoiler, parent)()

    fun toggleWatchlist(contentId: Int, onResult: (String) -> Unit, action: String) {
        viewModelScope.launch(Dispatchers.IO) {
            toggleWatchlistSuspend(movieId = contentId, onResult = onResult, action = action)
        }
    }
}
