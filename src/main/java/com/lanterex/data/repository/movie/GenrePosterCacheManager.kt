/*
 * Keeps a map from request name to banner URL, stored as JSON under one DataStore preferences key
 * and mirrored into a StateFlow. A collector started in init republishes each stored value that
 * decodes. prefetchBanners removes legacy keys, loads the saved map and builds fetch tasks only
 * for entries that are still blank. It runs those tasks in waves of five, and each task picks a
 * banner from movie details, preferring one that no other entry uses. After each wave that finds
 * something, the whole map is published and written back, so banners saved earlier are kept.
 */
package com.lanterex.data.repository.movie

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import com.lanterex.data.api.movie.MovieApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.MapSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json

// مدیریت کش و پری‌فچ بنر ژانرها (DataStore + Flow).
class GenrePosterCacheManager(
    private val dataStore: DataStore<Preferences>,
    private val api: MovieApi
) {
    /**
     * Lenient parsing accepts loosely formatted stored JSON; anything that still fails to parse is
     * turned into null by decodeBanners.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true }
    // کلید فعلی کش بنرهای ژانر
    private val keyGenreBanners = stringPreferencesKey("cached_genre_banners_v5")
    // کلیدهای قدیمی (نسخه‌های قبلی) – در پری‌فچ حذف می‌شوند
    private val legacyKeys = listOf(
        stringPreferencesKey("cached_genre_posters_map"),
        stringPreferencesKey("cached_genre_banners_map"),
        stringPreferencesKey("cached_genre_banners_v3"),
        stringPreferencesKey("cached_genre_banners_v4")
    )
    /**
     * Map keys are MovieTypeRequest names and values are banner URLs, matching what
     * prefetchBanners writes.
     */
    private val bannersSerializer = MapSerializer(String.serializer(), String.serializer())
    /**
     * With SupervisorJob, a failure in one launched coroutine does not cancel the scope, so the
     * DataStore collector from init keeps running.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    // جلوگیری از اجرای همزمان چندین prefetch
    @Volatile
    private var isPrefetching: Boolean = false

    // StateFlow برای استفاده از کش بدون suspend
    private val _cachedBanners = MutableStateFlow<Map<String, String>>(emptyMap())
    /**
     * Starts empty and stays empty until DataStore holds a decodable map or a prefetch wave
     * publishes one.
     */
    val cachedBannersFlow: StateFlow<Map<String, String>> = _cachedBanners
    /** سازگاری با کدهای قدیمی که از cachedPostersFlow استفاده می‌کنند؛ محتوا همان بنرهاست. */
    val cachedPostersFlow: StateFlow<Map<String, String>> get() = cachedBannersFlow

    init {
        // به‌روزرسانی StateFlow وقتی DataStore تغییر کرد
        scope.launch {
            // Blank or undecodable stored values are skipped, so the last good map stays published
            // rather than being cleared.
            dataStore.data.collect { prefs ->
                prefs[keyGenreBanners]
                    ?.takeIf { it.isNotBlank() }
                    ?.let { raw -> decodeBanners(raw)?.let { _cachedBanners.value = it } }
            }
        }
    }

    /**
     * Any decoding exception returns null, so callers treat corrupt JSON the same as a missing
     * cache.
     */
    private fun decodeBanners(raw: String): Map<String, String>? =
        try { json.decodeFromString(bannersSerializer, raw) } catch (_: Exception) { null }

    /**
     * Looks at no more than the first five items of the fetched page and returns a trimmed banner
     * from their details, or null.
     */
    private suspend fun fetchBannerForGenre(
        request: MovieTypeRequest,
        fetchPage: suspend () -> List<com.lanterex.data.api.movie.model.MovieDto>,
        usedBanners: MutableSet<String>
    ): String? {
        // A failed page fetch counts as empty, so this entry stays blank and is tried again on the
        // next prefetch.
        val items = try { fetchPage() } catch (_: Exception) { emptyList() }
        if (items.isEmpty()) return null
        // ابتدا بنری که هنوز برای ژانر دیگری استفاده نشده
        items.take(5).forEach { item ->
            val banner = try { api.getMovieDetails(item.id).banner?.trim() } catch (_: Exception) { null }
            if (banner.isNullOrBlank()) return@forEach
            // The check and the add happen under one lock, so two tasks in the same wave cannot
            // both claim one URL; if both see URL X, only the first gets true and the other moves
            // to its next item.
            val added = synchronized(usedBanners) {
                if (banner !in usedBanners) {
                    usedBanners.add(banner)
                    true
                } else {
                    false
                }
            }
            // This return leaves fetchBannerForGenre itself, not just the forEach lambda, because
            // forEach is inline.
            if (added) return banner
        }
        // در غیر این صورت اولین بنر معتبر، حتی اگر تکراری باشد
        items.take(5).forEach { item ->
            val banner = try { api.getMovieDetails(item.id).banner?.trim() } catch (_: Exception) { null }
            // The second pass repeats the detail calls and takes the first non-blank banner even
            // if it is already used, so the entry gets a banner whenever any item has one.
            if (!banner.isNullOrBlank()) {
                synchronized(usedBanners) { usedBanners.add(banner) }
                return banner
            }
        }
        // Reached only when none of the examined items gave a non-blank banner, for example
        // because every detail call failed.
        return null
    }

    fun prefetchBanners() {
        // A call made while a run is active returns at once.
        if (isPrefetching) return
        isPrefetching = true
        scope.launch {
            try {
                // One snapshot of the preferences is taken; the legacy cleanup below does not
                // change this snapshot.
                val prefs = dataStore.data.first()
                // حذف کلیدهای قدیمی
                if (legacyKeys.any { prefs.contains(it) }) {
                    try {
                        // A failed removal is ignored; the keys remain and are tried again on the
                        // next run.
                        dataStore.edit { p -> legacyKeys.forEach { p.remove(it) } }
                    } catch (_: Exception) {
                    }
                }
                // بارگذاری کش از DataStore؛ بنرهای قبلی حفظ می‌شوند.
                val saved = prefs[keyGenreBanners]
                    ?.takeIf { it.isNotBlank() }
                    ?.let { decodeBanners(it) }
                    ?.also { _cachedBanners.value = it } ?: emptyMap()

                // Map thread-safe برای کار موازی، کپی از saved
                val newBanners = java.util.concurrent.ConcurrentHashMap<String, String>(saved)
                // Seeded with the banners already saved, so new picks avoid repeating them.
                val usedBanners = java.util.Collections.synchronizedSet(
                    newBanners.values.filter { it.isNotBlank() }.toMutableSet()
                )

                // وظایف نیازمند پر کردن: فقط ژانرهایی که در کش قبلی خالی بودند.
                // نتیجه هر موج را بلافاصله به DataStore می‌نویسیم تا هیچ پوسترِ قبلی از دست نرود.
                val tasks = mutableListOf<Pair<MovieTypeRequest, suspend () -> List<com.lanterex.data.api.movie.model.MovieDto>>>()
                // Only entries that are blank in the saved map get a task; entries that already
                // have a banner are never fetched again.
                getFilmsTypes().forEach { genre ->
                    if (newBanners[genre.name].isNullOrBlank()) {
                        tasks.add(genre to { api.getFilmsByGenre(1, 5, genre.apiValue).items })
                    }
                }
                getSeriesTypes().forEach { genre ->
                    if (newBanners[genre.name].isNullOrBlank()) {
                        tasks.add(genre to { api.getSeriesByGenre(1, 5, genre.apiValue).items })
                    }
                }
                if (newBanners[MovieTypeRequest.FILM_TOP_250.name].isNullOrBlank()) {
                    tasks.add(MovieTypeRequest.FILM_TOP_250 to { api.getFilmTop250(1).items })
                }
                if (newBanners[MovieTypeRequest.SERIES_TOP_250.name].isNullOrBlank()) {
                    tasks.add(MovieTypeRequest.SERIES_TOP_250 to { api.getSeriesTop250(1).items })
                }
                if (newBanners[MovieTypeRequest.DUBBED_MOVIES.name].isNullOrBlank()) {
                    tasks.add(MovieTypeRequest.DUBBED_MOVIES to {
                        api.getDubbed("movies", null, true, null, null, null, null, null, null, 1, 5).items
                    })
                }
                if (newBanners[MovieTypeRequest.DUBBED_SERIES.name].isNullOrBlank()) {
                    tasks.add(MovieTypeRequest.DUBBED_SERIES to {
                        api.getDubbed("series", null, true, null, null, null, null, null, null, 1, 5).items
                    })
                }

                // پردازش موازی با batch کوچک؛ پس از هر موج، نقشه کامل را برای UI منتشر و می‌نویسیم.
                tasks.chunked(5).forEach { chunk ->
                    val wave: List<Pair<MovieTypeRequest, String?>> =
                        chunk.map { (request, fetchPage) ->
                            async {
                                // Each chunk of up to five tasks runs concurrently, and awaitAll
                                // waits for the whole chunk before the next one starts; for
                                // example, 12 tasks run as waves of 5, 5 and 2.
                                request to fetchBannerForGenre(request, fetchPage, usedBanners)
                            }
                        }.awaitAll()
                    // If a wave finds nothing, the publish and write steps are skipped.
                    var hasChange = false
                    wave.forEach { (request, posterUrl) ->
                        if (!posterUrl.isNullOrBlank()) {
                            newBanners[request.name] = posterUrl
                            hasChange = true
                        }
                    }
                    if (hasChange) {
                        // The copy is a separate map that later waves do not change, so the
                        // StateFlow receives a new value with different contents and emits it.
                        val snapshot = HashMap(newBanners)
                        _cachedBanners.value = snapshot
                        try {
                            // This write also reaches the init collector, which publishes the same
                            // map again.
                            dataStore.edit { p ->
                                p[keyGenreBanners] = json.encodeToString(bannersSerializer, snapshot)
                            }
                        } catch (_: Exception) {
                        }
                    }
                }
            } catch (_: Exception) {
            } finally {
                // Cleared even after an exception, so the next call can start a new prefetch.
                isPrefetching = false
            }
        }
    }

    /** سازگاری با نام قدیمی. */
    fun prefetchPosters() { prefetchBanners() }
}
