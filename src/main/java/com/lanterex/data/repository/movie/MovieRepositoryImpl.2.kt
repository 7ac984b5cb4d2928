package com.lanterex.data.repository.movie

import app.detail.DownloadItemUiModel
import detail.DownloadKind
import app.media.session.MovieMeta
import app.model.Actor
import app.model.Director
import app.model.MediaType
import model.Movie
import model.MovieDetail
import app.model.MovieGenres
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.MovieDetailDto
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto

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

    val tabs = mutableListOf<DownloadTab>()
    val accDl  = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()

    // 1) DL Box
    dlBoxes?.forEachIndexed { idx, box ->
        val title = (box.name ?: box.quality ?: "دانلود").trim()
        // The index prefix keeps ids unique when two boxes share a name or quality.
        val id = "dlbox_${idx}_${box.name ?: box.quality ?: "dl"}"
        val localMap = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()

        val qNorm = normalizeQuality(box.quality ?: box.name)
        val defaultKind = detectTypeFromString(box.type ?: box.subtype)

        // Only a null link skips an item here. A blank link is kept, while play items drop blank
        // links too.
        box.items?.forEach { it ->
            val url = it.link ?: return@forEach
            // An item whose sound mentions "dub" in any case is Double even inside a subtitle box.
            // A null sound falls back to the box kind.
            val kind = if (it.sound?.contains("dub", true) == true) DownloadKind.Double else defaultKind
            val item = DownloadItemUiModel(
                type = kind,
                link = url.trim(),
                quality = qNorm,
                size = box.capacity ?: "",
                subtitleFa = it.subtitle?.takeIf(String::isNotBlank),
                label = it.title ?: box.name
            )
            localMap.getOrPut(kind, ::mutableListOf).add(item)
            // Each item goes both to this box's tab and to accDl, which gathers items of every box
            // and play group for the returned byType map.
            accDl.getOrPut(kind, ::mutableListOf).add(item)
        }
        if (localMap.any { it.value.isNotEmpty() }) {
            localMap.forEach { (_, arr) ->
                if (arr.size > 1) arr.sortByDescending {
                    // Sort key is the first run of 2 to 4 digits in quality, e.g. "1080p" gives
                    // 1080; no digits gives 0. The sort is stable, so equal keys keep their input
                    // order.
                    Regex("(\\d{2,4})").find(it.quality ?: "")?.groupValues?.get(1)?.toIntOrNull() ?: 0
                }
            }
            tabs.add(DownloadTab(id = id, title = title, byType = localMap.mapValues { it.value.toList() }))
        }
    }

    // 2) playLinks (تب‌بندی بر اساس season ...)
    playLinks?.forEachIndexed { idx, seasonGrp ->
        val seasonTitle = seasonGrp.seasonName?.trim()
        val typeSafe = seasonGrp.typeLink
        val id = "play_${idx}_${seasonTitle ?: typeSafe ?: "play"}"
        // seasonName wins over typeLink. An unmapped typeLink is shown as it stands, and a null
        // one becomes "پخش".
        val prettyTitle = seasonTitle ?: when (typeSafe?.lowercase()) {
            "subtitle", "sub" -> "زیرنویس"
            "dub", "dubbing" -> "دوبله"
            else -> typeSafe ?: "پخش"
        }

        val localMap = mutableMapOf<DownloadKind, MutableList<DownloadItemUiModel>>()
        val qNorm = normalizeQuality(seasonGrp.qualityLink)
        // Every item in a play group takes its kind from typeLink alone.
        val kind = detectTypeFromString(typeSafe)

        seasonGrp.items?.forEach { it: PlayItemDto ->
            val url = it.playLink?.takeIf(String::isNotBlank) ?: return@forEach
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

    val byTypeAll = accDl.mapValues { it.value.toList() }
    // تب‌های دارای «فصل» یا عدد اول می‌آیند، سپس بر اساس عنوان
    val ordered = tabs.sortedWith(
        compareByDescending<DownloadTab> {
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
 * "dub" is tested first, so a string holding both "dub" and "sub" maps to Double. Null or
 * unmatched text maps to Other.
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
 * Keeps only the first 2 to 4 digit run plus "p": " HD 720 " gives "720p", "12345" gives "1234p".
 * "4K" has one digit, so the trimmed, lowercased "4k" comes back. Null gives "".
 */
private fun normalizeQuality(q: String?): String {
    if (q == null) return ""
    val s = q.trim().lowercase()
    val m = Regex("(\\d{2,4})").find(s)
    // بدون عدد، متن همان‌طور که هست برمی‌گردد
    return if (m != null) "${m.groupValues[1]}p" else if (s.endsWith("p")) s else s
}
/**
 * Any non-blank isEnded, isDubbed, isCurtain or isPlaying value, including "0", becomes true.
 */
fun MovieDetailDto.toUiModel(): MovieDetail {
    val more = this

    //---- لینک فعال ----
    // سریال: اولین PlayItem فصل اول؛ در غیر این صورت لینک اولین playLink
    val currentLink = when (more.postType) {
        "series" -> more.playLinks?.firstOrNull()?.items?.firstOrNull()?.playLink ?: ""
        "movie" -> more.playLinks?.firstOrNull()?.link ?: ""
        else -> more.playLinks?.firstOrNull()?.link ?: ""
    }

    // ---- پوستر و پس‌زمینه ----
    val bg = more.backgroundUrl ?: ""
    val poster = more.thumbnailUrl ?: ""

    // ---- امتیازات / لایک‌ها ----
    val imdb = MovieMeta(imdb = more.imdbRate ?: "")
    val likesInt = more.likes ?: 0
    val dislikesInt = more.dislikes ?: 0
    val avg = more.likesAvg
    // With avg 7.5, likes 10 and dislikes 2 this gives "7.5 (12رای )". Null counts are taken as 0.
    val likesText = "$avg (${likesInt + dislikesInt}رای )"

    // ---- ژانرها (MovieGenres) ----
    val genres: List<MovieGenres> = more.genres.orEmpty().map {
        MovieGenres(id = it.id, title = it.name)
    }

    // ---- مرتبطها ----
    val related: List<Movie> = more.related.orEmpty().map {
        Movie(
            id = it.id,
            title = it.title,
            linkMovie = it.poster ?: "",
            image = it.link,
            cover = it.poster ?: "",
            meta = MovieMeta()
        )
    }

    // ---- کارگردانان و بازیگران ----
    val directorsList: List<Director> = more.directors.orEmpty().map {
        Director(name = it.name, personId = it.personId, poster = it.link.orEmpty())
    }
    val actorsList: List<Actor> = more.actors.orEmpty().map {
        Actor(name = it.name, personId = it.personId, poster = it.link.orEmpty())
    }

    // ---- دانلود باکس/پخش ----
    val dlBoxDtos = more.dlbox.orEmpty()
    val playBoxDtos = more.playLinks.orEmpty()

    // ---- بررسی وضعیت‌ها ----
    val mediaType = when (more.postType) {
        "series" -> MediaType.Series
        "movie", "movies" -> MediaType.Film
        else -> MediaType.Film
    }
    // A missing user means the title is not in the watchlist.
    val watchListStatus = more.user?.inWatchlist ?: false

    // Arguments are positional, so their order must match the MovieDetail constructor.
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

        more.extraInfo ?: "",
        more.movieId ?: 0,
        true,
        false,

        // وضعیت واچ‌لیست
        watchListStatus,
        false,
        false,
        more.isEnded.isNotBlank(),
        more.isDubbed.isNotBlank(),
        more.isCurtain.isNotBlank(),
        more.isPlaying.isNotBlank(),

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
        more.extraItems,
        emptyList(),
        directorsList
    )
}
