package com.lanterex.data.repository.movie

import advancesearch.AdvanceSearchPagingSource
import advancesearch.AdvanceSearchParams
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.blog.ui.BlogOption
import com.lanterex.data.api.movie.model.LikeCommentRequest
import com.lanterex.data.api.movie.model.LikePostRequest
import com.lanterex.data.api.movie.model.PostCommentRequest
import com.lanterex.data.api.movie.model.WatchlistRequest
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.flow.Flow
import model.Author
import model.Banner
import model.BlogDetails
import model.Category
import model.Tag
import app.movie.api.MovieApi
import app.movie.api.MovieApiService

class MovieRepositoryImpl(
    private val api: MovieApi,
) : MovieRepository {

    /**
     * Holds the most recent comment source built by the factory in getPaginatedComments, so
     * invalidateComments can reach it. Each call to getPaginatedComments overwrites it, so only
     * the latest comment pager can be refreshed this way.
     */
    private var currentSource: CommentPagingSource? = null

    /**
     * Every suspend call here casts api to MovieApiService, so api must be that type at runtime.
     * Any other MovieApi throws ClassCastException, while the paging sources receive api uncast.
     */
    override suspend fun getBestKargadan(): List<MovieDto> {
        return (api as MovieApiService).getBestKargadanMovies().map { it.toDomain() }
    }

    override suspend fun getMovieDetail(slug: String): MovieDetailsUiModel? {
        return (api as MovieApiService).getMovieDetailsBySlug(slug).toUiModel()
    }

    override suspend fun getMovieDetail(id: Int): MovieDetailsUiModel? {
        return (api as MovieApiService).getMovieDetailsById(id).toUiModel()
    }

    override suspend fun getCountries(): List<CountryDTO> {
        return (api as MovieApiService).getCountries().countries
    }

    override suspend fun getAllGenres(): List<GenresDto> {
        // An unsuccessful response becomes an empty list rather than an exception, so callers
        // cannot tell a failure from a server that has no genres.
        return (api as MovieApiService).getGenres().let { response ->
            if (response.success) response.genres else emptyList()
        }
    }

    override suspend fun fetchAges(): List<Age> {
        // Like getAllGenres, an unsuccessful response yields an empty list.
        return (api as MovieApiService).getAges().let { response ->
            if (response.success) response.ages else emptyList()
        }
    }

    override suspend fun toggleWatchlist(
        userId: Int,
        postId: Int,
        postType: String,
    ): WatchlistResponse {
        return (api as MovieApiService).toggleWatchlist(WatchlistRequest(userId, postId, postType))
    }

    override suspend fun likePost(postId: Int, userId: Int, type: String): LikeResponse {
        return (api as MovieApiService).likePost(LikePostRequest(postId, userId, type))
    }

    override suspend fun likeComment(userId: Int, commentId: Int, type: String): LikeResponse {
        return (api as MovieApiService).likeComment(LikeCommentRequest(userId, commentId, type))
    }

    override suspend fun postComment(
        postId: Int,
        userId: Int,
        content: String,
        parentId: Int?,
        replyTo:Int?
    ): CommentResponse {
        return (api as MovieApiService).postComment(
            PostCommentRequest(
                postId,
                userId,
                content,
                parentId,
               replyTo
            )
        )
    }

    override suspend fun removeFromWatchlist(mediaType: Int, mediaId: Int): Boolean {
        // The endpoint takes a list of ids; a single id is wrapped in a one-element list. Only the
        // success flag comes back to the caller.
        return (api as MovieApiService).removeFromWatchlist(
            mediaType,
            listOf(mediaId)
        ).success
    }

    override suspend fun getLatestAnimations(): List<MovieDto> {
        return (api as MovieApiService).getLatestAnimations().map { it.toDomain() }
    }

    override suspend fun getLatestBlogs(): List<MovieDto> {
        return (api as MovieApiService).getLatestBlogs().map { it.toDomain() }
    }

    override suspend fun getLatestDocumentaries(): List<MovieDto> {
        return (api as MovieApiService).getLatestDocumentaries().map { it.toDomain() }
    }

    override suspend fun getLatestKorean(): List<MovieDto> {
        return (api as MovieApiService).getLatestKoreanMovies().map { it.toDomain() }
    }

    override suspend fun getLatestMovies(): List<MovieDto> {
        return (api as MovieApiService).getLatestMovies().map { it.toDomain() }
    }

    override suspend fun getLatestSeries(): List<MovieDto> {
        return (api as MovieApiService).getLatestSeries().map { it.toDomain() }
    }

    override suspend fun getLatestTurkish(): List<MovieDto> {
        return (api as MovieApiService).getLatestTurkishMovies().map { it.toDomain() }
    }

    override suspend fun getLatestRomance(): List<MovieDto> {
        return (api as MovieApiService).getLatestRomanceMovies().map { it.toDomain() }
    }

    /**
     * Comments load 25 at a time, and that same value is passed to the source as its page size.
     */
    override fun getPaginatedComments(
        postId: Int?,
        userId: Int?,
        authToken: String?,
    ): Flow<PagingData<CommentData>> = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = true),
        pagingSourceFactory = {
            CommentPagingSource(
                api = api,
                postId,
                userId,
                authToken,
                25
            ).also { currentSource = it }
        }
    ).flow

    override fun getPaginatedActorMovie(
        actorType: Int?,
        userId: String?,
        authKey: String?
    ): Flow<PagingData<MovieFactData>> = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = true),
        pagingSourceFactory = {
            ActorMoviePagingSource(api, actorType, userId, authKey, 25)

        }
    ).flow

    override fun getPaginatedFavoriteMovie(
        token: Int,
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            FavoriteListPagingSource(api, token, 25)

        }
    ).flow

    override fun getPaginatedMovie(
        type: MovieTypeRequest
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypePagingSource(api, type.apiValue, 40)

        }
    ).flow

    override fun getPaginatedMovieGenr(
        type: MovieTypeRequest
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypeGenrPagingSource(api, type.apiValue, 40)

        }
    ).flow

    override fun getPaginatedMovieSeriesGenr(
        type: MovieTypeRequest
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypeSeriesGenrPagingSource(api, type.apiValue, 40)

        }
    ).flow

    override fun getPaginated250TopMovie(
        type: MovieTypeRequest
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = true),
        pagingSourceFactory = {
            Top250MoviePagingSource(
                type,
                api
            )
        }
    ).flow

    /**
     * Placeholders are off, so the list grows only as pages load and does not reserve room for
     * unloaded items. The config page size and the source's page size both come from limit.
     */
    override fun getMbtiMovies(
        type: MbtiType,
        movieType: MovieTypeRequest,
        page: Int,
        limit: Int
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(
            pageSize = limit,
            enablePlaceholders = false
        ), pagingSourceFactory = {
            MovieMbtiPagingSource(
                api = api,
                mbtiType = type,
                movieType = movieType,
                pageSize = limit
            )
        }
    ).flow

    /**
     * Invalidating the source makes its Pager call the factory again. That builds a fresh
     * CommentPagingSource, which replaces currentSource and reloads comments. This is a no-op
     * until a comment pager has created its first source.
     */
    override fun invalidateComments() {
        currentSource?.invalidate()
    }

    override fun searchMoviesPager(
        query: String,
        pageSize: Int
    ): Flow<PagingData<MovieData>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            MoviePagingSource(api, query, pageSize)
        }
    ).flow

    override fun searchCast(
        query: String,
        pageSize: Int
    ): Flow<PagingData<FactData>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            CastPagingSource(api, query, pageSize)
        }
    ).flow

    override fun searchBlogPager(
        query: String,
        pageSize: Int
    ): Flow<PagingData<BlogDTO>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            SearchBlogPagingSource(api, query, pageSize)
        }
    ).flow

    override fun advanceSearch(apiParam: AdvanceSearchParams): Flow<PagingData<FactData>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = true),
            pagingSourceFactory = {
                AdvanceSearchPagingSource(api, apiParam)
            }
        ).flow

    override suspend fun fetchActorDetail(id: Int): ActorDetailResponse {
        return (api as MovieApiService).getActorDetails(id)
    }

    override suspend fun fetchActorDetail(
        firstSlug: String,
        secondSlug: String
    ): ActorDetailResponse {
        return (api as MovieApiService).getPersonDetails(firstSlug,secondSlug)
    }

    override fun getPlaylistMoviesPager(
        playlistId: Int,
        pageSize: Int
    ): Flow<PagingData<PlaylistDetailMovieData>> {
        // Placeholders are disabled, so item counts reflect only the pages loaded so far.
        return Pager(
            config = PagingConfig(pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                PlaylistMoviesPagingSource(api, playlistId, pageSize)
            }
        ).flow
    }

    override fun getBlogs(sortOption: BlogOption, pageSize: Int): Flow<PagingData<BLogData>> {
        return Pager(
            config = PagingConfig(pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
             BlogPagingSource(api,sortOption,pageSize)
            }
        ).flow

    }

    override suspend fun getBlogDetails(blogId: Int): BlogDetails {
        val data = (api as MovieApiService).getBlogDetail(blogId)
        return BlogDetails(
            id = data.id,
            title = data.title,
            slug = data.slug,
            mediaLink = data.link,
            thumbnail = data.thumbnail,
            background = data.background,
            author = Author(name = data.author.name , id = data.author.id, avatar = data.author.avatar),
            date = data.date,
            false,
            categories = data.categories.map { Category(name = it.name , id = it.id, link = it.link) },
            tags = data.tags.map { Tag(name = it.name , id = it.id, link = it.link) },
            content = data.content,
            excerpt = data.excerpt,
            views = "",
            related = data.related.map { it.toDomain() },
        )
    }

    override suspend fun getSliders(): List<Banner> {
        // The slider's likes field is mapped onto isLikeable, and year is mapped onto releaseYear.
        return (api as MovieApiService).getSliderMovies().map {
            Banner(
                id = it.id,
                title = it.title,
                link = it.link,
                poster = it.poster,
                releaseYear = it.year,
                genres = it.genre,
                imdb = it.imdbRate,
                mal = it.malRate,
                shortDesc = it.shortDesc,
                isDub = it.isDubbed,
                isSub = it.isSubtitled,
                isLikeable = it.likes
            )
        }
    }

    /**
     * Each day list is keyed by its position in movieMaps. For example, three lists give keys 0, 1
     * and 2. An empty day still gets its own entry with an empty list.
     */
    override suspend fun getWeeklyPlays(): Map<Int, List<MovieDto>> {
        return (api as MovieApiService).getWeeklyScheduleMap().movieMaps.mapIndexed { index, dayList ->
            index to  dayList
                .map { it.toDomain() }

        }.toMap()
    }
}
