/*
 * Adapts a remote movie API into the repository the app uses. One-shot suspend calls fetch DTOs
 * and map them to domain models. Paged lists are exposed as Paging flows whose Pager builds a
 * fresh paging source whenever the previous one is invalidated. Most direct calls cast the
 * injected api to MovieApiService, while the paging sources and the playlist loop receive it as
 * given. The top-level buildDownloadTabs groups download boxes and play links into titled tabs per
 * download kind, and MovieDetailDto.toUiModel turns a detail response into MovieDetail, filling
 * absent values with empty strings, zeros or false.
 */
package com.lanterex.data.repository.movie

import advancesearch.AdvanceSearchPagingSource
import advancesearch.AdvanceSearchParams
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import app.blog.ui.BlogOption
import app.detail.DownloadItemUiModel
import app.detail.DownloadKind
import app.media.session.MovieMeta
import app.model.Actor
import app.model.CommentModel
import app.model.Director
import app.model.MediaType
import app.model.Movie
import app.model.MovieDetail
import app.model.MovieGenres
import com.lanterex.data.api.movie.model.ActorDetailDto
import com.lanterex.data.api.movie.model.AgeItem
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.movie.model.CountryDto
import com.lanterex.data.api.movie.model.CreateCommentResponse
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.GenreDto
import com.lanterex.data.api.movie.model.LikeCommentRequest
import com.lanterex.data.api.movie.model.LikePostRequest
import com.lanterex.data.api.movie.model.LikePostResponse
import com.lanterex.data.api.movie.model.MetaDto
import com.lanterex.data.api.movie.model.MovieDetailDto
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import com.lanterex.data.api.movie.model.PostCommentRequest
import com.lanterex.data.api.movie.model.SimpleResponse
import com.lanterex.data.api.movie.model.WatchlistRequest
import com.lanterex.data.api.movie.model.WatchlistResponse
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.flow.Flow
import app.model.Author
import app.model.Banner
import app.model.BlogDetail
import app.model.Category
import app.model.Tag
import app.movie.api.MovieApi
import app.movie.api.MovieApiService
import mapper.toDomain

/**
 * Keeps no cache: every suspend method calls the api, and every pager method returns a new Pager
 * flow, so separate calls load independently. The only mutable state is the last comment source.
 */
class MovieRepositoryImpl(
    private val api: MovieApi,
) : MovieRepository {

    /**
     * Set by the comment pager's factory each time Paging asks for a new CommentPagingSource, so
     * it refers to the newest one. It stays null until a comment flow is first collected, and if
     * several comment flows run at once only the last-created source is kept.
     */
    private var currentSource: CommentPagingSource? = null

    override suspend fun getBestKargadan(): List<Movie> {
        return (api as MovieApiService).getBestKargadanMovies().map { it.toDomain() }
    }

    /**
     * userId is passed along unchanged, null included, and the DTO becomes a MovieDetail through
     * toUiModel; the id overload below works the same way.
     */
    override suspend fun getMovieDetail(slug: String, userId: Int?): MovieDetail? {
        return (api as MovieApiService).getMovieDetailsBySlug(slug, userId).toUiModel()
    }

    override suspend fun getMovieDetail(id: Int, userId: Int?): MovieDetail? {
        return (api as MovieApiService).getMovieDetailsById(id, userId).toUiModel()
    }

    override suspend fun getCountries(): List<CountryDto> {
        return (api as MovieApiService).getCountries().countries
    }

    /**
     * A response with success false yields an empty list, so callers cannot tell a failed lookup
     * from an empty genre list; an exception from the call itself still propagates.
     */
    override suspend fun getAllGenres(): List<GenreDto> {
        return (api as MovieApiService).getGenres().let { response ->
            if (response.success) response.genres else emptyList()
        }
    }

    /**
     * Same success check as getAllGenres: a failed response gives an empty age list.
     */
    override suspend fun fetchAges(): List<AgeItem> {
        return (api as MovieApiService).getAges().let { response ->
            if (response.success) response.ages else emptyList()
        }
    }

    /**
     * Sends the three values as one WatchlistRequest and returns the raw response, leaving the
     * caller to read whether the item is now in or out of the watchlist.
     */
    override suspend fun toggleWatchlist(
        userId: Int,
        postId: Int,
        postType: String,
    ): WatchlistResponse {
        return (api as MovieApiService).toggleWatchlist(WatchlistRequest(userId, postId, postType))
    }

    override suspend fun likePost(postId: Int, userId: Int, type: String): LikePostResponse {
        return (api as MovieApiService).likePost(LikePostRequest(postId, userId, type))
    }

    override suspend fun likeComment(userId: Int, commentId: Int, type: String): SimpleResponse {
        return (api as MovieApiService).likeComment(LikeCommentRequest(userId, commentId, type))
    }

    /**
     * parentId and spoiler reach PostCommentRequest unchanged, nulls included. The request takes
     * userId before postId, the reverse of this method's parameter order, so the positional
     * arguments must stay in that order.
     */
    override suspend fun postComment(
        postId: Int,
        userId: Int,
        content: String,
        parentId: Int?,
        spoiler:Int?
    ): CreateCommentResponse {
        return (api as MovieApiService).postComment(
            PostCommentRequest(
                userId,
                postId,
                content,
                parentId,
               spoiler
            )
        )
    }

    /**
     * Wraps the single id in a one-element list for the bulk endpoint and reduces the reply to its
     * success flag.
     */
    override suspend fun removeFromWatchlist(userId: Int, mediaId: Int): Boolean {
        return (api as MovieApiService).removeFromWatchlist(
            userId,
            listOf(mediaId)
        ).success
    }

    override suspend fun getLatestAnimations(): List<Movie> {
        return (api as MovieApiService).getLatestAnimations().map { it.toDomain() }
    }

    override suspend fun getLatestBlogs(): List<Movie> {
        return (api as MovieApiService).getLatestBlogs().map { it.toDomain() }
    }

    override suspend fun getLatestDocumentaries(): List<Movie> {
        return (api as MovieApiService).getLatestDocumentaries().map { it.toDomain() }
    }

    override suspend fun getLatestKorean(): List<Movie> {
        return (api as MovieApiService).getLatestKoreanMovies().map { it.toDomain() }
    }

    override suspend fun getLatestMovies(): List<Movie> {
        return (api as MovieApiService).getLatestMovies().map { it.toDomain() }
    }

    override suspend fun getLatestSeries(): List<Movie> {
        return (api as MovieApiService).getLatestSeries().map { it.toDomain() }
    }

    override suspend fun getLatestTurkish(): List<Movie> {
        return (api as MovieApiService).getLatestTurkishMovies().map { it.toDomain() }
    }

    override suspend fun getLatestRomance(): List<Movie> {
        return (api as MovieApiService).getLatestRomanceMovies().map { it.toDomain() }
    }

    /**
     * Pager calls the factory on first collection and after each invalidation, and the also block
     * records the new source in currentSource so invalidateComments can reach it. The config page
     * size and the 25 passed to the source are equal.
     */
    override fun getPaginatedComments(
        postId: Int?,
        userId: Int?,
        authToken: String?,
    ): Flow<PagingData<CommentModel>> = Pager(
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

    /**
     * Each refresh builds a new ActorMoviePagingSource with the same arguments and 25 per page.
     */
    override fun getPaginatedActorMovie(
        actorType: Int?,
        userId: String?,
        authKey: String?
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = true),
        pagingSourceFactory = {
            ActorMoviePagingSource(api, actorType, userId, authKey, 25)

        }
    ).flow

    override fun getPaginatedFavoriteMovie(
        token: Int,
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            FavoriteListPagingSource(api, token, 25)

        }
    ).flow

    /**
     * Passes the request's apiValue rather than the enum itself; the two genre variants below
     * follow the same pattern with their own source classes.
     */
    override fun getPaginatedMovie(
        type: MovieTypeRequest
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypePagingSource(api, type.apiValue, 40)

        }
    ).flow

    override fun getPaginatedMovieGenr(
        type: MovieTypeRequest
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypeGenrPagingSource(api, type.apiValue, 40)

        }
    ).flow

    override fun getPaginatedMovieSeriesGenr(
        type: MovieTypeRequest
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 40, enablePlaceholders = true),
        pagingSourceFactory = {
            LatestByTypeSeriesGenrPagingSource(api, type.apiValue, 40)

        }
    ).flow

    /**
     * Unlike the other typed pagers, Top250MoviePagingSource takes the whole MovieTypeRequest and
     * the api, in that order, with no explicit page size.
     */
    override fun getPaginated250TopMovie(
        type: MovieTypeRequest
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = 25, enablePlaceholders = true),
        pagingSourceFactory = {
            Top250MoviePagingSource(
                type,
                api
            )
        }
    ).flow

    /**
     * limit sets both the Pager page size and the source's pageSize. Placeholders are off, so the
     * list holds only loaded items.
     */
    override fun getMbtiMovies(
        type: MbtiType,
        movieType: MovieTypeRequest,
        page: Int,
        limit: Int
    ): Flow<PagingData<Movie>> = Pager(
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
     * Invalidating makes the active comment Pager call its factory again, which reloads comments
     * and replaces currentSource. Before any comment flow is collected this does nothing.
     */
    override fun invalidateComments() {
        currentSource?.invalidate()
    }

    /**
     * The same pageSize drives both the Pager config and MoviePagingSource; the query is passed
     * through as is.
     */
    override fun searchMoviesPager(
        query: String,
        pageSize: Int
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            MoviePagingSource(api, query, pageSize)
        }
    ).flow

    override fun searchCast(
        query: String,
        pageSize: Int
    ): Flow<PagingData<CastDto>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            CastPagingSource(api, query, pageSize)
        }
    ).flow

    override fun searchBlogPager(
        query: String,
        pageSize: Int
    ): Flow<PagingData<Movie>> = Pager(
        config = PagingConfig(pageSize = pageSize, enablePlaceholders = true),
        pagingSourceFactory = {
            SearchBlogPagingSource(api, query, pageSize)
        }
    ).flow

    /**
     * All filters travel inside apiParam; the pager fixes 25 as its page size.
     */
    override fun advanceSearch(apiParam: AdvanceSearchParams): Flow<PagingData<Movie>> =
        Pager(
            config = PagingConfig(pageSize = 25, enablePlaceholders = true),
            pagingSourceFactory = {
                AdvanceSearchPagingSource(api, apiParam)
            }
        ).flow

    override suspend fun fetchActorDetail(id: Int): ActorDetailDto {
        return (api as MovieApiService).getActorDetails(id)
    }

    /**
     * The two slug parts go to getPersonDetails in the same order they arrive.
     */
    override suspend fun fetchActorDetail(
        firstSlug: String,
        secondSlug: String
    ): ActorDetailDto {
        return (api as MovieApiService).getPersonDetails(firstSlug,secondSlug)
    }

    /**
     * Uses the MovieApi interface directly, with no cast, requesting 50 items per call and
     * returning everything as one list.
     */
    override suspend fun getPlaylistMovies(playlistId: Int): List<Movie> {
        val movies = mutableListOf<Movie>()
        var page = 1
        // The loop compares the page just fetched with totalPages before incrementing. With
        // totalPages 3 it fetches pages 1, 2 and 3, then stops when the check 3 < 3 fails. With
        // totalPages 0 or 1 it still fetches page 1 exactly once.
        do {
            val response = api.getPlaylistMovies(playlistId, page, 50)
            movies += response.items.map { it.toDomain() }
        } while (page++ < response.totalPages)
        return movies
    }

    override fun getPlaylistMoviesPager(
        playlistId: Int,
        pageSize: Int
    ): Flow<PagingData<Movie>> {
        return Pager(
            config = PagingConfig(pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
                PlaylistMoviesPagingSource(api, playlistId, pageSize)
            }
        ).flow
    }

    /**
     * The sort option is captured when getBlogs is called. An invalidation rebuilds
     * BlogPagingSource with that same option, so a new sort needs a new call to getBlogs.
     */
    override fun getBlogs(sortOption: BlogOption, pageSize: Int): Flow<PagingData<Movie>> {
        return Pager(
            config = PagingConfig(pageSize, enablePlaceholders = false),
            pagingSourceFactory = {
             BlogPagingSource(api,sortOption,pageSize)
            }
        ).flow

    }

    override suspend fun getBlogDetails(blogId: Int): BlogDetail {
        val data = (api as MovieApiService).getBlogDetail(blogId)
        return BlogDetail(
            id = data.id,
            title = data.title,
            slug = data.slug,
            link = data.link,
            thumbnail = data.thumbnail,
            background = data.background,
            author = Author(name = data.author.name , id = data.author.id, avatar = data.author.avatar),
            date = data.date,
            false,
            categories = data.categories.map { Category(name = it.name , id = it.id, link = it.link) },
            tags = data.tags.map { Tag(name = it.name , id = it.id, link = it.link) },
            content = data.content,
            excerpt = data.excerpt,
            profileImage = "",
            related = data.related.map { it.toDomain() },
        )
    }

    /**
     * Every slider DTO becomes a Banner with the same twelve fields copied one to one.
     */
    override suspend fun getSliders(): List<Banner> {
        return (api as MovieApiService).getSliderMovies().map {
            Banner(
                id = it.id,
                title = it.title,
                link = it.link,
                poster = it.poster,
                year = it.year,
                genre = it.genre,
                imdbRate = it.imdbRate,
                malRate = it.malRate,
                shortDesc = it.shortDesc,
                isDubbed = it.isDubbed,
                isSubtitled = it.isSubtitled,
                likes = it.likes
            )
        }
    }

    override suspend fun getWeeklyPlays(): Map<Int, List<Movie>> {
        return (api as MovieApiService).getWeeklyScheduleMap().movieMaps.mapIndexed { index, dayList ->
            index to  dayList
                .map { it.toDomain() }

        }.toMap()
    }
}

/**
 * ساخت تب‌های «انتخاب کیفیت» + تفکیک DUB/SUB و مرتب‌سازی نزولی آیتم‌ها بر اساس عدد کیفیت.
 * خروجی:
 *  - tabs: هر تب شامل عنوان نمایش + گروه‌های DUB/SUB/Other با لینک‌ها
 *  - byType: همه‌ی آیتم‌ها به تفکیک نوع
 */
fun buildDownloadTabs(
    playLinks: List<PlayLinkDto>?,
    dlBoxes: List<DlBoxDto>?
): Pair<List<DownloadTab>, Map<DownloadKind, List<DownloadItemUiModel>>> {

    // Tabs are collected in input order, dl boxes first and then play groups, and are reordered
    // only at the end.
    val tabs = mutableListOf<DownloadTab>()
    // Gathers every kept item from all dl boxes and play groups by kind; it becomes the second
    // element of the result.
    val accDl  = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()

    // 1) DL Box
    dlBoxes?.forEachIndexed { idx, box ->
        val title = (box.name ?: box.quality ?: "دانلود").trim()
        // Combines position with name or quality. For example, box 0 with no name and quality
        // "1080p" gives "dlbox_0_1080p", so two boxes with equal names still get distinct ids.
        val id = "dlbox_${idx}_${box.name ?: box.quality ?: "dl"}"
        val localMap = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()

        // One normalized quality is shared by all items of the box, taken from quality or, when
        // that is null, from the name.
        val qNorm = normalizeQuality(box.quality ?: box.name)
        // The box's type decides the default kind; subtype is consulted only when type is null.
        val defaultKind = detectTypeFromString(box.type ?: box.subtype)

        box.items?.forEach { it ->
            val url = it.link ?: return@forEach
            // An item whose sound mentions "dub" in any case is forced to Double; otherwise it
            // inherits the box-level kind.
            val kind = if (it.sound?.contains("dub", true) == true) DownloadKind.Double else defaultKind
            // size falls back to "" when the box has no capacity, a blank subtitle becomes null,
            // and label falls back to the box name.
            val item = DownloadItemUiModel(
                type = kind,
                link = url.trim(),
                quality = qNorm,
                size = box.capacity ?: "",
                subtitleFa = it.subtitle?.takeIf(String::isNotBlank),
                label = it.title ?: box.name
            )
            // Each item goes into both the per-tab map and accDl, so both views share the same
            // item objects.
            localMap.getOrPut(kind, ::mutableListOf).add(item)
            accDl.getOrPut(kind, ::mutableListOf).add(item)
        }
        // A box with no usable links adds no tab.
        if (localMap.any { it.value.isNotEmpty() }) {
            localMap.forEach { (_, arr) ->
                if (arr.size > 1) arr.sortByDescending {
                    // The sort key is the first run of two to four digits in quality: "1080p"
                    // gives 1080 and "720p" gives 720, while "4k" or a null quality gives 0.
                    // Higher numbers come first, and the stable sort keeps input order for equal
                    // keys.
                    Regex("(\\d{2,4})").find(it.quality ?: "")?.groupValues?.get(1)?.toIntOrNull() ?: 0
                }
            }
            // The tab receives read-only copies of each list.
            tabs.add(DownloadTab(id = id, title = title, byType = localMap.mapValues { it.value.toList() }))
        }
    }

    // 2) playLinks (تب‌بندی بر اساس season ...)
    playLinks?.forEachIndexed { idx, seasonGrp ->
        val seasonTitle = seasonGrp.seasonName?.trim()
        // typeLink supplies both the fallback id and title and the group's kind.
        val typeSafe = seasonGrp.typeLink
        // Uses the same id scheme as dl boxes with a play_ prefix; the season name wins over the
        // type link.
        val id = "play_${idx}_${seasonTitle ?: typeSafe ?: "play"}"
        // Without a season name, "subtitle" or "sub" and "dub" or "dubbing", in any case, map to
        // fixed Persian labels. Any other type link is shown as given, and a missing one uses a
        // generic label.
        val prettyTitle = seasonTitle ?: when (typeSafe?.lowercase()) {
            "subtitle", "sub" -> "زیرنویس"
            "dub", "dubbing" -> "دوبله"
            else -> typeSafe ?: "پخش"
        }

        val localMap = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()
        val qNorm = normalizeQuality(seasonGrp.qualityLink)
        // One kind applies to the whole group, with no per-item override as there is for dl boxes.
        val kind = detectTypeFromString(typeSafe)

        seasonGrp.items?.forEach { it: PlayItemDto ->
            val url = it.playLink?.takeIf(String::isNotBlank) ?: return@forEach
            // Play items have no size, so size is "". Both subtitle links are kept only when
            // non-blank, and the label is the trimmed season name, which may be null.
            val item = DownloadItemUiModel(
                type = kind,
                link = url.trim(),
                quality = qNorm,
                size = "",
                subtitleFa = it.fasubLink?.takeIf(String::isNotBlank),
                subtitleEn = it.ensubLink?.takeIf(String::isNotBlank),
                label = seasonTitle
            )
            localMap.getOrPut(kind, ::mutableListOf).add(item)
            accDl.getOrPut(kind, ::mutableListOf).add(item)
        }
        if (localMap.any { it.value.isNotEmpty() }) {
            localMap.forEach { (_, arr) ->
                if (arr.size > 1) arr.sortByDescending {
                    Regex("(\\d{2,4})").find(it.quality ?: "")?.groupValues?.get(1)?.toIntOrNull() ?: 0
                }
            }
            tabs.add(DownloadTab(id = id, title = prettyTitle, byType = localMap.mapValues { it.value.toList() }))
        }
    }

    // 3) fallback: اگر هیچ تبی نساختیم ولی آیتم داریم
    if (tabs.isEmpty() && accDl.isNotEmpty()) {
        tabs.add(
            DownloadTab(
                id = "all",
                title = "دانلودها",
                byType = accDl.mapValues { it.value.toList() }
            )
        )
    }

    // A snapshot of all items by kind, independent of the tab order computed below.
    val byTypeAll = accDl.mapValues { it.value.toList() }
    // تب‌های دارای «فصل» یا عدد اول می‌آیند، سپس بر اساس عنوان
    val ordered = tabs.sortedWith(
        compareByDescending<DownloadTab> {
            // A title containing the Persian word for season or any digit ranks 2, otherwise 0,
            // and higher ranks come first. Ties sort by plain string order. For example, "Other",
            // "720p" and "1080p" end up as "1080p", "720p", "Other".
            val t = it.title.lowercase()
            when {
                "فصل" in t || Regex(".*\\d+.*").matches(t) -> 2
                else -> 0
            }
        }.thenBy { it.title }
    )
    return ordered to byTypeAll
}

/**
 * Dub markers are checked before subtitle ones, so "dub+sub" is classified Double. Matching is by
 * substring on the lowercased input: "Subtitle" gives SubTitle, and null gives Other.
 */
private fun detectTypeFromString(typeOrSubtype: String?): DownloadKind {
    val s = (typeOrSubtype ?: "").lowercase()
    return when {
        "dub" in s || "دوبل" in s -> DownloadKind.Double
        "sub" in s || "subs" in s || "subtitle" in s || "زیرنویس" in s -> DownloadKind.SubTitle
        else -> DownloadKind.Other
    }
}

/**
 * Examples: " 1080P " gives "1080p" and "HD720" gives "720p". Only the first digit run counts, so
 * "1920x1080" gives "1920p". Text with no run of two to four digits, such as "4K", comes back
 * trimmed and lowercased as "4k".
 */
private fun normalizeQuality(q: String?): String {
    if (q == null) return ""
    val s = q.trim().lowercase()
    val m = Regex("(\\d{2,4})").find(s)
    // بدون عدد، متن همان‌طور که هست برمی‌گردد
    return if (m != null) "${m.groupValues[1]}p" else if (s.endsWith("p")) s else s
}
/**
 * Computes derived values first and then calls the MovieDetail constructor positionally; absent
 * optional strings become "" and missing counts become 0.
 */
fun MovieDetailDto.toUiModel(): MovieDetail {
    val more = this

    //---- لینک فعال ----
    // سریال: اولین PlayItem فصل اول؛ در غیر این صورت لینک اولین playLink
    val currentLink = when (more.postType) {
        "series" -> more.playLinks?.firstOrNull()?.items?.firstOrNull()?.playLink ?: ""
        "movie" -> more.playLinks?.firstOrNull()?.playLink ?: ""
        else -> more.playLinks?.firstOrNull()?.playLink ?: ""
    }

    // ---- پوستر و پس‌زمینه ----
    val bg = more.backgroundUrl ?: ""
    val poster = more.thumbnailUrl ?: ""

    // ---- امتیازات / لایک‌ها ----
    val imdb = MovieMeta(imdb = more.imdbRate ?: "")
    // Missing likes or dislikes count as 0, so the vote total is always a number.
    val likesInt = more.likes ?: 0
    val dislikesInt = more.dislikes ?: 0
    val avg = more.likesAvg
    // Shows the average followed by the total vote count; 10 likes and 2 dislikes display 12 as
    // the count.
    val likesText = "$avg (${likesInt + dislikesInt}رای )"

    // ---- ژانرها (MovieGenres) ----
    val genres: List<MovieGenres> = more.genres.orEmpty().map {
        // Genre DTOs keep only id and name, and a null genre list gives an empty list.
        MovieGenres(id = it.id, name = it.name)
    }

    // ---- مرتبطها ----
    val related: List<Movie> = more.related.orEmpty().map {
        // Related entries carry only id, title and poster ("" when null); excerpt and date are
        // empty, and meta is a default MetaDto.
        Movie(
            id = it.id,
            title = it.title,
            poster = it.poster ?: "",
            excerpt = "",
            date = "",
            meta = MetaDto()
        )
    }

    // ---- کارگردانان و بازیگران ----
    val directorsList: List<Director> = more.directors.orEmpty().map {
        // Directors, like actors below, use personId as id and an empty url when link is null.
        Director(id = it.personId, name = it.name, url = it.link.orEmpty())
    }
    val actorsList: List<Actor> = more.actors.orEmpty().map {
        Actor(id = it.personId, name = it.name, url = it.link.orEmpty())
    }

    // ---- دانلود باکس/پخش ----
    val dlBoxDtos = more.dlbox.orEmpty()
    // Both box lists are passed on as DTOs; buildDownloadTabs is not called here.
    val playBoxDtos = more.playLinks.orEmpty()

    // ---- بررسی وضعیت‌ها ----
    val mediaType = when (more.postType) {
        "series" -> MediaType.Series
        "movie", "movies" -> MediaType.Film
        else -> MediaType.Film
    }
    // A response with no user block counts as not in the watchlist.
    val watchListStatus = more.user?.inWatchlist ?: false

    // Arguments are positional, so their order must follow MovieDetail's parameter list exactly;
    // swapping two values of the same type still compiles and mislabels them. The four status
    // flags are true for any non-blank string. For "series", currentLink is the first item link of
    // the first play group; otherwise it is that group's own playLink, or "" when missing. The
    // title falls back to shortTitle, then to "".
    return MovieDetail(

        // پوسترها / تصاویر
        bg,
        mediaType,
        poster,
        "",

        // meta
        imdb,

        // ژانرها
        genres,

        // باکس‌های دانلود و پخش
        dlBoxDtos,
        playBoxDtos,

        more.trailerUrl ?: "",
        more.movieId ?: 0,
        true,
        false,

        // وضعیت واچ‌لیست
        watchListStatus,
        false,
        false,
        more.isDubbed.isNotBlank(),
        more.isPlaying.isNotBlank(),
        more.isEnded.isNotBlank(),
        more.isCurtain.isNotBlank(),

        // لینک فعال
        currentLink,

        // سایر فیلدهای لازم...
        more.runtime ?: "",
        more.countries?.firstOrNull()?.name ?: "",
        more.age ?: "",
        more.releases?.firstOrNull()?.name ?: "",

        // لایک‌ها
        likesText,
        likesInt,
        dislikesInt,
        avg,
        more.title ?: more.shortTitle.orEmpty(),
        more.plot.orEmpty(),
        "",

        // لیست‌ها
        actorsList,
        related,
        more.types,
        emptyList(),
        directorsList
    )
}
