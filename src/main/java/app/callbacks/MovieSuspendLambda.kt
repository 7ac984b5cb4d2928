package app.callbacks

import F3.b0_2
import I.w_2
import M3.E0_2
import M3.W_2
import M3.Y_2
import M3.c0_2
import M3.w0_2
import X6.L_2
import X6.q_2
import android.os.Build
import android.util.Log
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.PagingState
import androidx.paging.cachedIn
import app.blog.BlogCategory
import app.blog.BlogListViewModel
import app.blog.BlogPagingFlow
import app.cast.CastSearchViewModel
import app.comments.MovieCommentsViewModel
import app.discover.DiscoverViewModel
import app.favorites.FavoritesViewModel
import app.filters.SortOption
import app.lists.UserListPagingSource
import app.profile.UserMoviesViewModel
import app.replies.CommentRepliesViewModel
import app.search.MovieSearchViewModel
import app.search.TransformedFlow
import app.user.User
import app.usermovies.UserMoviesPagingSource
import com.lanterex.data.repository.movie.MovieRepository
import f8.D_2
import io.ktor.client.HttpClient
import io.ktor.client.call.HttpClientCall
import io.ktor.client.statement.HttpResponse
import io.ktor.util.pipeline.PipelineContext
import io.ktor.utils.io.ByteReadChannel
import kotlin.reflect.KClass
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

/**
 * Suspending body shared by several flow, paging and HTTP pipeline steps.
 * Each [caseIndex] selects one step; the code for that step runs in its own function.
 */
class MovieSuspendLambda(
    private val caseIndex: Int,
    private val receiver: Any?,
) : suspend (Any?, Any?) -> Any? {

    /**
     * The step runs entirely on caseIndex, and any value outside 0 to 19, including negatives,
     * falls through to searchMoviesOrEmpty. Both arguments pass through untouched and each step
     * casts them, along with receiver, on entry. If a caseIndex is paired with the wrong receiver
     * or arguments, the first cast throws ClassCastException before any work is done.
     */
    override suspend fun invoke(first: Any?, second: Any?): Any? = when (caseIndex) {
        0 -> loadUserFlow(first, second)
        1 -> searchMovies(first, second)
        2 -> loadBlogs(first, second)
        3 -> loadComments(first, second)
        4 -> saveComments(first, second)
        5 -> refreshPager(first, second)
        6 -> refreshKey(first, second)
        7 -> retryPager(first, second)
        8 -> readResponse(first, second)
        9 -> transformRequest(first, second)
        10 -> saveResponseBody(first, second)
        11 -> transformResponse(first, second)
        12 -> transformResponseBody(first, second)
        13 -> searchCast(first, second)
        14 -> loadCastComments(first, second)
        15 -> mapFlow(first, second)
        16 -> playlistFlow(first, second)
        17 -> playlistCombine(first, second)
        18 -> loadWatchlistBadge(first, second)
        19 -> loadFavoriteMovies(first, second)
        else -> searchMoviesOrEmpty(first, second)
    }

    /**
     * Called once per upstream value; second is the user (possibly null) and first is the
     * collector that receives the paged stream.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun loadUserFlow(first: Any?, second: Any?): Any {
        val viewModel = receiver as UserListViewModel
        val collector = first as FlowCollector<Any?>
        val user = second as User?
        val repository = viewModel.repository
        // A null user is not short-circuited: userId simply becomes null and is handed to
        // UserListPagingSource as is.
        val userId = user?.id
        // The view model's query is read once here, so later query changes only take effect when
        // this step runs again.
        val query = viewModel.query
        // The factory lambda runs again on every invalidation, each time building a new
        // UserListPagingSource from the same captured repository, userId and query.
        val pagingFlow = Pager(PagingConfig(pageSize = 25, enablePlaceholders = true)) {
            UserListPagingSource(repository, userId, query)
        }.flow
        // cachedIn keeps loaded pages in viewModelScope so later collectors reuse them; emitAll
        // suspends until that flow ends or the caller is cancelled, and only then does the step
        // return.
        collector.emitAll(pagingFlow.cachedIn(viewModel.viewModelScope))
        return Unit
    }

    /**
     * A blank query, such as "" or "   ", emits one empty PagingData without touching the
     * repository; any other query goes to searchMoviesPager with the literal 5 as its second
     * argument.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun searchMovies(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val query = second as String
        val pages: Flow<Any?> = if (query.isBlank()) {
            flowOf(PagingData.empty<Any>())
        } else {
            (receiver as MovieSearchViewModel).repository.searchMoviesPager(query, 5)
        }
        collector.emitAll(pages)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadBlogs(first: Any?, second: Any?): Any {
        // The receiver must be a BlogListViewModel, and second must be a Pair whose first is the
        // String query and whose second is the BlogCategory.
        val repository: MovieRepository = (receiver as BlogListViewModel).repository
        val collector = first as FlowCollector<Any?>
        val pair = second as Pair<*, *>
        val query = pair.first as String
        val category = pair.second as BlogCategory
        // A blank query lists the category, anything else searches
        val blogs = if (query.isBlank()) {
            // The integer first argument of BlogPagingFlow differs by branch: 0 wraps the category
            // listing and 1 wraps the search pager.
            BlogPagingFlow(0, repository.getBlogs(category))
        } else {
            BlogPagingFlow(1, repository.searchBlogPager(query))
        }
        collector.emitAll(blogs)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadComments(first: Any?, second: Any?): Any {
        // The movie id comes from the view model, while the possibly null user id comes from the
        // upstream value.
        val viewModel = receiver as MovieCommentsViewModel
        val collector = first as FlowCollector<Any?>
        val user = second as User?
        val repository = viewModel.repository
        val userId = user?.id
        val comments = repository.getPaginatedComments(userId, viewModel.movieId)
        collector.emitAll(comments)
        return Unit
    }

    /**
     * The receiver is a twelve-argument transform. The values array must hold at least twelve
     * entries, or indexing throws. Entry 3 is cast to Map and every other entry to List, each
     * allowed to be null. Each incoming array produces exactly one emission of the transform's
     * result.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun saveComments(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val values = second as Array<*>
        val transform = receiver as suspend (
            List<*>?, List<*>?, List<*>?, Map<*, *>?, List<*>?, List<*>?,
            List<*>?, List<*>?, List<*>?, List<*>?, List<*>?, List<*>?,
        ) -> Any?
        val value0 = values[0]
        val value1 = values[1]
        val value2 = values[2]
        val value3 = values[3]
        val value4 = values[4]
        val value5 = values[5]
        val value6 = values[6]
        val value7 = values[7]
        val value8 = values[8]
        val value9 = values[9]
        val value10 = values[10]
        val value11 = values[11]
        val combined = transform(
            value0 as List<*>?,
            value1 as List<*>?,
            value2 as List<*>?,
            value3 as Map<*, *>?,
            value4 as List<*>?,
            value5 as List<*>?,
            value6 as List<*>?,
            value7 as List<*>?,
            value8 as List<*>?,
            value9 as List<*>?,
            value10 as List<*>?,
            value11 as List<*>?,
        )
        collector.emit(combined)
        return Unit
    }

    /**
     * Each PagingData is wrapped together with the receiver into M3.N_2 and emitted once, so the
     * output count matches the input count.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshPager(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val data = second as PagingData<*>
        collector.emit(M3.N_2(receiver as o2.a_2, data))
        return Unit
    }

    /**
     * The first argument is the previous W_2 or null, and a new W_2 is built and returned. With a
     * null first argument there is no state to read, so refreshKey stays null and the new snapshot
     * starts with no state.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun refreshKey(first: Any?, second: Any?): Any? {
        val fetcher = receiver as c0_2
        val previousGeneration = first as W_2?
        val pagingSource = c0_2.a(fetcher, previousGeneration?.a?.b) as PagingSource<Any, Any>
        var state: PagingState<Any, Any>? = if (previousGeneration == null) {
            null
        } else {
            previousGeneration.a.e() as PagingState<Any, Any>?
        }
        // Fall back to the previous generation's state when the snapshot has no pages or no anchor
        if (state?.pages.isNullOrEmpty() && previousGeneration != null) {
            val previousState = previousGeneration.b as PagingState<Any, Any>?
            if (previousState != null && previousState.pages.isNotEmpty()) {
                state = previousState
            }
        }
        // This check runs after the page check, so a state that has pages but no anchorPosition is
        // still replaced whenever previousGeneration.b carries an anchor.
        if (state?.anchorPosition == null) {
            val previousState = previousGeneration?.b as PagingState<Any, Any>?
            if (previousState?.anchorPosition != null) {
                state = previousState
            }
        }
        // getRefreshKey is asked only when some state was found. The debug line is written only
        // when the "Paging" tag is loggable at DEBUG level.
        val refreshKey = if (state == null) {
            null
        } else {
            val key = pagingSource.getRefreshKey(state)
            if (Build.ID != null && Log.isLoggable("Paging", Log.DEBUG)) {
                Log.d("Paging", "Refresh key $key returned from PagingSource $pagingSource", null)
            }
            key
        }
        // These two k(null) calls on the previous value come only after its state has been read
        // and the refresh key computed.
        if (previousGeneration != null) {
            previousGeneration.a.i.k(null)
        }
        if (previousGeneration != null) {
            previousGeneration.c.k(null)
        }
        // The new snapshot combines the computed key, the fresh paging source, the fetcher's b and
        // d.r fields, the chosen state, and a reference back to fetcher.refresh.
        val snapshot = w0_2(
            refreshKey,
            pagingSource,
            fetcher.b,
            fetcher.d.r as M3.j_2,
            state,
            fetcher::refresh,
        )
        return W_2(snapshot, state, D_2.d())
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun retryPager(first: Any?, second: Any?): Any {
        val fetcher = receiver as c0_2
        val collector = first as FlowCollector<Any?>
        val generation = second as W_2
        val pageEvents = TransformedFlow(generation.a.j, Y_2(2, null), 2)
        val retryEventBus = fetcher.d
        val uiReceiver = b0_2()
        uiReceiver.q = fetcher
        uiReceiver.p = retryEventBus
        val hintReceiver = w_2(8, generation.a)
        collector.emit(PagingData(pageEvents, uiReceiver, hintReceiver, E0_2.r))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun readResponse(first: Any?, second: Any?): Any {
        val context = first as PipelineContext<Any, Any>
        val call = second
        if (call !is HttpClientCall) {
            throw IllegalStateException("Error: HttpClientCall expected, but found $call(${call!!::class}).")
        }
        val response = (receiver as HttpClient).w.a(Unit, call.response) as HttpResponse
        call.response = response
        context.proceedWith(call)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun transformRequest(first: Any?, second: Any?): Any {
        val context = first as PipelineContext<Any, Any>
        val response = second as HttpResponse
        val transform = receiver as suspend (HttpResponse) -> HttpResponse?
        val result = transform(response)
        if (result != null) {
            context.proceedWith(result)
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun saveResponseBody(first: Any?, second: Any?): Any {
        val context = first as PipelineContext<Any, Any>
        val response = second as HttpResponse
        val call = response.call
        val attributes = call.attributes
        if (attributes.b(q_2.a)) {
            val logger = q_2.a()
            if (logger.e()) {
                logger.h("Skipping body saving for ${call.request.url}")
            }
            return Unit
        }
        // The original body channel is cancelled whether saving succeeds or fails
        val savedResponse = try {
            val logger = q_2.a()
            if (logger.e()) {
                logger.h("Saving body for ${call.request.url}")
            }
            (J0.c_2.J(call) as HttpClientCall).response
        } finally {
            // A failure to cancel is only logged and never rethrown. A failure while saving still
            // propagates once this finally block has run.
            val cancelFailure = runCatching { io.ktor.utils.io.N_2.a(response.c()) }.exceptionOrNull()
            if (cancelFailure != null) {
                q_2.a().f("Failed to cancel response body", cancelFailure)
            }
        }
        // q_2.b is set only after saving succeeded, and the saved call's response then replaces
        // the subject.
        attributes.f(q_2.b, Unit)
        context.proceedWith(savedResponse)
        return Unit
    }

    /**
     * The request is sent through sender.p. If the resulting call's method is not in L_2.a, that
     * call is returned directly; otherwise L_2.a handles it together with the sender, the request,
     * the call and the receiver's client.
     */
    private suspend fun transformResponse(first: Any?, second: Any?): Any? {
        val sender = first as Y6.g_2
        val request = second as c7.c_2
        val call = sender.p.a(request) as HttpClientCall
        if (!L_2.a.contains(call.request.method)) {
            return call
        }
        val client = (receiver as Y6.b_2).a
        return L_2.a(sender, request, call, client)
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun transformResponseBody(first: Any?, second: Any?): Any {
        val context = first as PipelineContext<Any, Any>
        val container = context.subject as e7.b_2
        val typeInfo = container.a
        val body = container.b
        if (body !is ByteReadChannel) {
            return Unit
        }
        val transform = receiver as U7.i_2
        val response = (context.context as HttpClientCall).response
        val result = transform.h(Y6.j_2(), response, body, typeInfo)
        if (result != null) {
            // A non-null result must be a k7.c_2 or an instance of the KClass in typeInfo.a, or
            // IllegalStateException is thrown. The replacement container keeps the original
            // typeInfo.
            if (result !is k7.c_2 && !(typeInfo.a as KClass<*>).isInstance(result)) {
                throw IllegalStateException(
                    "transformResponseBody returned $result but expected value of type $typeInfo"
                )
            }
            context.proceedWith(e7.b_2(typeInfo, result))
        }
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun searchCast(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val query = second as String
        collector.emitAll((receiver as CastSearchViewModel).repository.searchCast(query))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadCastComments(first: Any?, second: Any?): Any {
        val viewModel = receiver as CommentRepliesViewModel
        val collector = first as FlowCollector<Any?>
        val user = second as User?
        val repository = viewModel.repository
        val userId = user?.id
        val paginatedComments = repository.getPaginatedComments(userId, viewModel.movieId, viewModel.parentId)
        collector.emitAll(paginatedComments)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun mapFlow(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val transform = receiver as suspend (Any?) -> Any?
        collector.emit(transform(second))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun playlistFlow(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val values = second as Array<*>
        val transform = receiver as suspend (SortOption?, String?, Set<*>?, List<*>?, Boolean) -> Any?
        val value0 = values[0]
        val value1 = values[1]
        val value2 = values[2]
        val value3 = values[3]
        val value4 = values[4]
        val combined = transform(
            value0 as SortOption?,
            value1 as String?,
            value2 as Set<*>?,
            value3 as List<*>?,
            value4 as Boolean,
        )
        collector.emit(combined)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun playlistCombine(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val values = second as Array<*>
        val transform = receiver as suspend (Any?, Any?) -> Any?
        val value0 = values[0]
        val value1 = values[1]
        collector.emit(transform(value0, value1))
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadWatchlistBadge(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val user = second as User
        val repository = (receiver as UserMoviesViewModel).repository
        val userId = user.id
        val pagingFlow = Pager(PagingConfig(pageSize = 25, enablePlaceholders = true)) {
            UserMoviesPagingSource(repository, userId)
        }.flow
        collector.emitAll(pagingFlow)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun loadFavoriteMovies(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val user = second as User
        val paginatedFavoriteMovie = (receiver as FavoritesViewModel).repository.getPaginatedFavoriteMovie(user.id)
        collector.emitAll(paginatedFavoriteMovie)
        return Unit
    }

    @Suppress("UNCHECKED_CAST")
    private suspend fun searchMoviesOrEmpty(first: Any?, second: Any?): Any {
        val collector = first as FlowCollector<Any?>
        val query = second as String
        val pages: Flow<Any?> = if (query.isBlank()) {
            flowOf(PagingData.empty<Any>())
        } else {
            (receiver as DiscoverViewModel).repository.searchMoviesPager(query)
        }
        collector.emitAll(pages)
        return Unit
    }
}
