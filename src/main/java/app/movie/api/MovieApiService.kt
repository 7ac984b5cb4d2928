/*
 * Implements MovieApi as a thin layer over one Ktor HttpClient: each method sends a single GET or
 * POST to a path under /wp-json/myplugin/v1 and decodes the reply with body() into its declared
 * result type. Inputs reach the server in three ways: in the path (ids, slugs, taxonomy), as query
 * parameters added with parameter(), or as a JSON body set with setBody after contentType marks it
 * as JSON. Several reads add a uniq parameter from System.nanoTime(), so each of their URLs
 * differs from the last. The methods share no state beyond the client, and no call depends on
 * another having run first.
 */
package app.movie.api

import android.util.Log
import com.lanterex.data.api.movie.model.ActorDetailDto
import com.lanterex.data.api.movie.model.ActorMoviesResponse
import com.lanterex.data.api.movie.model.AgeResponse
import com.lanterex.data.api.movie.model.BannerResponse
import com.lanterex.data.api.movie.model.BlogDetailResponse
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.movie.model.CommentResponse
import com.lanterex.data.api.movie.model.CountriesResponse
import com.lanterex.data.api.movie.model.CreateCommentResponse
import com.lanterex.data.api.movie.model.DeleteFavoriteRequest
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
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.accept
import io.ktor.client.request.get
import io.ktor.client.request.parameter
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.client.statement.request
import io.ktor.http.ContentType
import io.ktor.http.contentType

class MovieApiService(
    private val httpClient: HttpClient
) : MovieApi {

    // 1) GET /android-latest_series
    override suspend fun getLatestSeries(): List<MovieDto> {
        // No request block, so no parameters or Accept header are set here; the reply is decoded
        // straight into a list, and an empty JSON array gives an empty list.
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_series")
            .body()
    }

    // 3) GET /android-latest_turkish_movies
    override suspend fun getLatestTurkishMovies(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_turkish_movies")
            .body()
    }

    // 4) GET /android-mbti-posts36
    override suspend fun getMbtiPosts(
        mbti: String,
        type: String,
        page: Int,
        perPage: Int
    ): PagedResponse<MovieDto> {
        // Each parameter() call appends one query pair in the order written: mbti "INTJ", type
        // "movie", page 2 and perPage 20 give
        // ...android-mbti-posts36?mbti=INTJ&type=movie&page=2&per_page=20. The Kotlin name perPage
        // goes out as per_page, as in the other calls that set it directly.
        return httpClient
            .get("/wp-json/myplugin/v1/android-mbti-posts36") {
                parameter("mbti", mbti)
                parameter("type", type)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    // 5) GET /android-movie-v2/{id}
    override suspend fun getMovieDetailsById(id: Int, userId: Int?): MovieDetailDto {
        // The response is held in a variable rather than decoded at once, so the sent request and
        // the raw text can be logged before body() turns it into a MovieDetailDto.
        val response = httpClient
            .get("/wp-json/myplugin/v1/android-movie-v2/$id") {
                accept(ContentType.Application.Json)
                // System.nanoTime() differs from call to call, so every detail request has a URL
                // not used before, and a cache keyed on the URL cannot return an earlier answer.
                parameter("uniq", System.nanoTime().toString())
                // The signed-in user, as the comment requests name them: the answer's watchlist
                // flag is that user's.
                if (userId != null) {
                    parameter("user_id", userId)
                }
            }
        // response.request is the request as actually sent, so this log includes the uniq value
        // and any user_id.
        Log.i("ACETEST", "getMovieDetails:request ${response.request} ")
        Log.i("ACETEST", "getMovieDetails:response ${response.bodyAsText()} ")
        return response.body()
    }

    // GET /android-movie-slug/{slug}
    override suspend fun getMovieDetailsBySlug(slug: String, userId: Int?): MovieDetailDto {
        // Logs the slug as received, before the request is built.
        Log.i("ACETEST", "getMovieDetails:request $slug ")
        // Same steps as getMovieDetailsById, but the post is named by slug in the path: slug
        // "some-title" requests .../android-movie-slug/some-title.
        val response = httpClient
            .get("/wp-json/myplugin/v1/android-movie-slug/$slug") {
                accept(ContentType.Application.Json)
                parameter("uniq", System.nanoTime().toString())
                if (userId != null) {
                    parameter("user_id", userId)
                }
            }
        Log.i("ACETEST", "getMovieDetails:request ${response.request.url} ")
        Log.i("ACETEST", "getMovieDetails:response ${response.bodyAsText()} ")

        return response.body()
    }

    /**
     * Pages through one list's movies; list_id, page and per_page all go in the query, and no
     * Accept header is set here.
     */
    override suspend fun getPlaylistMovies(
        listId: Int,
        page: Int,
        perPage: Int
    ): PagedResponse<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/playlist-movies") {
                parameter("list_id", listId)
                parameter("page", page)
                parameter("per_page", perPage)
            }
            .body()
    }

    // 6)  GET /android-weekly_schedule_map
    override suspend fun getWeeklyScheduleMap(): WeeklyPlaysResponse {
        // Takes no arguments and returns the whole schedule in one WeeklyPlaysResponse, with no
        // paging.
        return httpClient
            .get("/wp-json/myplugin/v1/android-weekly_schedule_map")
            .body()
    }

    /**
     * The nullable request is passed to setBody as given; the post-like, post-comment and
     * watchlist-toggle calls below follow the same POST-with-JSON-body pattern.
     */
    override suspend fun likeComment(request: LikeCommentRequest?): SimpleResponse {
        return httpClient
            .post("/wp-json/myplugin/v1/comment-like") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
    }

    override suspend fun likePost(request: LikePostRequest?): LikePostResponse {
        return httpClient
            .post("/wp-json/myplugin/v1/android-like-post") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
    }

    override suspend fun postComment(request: PostCommentRequest?): CreateCommentResponse {
        return httpClient
            .post("/wp-json/myplugin/v1/post-comment") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
    }

    /**
     * Unlike the other POSTs, this one builds its own body: userId and postIds go into a
     * DeleteFavoriteRequest in that order, so one call can remove several posts, e.g. userId 7
     * with postIds [12, 15].
     */
    override suspend fun removeFromWatchlist(
        userId: Int,
        postIds: List<Int>
    ): DeleteFavoriteResponse {
        return httpClient
            .post("/wp-json/myplugin/v1/android-watchlist/remove") {
                contentType(ContentType.Application.Json)
                setBody(DeleteFavoriteRequest(userId, postIds))
            }.body()
    }

    override suspend fun searchBlogs(
        page: Int,
        perPage: Int,
        query: String
    ): PagedResponse<MovieDto> {
        // query is sent as q ahead of the paging values: query "cat", page 1 and perPage 10 give
        // ?q=cat&page=1&per_page=10; blog hits come back as MovieDto pages.
        return httpClient
            .get("/wp-json/myplugin/v1/android_search_blog") {
                parameter("q", query)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun searchCasts(
        page: Int,
        perPage: Int,
        query: String
    ): PagedResponse<CastDto> {
        // Same query shape as searchBlogs against another path, decoded as CastDto pages instead.
        return httpClient
            .get("/wp-json/myplugin/v1/search-casts2") {
                parameter("q", query)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    // /wp-json/myplugin/v1/android-search?q=batman
    override suspend fun searchMovies(
        page: Int,
        perPage: Int,
        query: String
    ): List<MovieDto> {
        // Sends the same q, page and per_page as the paged searches but decodes a bare list, so
        // the result carries no paging data beyond the list itself.
        return httpClient
            .get("/wp-json/myplugin/v1/android-search") {
                parameter("q", query)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun toggleWatchlist(request: WatchlistRequest?): WatchlistResponse {
        return httpClient
            .post("/wp-json/myplugin/v1/android-watchlist-toggle") {
                contentType(ContentType.Application.Json)
                setBody(request)
            }.body()
    }

    override suspend fun advancedSearch(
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
    ): PagedResponse<MovieDto> {
        // Every filter is nullable; which of them reach the URL, and under what names, is decided
        // by SearchFilterQuery, built from all eleven values and invoked with the request's URL
        // builder passed as both of its arguments.
        val response = httpClient
            .get("/wp-json/myplugin/v1/android-advanced-search") {
                SearchFilterQuery(
                    type,
                    genre,
                    hasDub,
                    country,
                    age,
                    fromYear,
                    toYear,
                    fromIMDB,
                    toIMDB,
                    page,
                    perPage
                ).invoke(url, url)
                // Logs the URL as built, before the request is sent
                Log.i("ACETEST", "advancedSearch: url " + url)
                accept(ContentType.Application.Json)
            }
        return response.body()
    }

    override suspend fun getTopMovies(page: Int): PagedResponse<MovieDto> {
        // Held only so it can be logged; HttpResponse.toString() prints a summary of the URL and
        // status without reading the body, so body() below still decodes it.
        val response = httpClient
            .get("/wp-json/myplugin/v1/android-top_movies") {
                parameter("page", page)
                accept(ContentType.Application.Json)
            }
        Log.i("ACETEST", response.toString())

        return response.body()
    }

    override suspend fun getTopSeries(page: Int): PagedResponse<MovieDto> {
        // Same as getTopMovies without the log; only page is sent, so the page size is left to the
        // server.
        return httpClient
            .get("/wp-json/myplugin/v1/android-top_series") {
                parameter("page", page)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getActorDetails(id: Int): ActorDetailDto {
        // The actor id goes in the path, not the query: id 42 requests .../actor2/42.
        return httpClient
            .get("/wp-json/myplugin/v1/actor2/$id")
            .body()
    }

    override suspend fun getPersonDetails(slug: String, taxonomy: String): ActorDetailDto {
        // The path puts taxonomy before slug, the reverse of the argument order: slug "some-name"
        // with taxonomy "director" requests .../person/director/some-name.
        return httpClient
            .get("/wp-json/myplugin/v1/person/$taxonomy/$slug")
            .body()
    }
    override suspend fun getActorMovies(id: Int, page: Int, perPage: Int): ActorMoviesResponse {
        // Here the actor id is sent as the id query parameter, whereas getActorDetails puts it in
        // the path.
        return httpClient
            .get("/wp-json/myplugin/v1/actor-movies") {
                parameter("id", id)
                parameter("page", page)
                parameter("per_page", perPage)
            }
            .body()
    }

    override suspend fun getPersonMovies(
        slug: String,
        taxonomy: String,
        page: Int,
        perPage: Int
    ): ActorMoviesResponse {
        // The slug and taxonomy that getPersonDetails places in the path go here as query
        // parameters; uniq makes every URL distinct, and the response is held so its URL and text
        // can be logged before decoding.
        val response = httpClient
            .get("/wp-json/myplugin/v1/person-movies") {
                parameter("slug", slug)
                parameter("taxonomy", taxonomy)
                parameter("page", page)
                parameter("uniq", System.nanoTime().toString())
                parameter("per_page", perPage)
            }
        Log.i("ACETEST", "getActorMovies:response ${response.request.url} ")
        Log.i("ACETEST", "getActorMovies:response ${response.bodyAsText()} ")
        return response.body()
    }

    override suspend fun getAges(): AgeResponse {
        // uniq is the only parameter, so every fetch of the ages uses a new URL.
        return httpClient
            .get("/wp-json/myplugin/v1/android-ages"){
                parameter("uniq", System.nanoTime().toString())
            }
            .body()
    }

    // GET /android-best_kargadan
    override suspend fun getBestKargadanMovies(): List<MovieDto> {
        // No request block: the reply is decoded straight into a list of MovieDto.
        return httpClient
            .get("/wp-json/myplugin/v1/android-best_kargadan")
            .body()
    }

    override suspend fun getBlogDetail(id: Int): BlogDetailResponse {
        // The blog id is sent as the id query parameter, not in the path.
        return httpClient
            .get("/wp-json/myplugin/v1/android-blog-detail10") {
                parameter("id", id)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getBlogPosts(page: Int, perPage: Int,query: String): PagedResponse<MovieDto> {
        // Same parameter set as searchBlogs (q, page, per_page) against a different path.
        return httpClient
            .get("/wp-json/myplugin/v1/android-blog_posts2") {
                parameter("q",query)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    // GET /android-slider_movies
    override suspend fun getSliderMovies(): List<BannerResponse> {
        // Decodes into BannerResponse items, unlike the other list calls here, which all return
        // MovieDto.
        return httpClient
            .get("/wp-json/myplugin/v1/android-slider_movies")
            .body()
    }

    override suspend fun getComments(postId: Int, page: Int, perPage: Int,userId: Int?): CommentResponse {
        // user_id is added only when userId is present; uniq keeps each page request's URL
        // distinct, so a repeated request for the same page is not served from a URL-keyed cache.
        return httpClient
            .get("/wp-json/myplugin/v1/android-comments3") {
                parameter("post_id", postId)
                parameter("page", page)
                parameter("per_page", perPage)
                parameter("uniq", System.nanoTime().toString())
                if (userId != null) {
                    parameter("user_id", userId)
                }

            }
            .body()
    }

    override suspend fun getCommentsBySlug(page: Int, perPage: Int,userId: Int?,slug: String): CommentResponse {
        // Same parameters as getComments, with the post named by slug instead of post_id; slug is
        // the last argument but the first query parameter.
        return httpClient
            .get("/wp-json/myplugin/v1/android-comments-slug") {
                parameter("slug", slug)
                parameter("page", page)
                parameter("per_page", perPage)
                parameter("uniq", System.nanoTime().toString())
                if (userId != null) {
                    parameter("user_id", userId)
                }

            }
            .body()
    }

    override suspend fun getCountries(): CountriesResponse {
        // No parameters or Accept header; all countries come back in one CountriesResponse.
        return httpClient
            .get("/wp-json/myplugin/v1/android-countries")
            .body()
    }

    override suspend fun getUserWatchlist(
        userId: Int,
        page: Int,
        perPage: Int
    ): PagedResponse<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-get_user_watchlist") {
                // The user id and paging values reach the URL through UserPageQueryBuilder,
                // invoked with the URL builder as both arguments, as SearchFilterQuery is in
                // advancedSearch.
                UserPageQueryBuilder(userId, page, perPage).invoke(url, url)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getGenres(): GenreResponse {
        // Sets only the Accept header; every genre comes back in one GenreResponse.
        return httpClient
            .get("/wp-json/myplugin/v1/android-genres") {
                accept(ContentType.Application.Json)
            }
            .body()
    }

    // GET /android-latest-animations
    override suspend fun getLatestAnimations(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest-animations")
            .body()
    }

    // GET /android-get_latest_blogs
    override suspend fun getLatestBlogs(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-get_latest_blogs")
            .body()
    }

    override suspend fun getLatestPagingMovies(
        page: Int,
        perPage: Int,
        type: String
    ): PagedResponse<MovieDto> {
        // type is passed unchanged as the type query parameter, followed by page and per_page.
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest-paging") {
                parameter("type", type)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getLatestDocumentaries(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_documentaries")
            .body()
    }

    override suspend fun getLatestPagingMovies3(
        page: Int,
        perPage: Int,
        type: String
    ): PagedResponse<MovieDto> {
        // Same three parameters as getLatestPagingMovies, sent to a different path.
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest-paging_movies3") {
                parameter("type", type)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getLatestPagingSeries(
        page: Int,
        perPage: Int,
        type: String
    ): PagedResponse<MovieDto> {
        // Same three parameters again, against the series paging path.
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest-paging_series2") {
                parameter("type", type)
                parameter("page", page)
                parameter("per_page", perPage)
                accept(ContentType.Application.Json)
            }
            .body()
    }

    override suspend fun getLatestKoreanMovies(): List<MovieDto> {
        // Like the other fixed lists, this and the two calls below take no parameters and return
        // the whole list in one reply.
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_korean_movies")
            .body()
    }

    override suspend fun getLatestMovies(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_movies")
            .body()
    }

    override suspend fun getLatestRomanceMovies(): List<MovieDto> {
        return httpClient
            .get("/wp-json/myplugin/v1/android-latest_romance_movies")
            .body()
    }
}
