package com.lanterex.data.repository.movie

import androidx.paging.PagingData
import app.blog.ui.BlogOption
import search.AdvanceSearchParams
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.flow.Flow

/**
 * One-shot calls are suspend functions returning a BaseApiResponse; list endpoints return a Flow
 * of PagingData instead.
 */
interface MovieRepository {
//    Slider

    suspend fun getSliders(): BaseApiResponse<List<Slider>>

//    Home

    suspend fun getBestKargadan(): BaseApiResponse<List<Interaction>>

    suspend fun getLatestMovies(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestSeries(): BaseApiResponse<List<MovieDto>>


    suspend fun getLatestKorean(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestTurkish(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestRomance(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestAnimations(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestDocumentaries(): BaseApiResponse<List<MovieDto>>

    suspend fun getLatestBlogs(): BaseApiResponse<List<BlogDto>>

    /**
     * Blog and MBTI lists default to 12 items per page, while the search and playlist pagers
     * default to 20.
     */
    fun getBlogs(
        option: BlogOption,
        pageSize: (Int) = 12
    ): Flow<PagingData<BlogDto>>

    suspend fun getCountries(): BaseApiResponse<List<Country>>

    suspend fun getAllGenres(): BaseApiResponse<List<Interaction>>

    suspend fun fetchAges(): BaseApiResponse<List<Age>>

    suspend fun getWeeklyPlays(): BaseApiResponse<WeeklyPlayResponse>

    //    Details

    suspend fun getMovieDetail(slug: String): BaseApiResponse<MovieDetail>
    /**
     * Overloaded on argument type, so an Int id and a String slug resolve to different lookups;
     * pass the right type, not a stringified id.
     */
    suspend fun getMovieDetail(movieId: Int): BaseApiResponse<MovieDetail>

    suspend fun getBlogDetails(id: Int): BaseApiResponse<BlogDetailsResponse>

    suspend fun fetchActorDetail(id: Int): BaseApiResponse<Actor>
    /**
     * Unlike the id overload, the slug lookup also takes a language code.
     */
    suspend fun fetchActorDetail(slug: String, lang: String): BaseApiResponse<Actor>
//    Paginated Movies

    fun getPaginatedMovie(request: MovieTypeRequest?): Flow<PagingData<MovieDto>>

    fun getPaginated250TopMovie(request: MovieTypeRequest?): Flow<PagingData<MovieDto>>

    fun getPaginatedMovieGenr(request: MovieTypeRequest?): Flow<PagingData<MovieDto>>

    fun getPaginatedMovieSeriesGenr(request: MovieTypeRequest?): Flow<PagingData<MovieDto>>

    fun getPaginatedFavoriteMovie(profileId: Int): Flow<PagingData<MovieDto>>

    /**
     * Every filter defaults to null, so callers can pass any subset of id, name and role.
     */
    fun getPaginatedActorMovie(
        actorId: Int? = null,
        actorName: String? = null,
        role: String? = null
    ): Flow<PagingData<MovieDto>>

    fun getPaginatedComments(
        movieId: Int?,
        type: Int?,
        query: String? = null
    ): Flow<PagingData<CommentDto>>

    suspend fun postComment(
        id: Int,
        type: Int,
        text: String,
        mode: Int? = null,
        replyId: Int? = null
    ): BaseApiResponse<Any>

    /**
     * Unlike the other pagers, this also takes an explicit starting page, defaulting to 1.
     */
    fun getMbtiMovies(
        personalityType: MbtiType,
        request: MovieTypeRequest,
        page: Int = 1,
        pageSize: Int = 12
    ): Flow<PagingData<MovieDto>>

    suspend fun removeFromWatchlist(id: Int, type: Int): BaseApiResponse<Unit>
    suspend fun toggleWatchlist(
        id: Int,
        type: Int,
        movieName: String
    ): BaseApiResponse<WatchlistToggleResponse>

    suspend fun likeComment(commentId: Int, type: Int, movieName: String): BaseApiResponse<CommentActionAPIResponse>

    suspend fun likePost(postId: Int,type: Int,movieName: String): BaseApiResponse<CommentActionAPIResponse>
    fun invalidateComments()


    fun searchMoviesPager(
        query: String,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<MovieDto>>


    fun searchBlogPager(
        query: String,
        pageSize: Int = 20
    ): Flow<PagingData<BlogDto>>


    fun searchCast(
        q: String,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<Cast>>

    fun advanceSearch(
        params: AdvanceSearchParams
    ): kotlinx.coroutines.flow.Flow<PagingData<MovieDto>>


    fun getPlaylistMoviesPager(
        movieId: Int,
        pageSize: Int = 20
    ): kotlinx.coroutines.flow.Flow<PagingData<MovieDto>>
}
