/*
 * Declares the backend calls the app makes for titles, blogs, people, comments, likes and the
 * watchlist, each returning a response DTO or a list of MovieDto. Every member is a suspend
 * function, so callers must invoke it from a coroutine. Paged calls take a page number and a page
 * size and return PagedResponse or ActorMoviesResponse. The interface holds no state, so calls may
 * come in any order.
 */
package app.movie.api

import com.lanterex.data.api.movie.model.ActorDetailDto
import com.lanterex.data.api.movie.model.ActorMoviesResponse
import com.lanterex.data.api.movie.model.AgeResponse
import com.lanterex.data.api.movie.model.BannerResponse
import com.lanterex.data.api.movie.model.BlogDetailResponse
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.movie.model.CommentResponse
import com.lanterex.data.api.movie.model.CountriesResponse
import com.lanterex.data.api.movie.model.CreateCommentResponse
import com.lanterex.data.api.movie.model.DeleteFavoriteResponse
import com.lanterex.data.api.movie.model.GenreResponse
import com.lanterex.data.api.movie.model.LikeCommentRequest
import com.lanterex.data.api.movie.model.LikePostRequest
import com.lanterex.data.api.movie.model.LikePostResponse
import com.lanterex.data.api.movie.model.MovieDetailDto
import com.lanterex.data.api.movie.model.MovieDto
import com.lanterex.data.api.movie.model.PagedResponse
import com.lanterex.data.api.movie.model.PostCommentRequest
import com.lanterex.data.api.movie.model.SimpleResponse
import com.lanterex.data.api.movie.model.WatchlistRequest
import com.lanterex.data.api.movie.model.WatchlistResponse
import com.lanterex.data.api.movie.model.WeeklyPlaysResponse

/**
 * The movie, blog, comment and watchlist calls of the backend. MovieApiService implements it over
 * the shared Ktor client.
 */
interface MovieApi {
    /**
     * These list calls take no paging or filter arguments, and each returns a plain list;
     * getLatestBlogs also uses MovieDto as its element type.
     */
    suspend fun getLatestSeries(): List<MovieDto>
    suspend fun getLatestTurkishMovies(): List<MovieDto>
    suspend fun getLatestKoreanMovies(): List<MovieDto>
    suspend fun getLatestMovies(): List<MovieDto>
    suspend fun getLatestRomanceMovies(): List<MovieDto>
    suspend fun getLatestAnimations(): List<MovieDto>
    suspend fun getLatestDocumentaries(): List<MovieDto>
    suspend fun getLatestBlogs(): List<MovieDto>
    suspend fun getBestKargadanMovies(): List<MovieDto>
    suspend fun getSliderMovies(): List<BannerResponse>
    suspend fun getWeeklyScheduleMap(): WeeklyPlaysResponse

    suspend fun getMbtiPosts(mbti: String, type: String, page: Int, perPage: Int): PagedResponse<MovieDto>
    /**
     * Both detail lookups default userId to null, so callers may omit it; the id and slug forms
     * return the same MovieDetailDto.
     */
    suspend fun getMovieDetailsById(id: Int, userId: Int? = null): MovieDetailDto
    suspend fun getMovieDetailsBySlug(slug: String, userId: Int? = null): MovieDetailDto
    suspend fun getPlaylistMovies(listId: Int, page: Int, perPage: Int): PagedResponse<MovieDto>

    /**
     * The request bodies here and in toggleWatchlist have nullable types, so the interface itself
     * lets a caller pass null.
     */
    suspend fun likeComment(request: LikeCommentRequest?): SimpleResponse
    suspend fun likePost(request: LikePostRequest?): LikePostResponse
    suspend fun postComment(request: PostCommentRequest?): CreateCommentResponse
    /**
     * getComments and getCommentsBySlug take the same page, perPage and userId, picking the post
     * by id or by slug; userId has no default here and must be passed, even as null.
     */
    suspend fun getComments(postId: Int, page: Int, perPage: Int, userId: Int?): CommentResponse
    suspend fun getCommentsBySlug(page: Int, perPage: Int, userId: Int?, slug: String): CommentResponse

    suspend fun toggleWatchlist(request: WatchlistRequest?): WatchlistResponse
    suspend fun removeFromWatchlist(userId: Int, postIds: List<Int>): DeleteFavoriteResponse
    suspend fun getUserWatchlist(userId: Int, page: Int, perPage: Int): PagedResponse<MovieDto>

    suspend fun searchBlogs(page: Int, perPage: Int, query: String): PagedResponse<MovieDto>
    suspend fun searchCasts(page: Int, perPage: Int, query: String): PagedResponse<CastDto>
    /**
     * Unlike the other searches, searchMovies returns a plain List with no PagedResponse wrapper,
     * even though it takes page and perPage.
     */
    suspend fun searchMovies(page: Int, perPage: Int, query: String): List<MovieDto>
    /**
     * The filters match AdvanceSearchParams field by field; toAdvanceSearchParams turns a blank or
     * "همه" option into null and parses the IMDb text bounds, so "7.5" gives 7.5 and "abc" gives
     * null.
     */
    suspend fun advancedSearch(
        type: String?,
        genre: String?,
        hasDub: Boolean?,
        country: String?,
        age: String?,
        fromYear: Int?,
        toYear: Int?,
        fromIMDB: Double?,
        toIMDB: Double?,
        page: Int,
        perPage: Int
    ): PagedResponse<MovieDto>

    suspend fun getTopMovies(page: Int): PagedResponse<MovieDto>
    suspend fun getTopSeries(page: Int): PagedResponse<MovieDto>
    suspend fun getLatestPagingMovies(page: Int, perPage: Int, type: String): PagedResponse<MovieDto>
    /**
     * getLatestPagingMovies and getLatestPagingMovies3 have the same parameters and result type,
     * so only the name decides which is called.
     */
    suspend fun getLatestPagingMovies3(page: Int, perPage: Int, type: String): PagedResponse<MovieDto>
    suspend fun getLatestPagingSeries(page: Int, perPage: Int, type: String): PagedResponse<MovieDto>

    suspend fun getActorDetails(id: Int): ActorDetailDto
    /**
     * People are looked up by numeric id or by slug plus taxonomy; both return ActorDetailDto, and
     * their movie lists take pageSize where other calls take perPage.
     */
    suspend fun getPersonDetails(slug: String, taxonomy: String): ActorDetailDto
    suspend fun getActorMovies(id: Int, page: Int, pageSize: Int): ActorMoviesResponse
    suspend fun getPersonMovies(slug: String, type: String, page: Int, pageSize: Int): ActorMoviesResponse

    suspend fun getAges(): AgeResponse
    suspend fun getCountries(): CountriesResponse
    suspend fun getGenres(): GenreResponse

    suspend fun getBlogDetail(id: Int): BlogDetailResponse
    suspend fun getBlogPosts(page: Int, perPage: Int, query: String): PagedResponse<MovieDto>
}
