/*
 * Defines the data-access contract that screens use for titles, blogs, people, comments, likes and
 * watchlists. Content comes back as app models, while lookup lists, people, cast and action
 * results come back as API DTOs. Several title listings share MovieTypeRequest as their filter.
 * The comment pager works alongside postComment, likeComment and invalidateComments.
 */
package com.lanterex.data.repository.movie

import androidx.paging.PagingData
import app.blog.ui.BlogOption
import advancesearch.AdvanceSearchParams
import app.model.Banner
import app.model.BlogDetail
import app.model.CommentModel
import app.model.Movie
import app.model.MovieDetail
import com.lanterex.data.api.movie.model.ActorDetailDto
import com.lanterex.data.api.movie.model.AgeItem
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.movie.model.CountryDto
import com.lanterex.data.api.movie.model.CreateCommentResponse
import com.lanterex.data.api.movie.model.GenreDto
import com.lanterex.data.api.movie.model.LikePostResponse
import com.lanterex.data.api.movie.model.SimpleResponse
import com.lanterex.data.api.movie.model.WatchlistResponse
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.flow.Flow

/**
 * One-shot calls are suspend functions returning the mapped result (a failed call throws); list
 * endpoints return a Flow of PagingData instead.
 */
interface MovieRepository {
//    Slider

    suspend fun getSliders(): List<Banner>

//    Home

    suspend fun getBestKargadan(): List<Movie>

    suspend fun getLatestMovies(): List<Movie>

    suspend fun getLatestSeries(): List<Movie>


    suspend fun getLatestKorean(): List<Movie>

    suspend fun getLatestTurkish(): List<Movie>

    suspend fun getLatestRomance(): List<Movie>

    suspend fun getLatestAnimations(): List<Movie>

    suspend fun getLatestDocumentaries(): List<Movie>

    suspend fun getLatestBlogs(): List<Movie>

    /**
     * Blogs arrive as Movie items, the same model the title lists use, 12 per page unless pageSize
     * says otherwise.
     */
    fun getBlogs(
        option: BlogOption,
        pageSize: (Int) = 12
    ): Flow<PagingData<Movie>>

    suspend fun getCountries(): List<CountryDto>

    suspend fun getAllGenres(): List<GenreDto>

    suspend fun fetchAges(): List<AgeItem>

    /**
     * Plays arrive already grouped into lists under Int keys, so callers render each group without
     * regrouping.
     */
    suspend fun getWeeklyPlays(): Map<Int, List<Movie>>

    //    Details

    /** userId names the signed-in user, whose watchlist the answer reports the title in or not. */
    suspend fun getMovieDetail(slug: String, userId: Int? = null): MovieDetail?
    suspend fun getMovieDetail(movieId: Int, userId: Int? = null): MovieDetail?

    suspend fun getBlogDetails(id: Int): BlogDetail

    suspend fun fetchActorDetail(id: Int): ActorDetailDto
    /**
     * Unlike the id overload, the slug lookup also takes the person's taxonomy.
     */
    suspend fun fetchActorDetail(slug: String, taxonomy: String): ActorDetailDto
//    Paginated Movies

    fun getPaginatedMovie(request: MovieTypeRequest): Flow<PagingData<Movie>>

    fun getPaginated250TopMovie(request: MovieTypeRequest): Flow<PagingData<Movie>>

    fun getPaginatedMovieGenr(request: MovieTypeRequest): Flow<PagingData<Movie>>

    fun getPaginatedMovieSeriesGenr(request: MovieTypeRequest): Flow<PagingData<Movie>>

    /**
     * Keyed by a profile id rather than the user id taken by the watchlist and comment calls.
     */
    fun getPaginatedFavoriteMovie(profileId: Int): Flow<PagingData<Movie>>

    /**
     * Every filter defaults to null, so callers can pass any subset of id, slug and taxonomy.
     */
    fun getPaginatedActorMovie(
        actorId: Int? = null,
        actorName: String? = null,
        role: String? = null
    ): Flow<PagingData<Movie>>

    /**
     * postId and userId have no defaults, so callers must pass them explicitly, even when null;
     * only slug may be omitted.
     */
    fun getPaginatedComments(
        postId: Int?,
        userId: Int?,
        slug: String? = null
    ): Flow<PagingData<CommentModel>>

    /**
     * parentId and spoiler are optional and default to null, while postId, userId and content are
     * always required.
     */
    suspend fun postComment(
        postId: Int,
        userId: Int,
        content: String,
        parentId: Int? = null,
        spoiler: Int? = null
    ): CreateCommentResponse

    /**
     * Besides the shared request it needs the personality type, with page defaulting to 1 and
     * pageSize to 12.
     */
    fun getMbtiMovies(
        personalityType: MbtiType,
        request: MovieTypeRequest,
        page: Int = 1,
        pageSize: Int = 12
    ): Flow<PagingData<Movie>>

    /**
     * Reports the outcome as a plain Boolean, whereas toggleWatchlist returns a full
     * WatchlistResponse.
     */
    suspend fun removeFromWatchlist(userId: Int, mediaId: Int): Boolean
    /**
     * Needs postType alongside postId, while removeFromWatchlist takes only the media id.
     */
    suspend fun toggleWatchlist(
        userId: Int,
        postId: Int,
        postType: String
    ): WatchlistResponse

    /**
     * Argument order is userId then commentId, the reverse of likePost, and both are Int, so a
     * swapped pair still compiles.
     */
    suspend fun likeComment(userId: Int, commentId: Int, type: String): SimpleResponse

    /**
     * Here postId comes before userId, unlike likeComment.
     */
    suspend fun likePost(postId: Int, userId: Int, type: String): LikePostResponse
    /**
     * Non-suspending and argument-free, so it can be called right after a comment action without a
     * coroutine.
     */
    fun invalidateComments()


    /**
     * Search pagers default to 20 items per page, unlike the 12 used by getBlogs and
     * getMbtiMovies.
     */
    fun searchMoviesPager(
        query: String,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<Movie>>


    fun searchBlogPager(
        query: String,
        pageSize: Int = 20
    ): Flow<PagingData<Movie>>


    fun searchCast(
        q: String,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<CastDto>>

    /**
     * All filters travel in one AdvanceSearchParams object, with no page-size argument here.
     */
    fun advanceSearch(
        params: AdvanceSearchParams
    ): kotlinx.coroutines.flow.Flow<PagingData<Movie>>


    /**
     * Pages a playlist by movieId, while getPlaylistMovies takes a playlistId and returns every
     * title at once.
     */
    fun getPlaylistMoviesPager(
        movieId: Int,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<Movie>>

    /** Every title of a playlist, in its order (the playlist editor starts from them). */
    suspend fun getPlaylistMovies(playlistId: Int): List<Movie>
}
