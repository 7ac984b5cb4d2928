/*
 * Lists the request categories the movie repository can ask for, pairing each with the key sent to
 * the API and a string resource for its title. Entries down to FILM_TOP_250 carry ASCII keys,
 * while most later entries carry non-ASCII keys, many shared by a plain entry and its _SERIES
 * counterpart. The companion lookup maps a received key back to an entry.
 */
package com.lanterex.data.repository.movie

import com.lanterex.R

/**
 * titleResId defaults to R.string.movies, so an entry that passes only apiValue shows that title.
 */
enum class MovieTypeRequest(
    val apiValue: String,
    val titleResId: Int = R.string.movies
) {
    MOVIES("movies", R.string.movies),
    SERIES("series", R.string.serial),
    KOREAN("korean", R.string.korean),
    TURKISH("turkish", R.string.turkish),
    /**
     * PERSIAN relies on the default, so it shows the same R.string.movies title that MOVIES sets
     * explicitly.
     */
    PERSIAN("persian"),
    ROMANCE("romance", R.string.romantic),
    DOCUMENTARY("documentary", R.string.documentary),
    ANIMATION("animation", R.string.animation),
    /**
     * Top250MoviePagingSource branches on these two entries: only SERIES_TOP_250 selects the
     * series endpoint, and any other value, including FILM_TOP_250, uses the movie endpoint.
     */
    SERIES_TOP_250("series_250", R.string.top_serial_250),
    FILM_TOP_250("film_250", R.string.top_movie_250),

    CRIME("جنایی",R.string.crime),
    SEARCH("",R.string.search),
    DRAMA("درام",R.string.drama),
    HISTORICAL("تاریخی",R.string.historical),
    WAR("جنگی",R.string.war),
    ACTION("اکشن",R.string.action),
    ADVENTURE("ماجراجویی",R.string.adventure),
    SCIFI("علمی تخیلی",R.string.scifi),
    MYSTERY("رازآلود",R.string.mystery),
    HORROR("ترسناک",R.string.horror),
    FANTASY("فانتزی",R.string.fantasy),
    COMEDY("کمدی",R.string.comedy),
    FAMILY("خانوادگی",R.string.family),
    MUSICAL("موزیکال",R.string.musical),
    DETECTIVE("معمایی",R.string.detective),
    SHORT("کوتاه",R.string.short_),
    SPORTS("ورزشی",R.string.sports),
    /**
     * SPORTS_SHOW's key differs from SPORTS's key, so find keeps the two apart.
     */
    REALITY("reality-tv",R.string.reality),
    SPORTS_SHOW("sports",R.string.sports_show),
    TALK_SHOW("talk-show",R.string.talk_show),
    GAME_SHOW("game-show",R.string.games),
    MUSIC("آهنگ",R.string.music),
    WESTERN("وسترن",R.string.western),
    COUP("کودتا",R.string.coup),
    NOIR("نوآر",R.string.noir),
    /**
     * From here on, 24 of the 28 _SERIES entries repeat the apiValue of the plain entry with the
     * matching name, here CRIME. find returns the first declared match, so it resolves such a key
     * to the plain entry, and these _SERIES entries must be referenced directly. THRILLER_SERIES,
     * DOCUMENTARY_SERIES, ROMANCE_SERIES and ANIMATION_SERIES use keys not used above.
     */
    CRIME_SERIES("جنایی",R.string.series_crime),
    DRAMA_SERIES("درام",R.string.series_drama),
    THRILLER_SERIES("هیجان انگیز",R.string.thriller),
    DOCUMENTARY_SERIES("مستند",R.string.series_documentary),
    HISTORICAL_SERIES("تاریخی",R.string.series_historical),
    WAR_SERIES("جنگی",R.string.series_war),
    ACTION_SERIES("اکشن",R.string.series_action),
    ADVENTURE_SERIES("ماجراجویی",R.string.series_adventure),
    SCIFI_SERIES("علمی تخیلی",R.string.series_scifi),
    MYSTERY_SERIES("رازآلود",R.string.series_mystery),
    HORROR_SERIES("ترسناک",R.string.series_horror),
    FANTASY_SERIES("فانتزی",R.string.series_fantasy),
    ROMANCE_SERIES("عاشقانه",R.string.romance),
    ANIMATION_SERIES("انیمیشن",R.string.series_animation),
    COMEDY_SERIES("کمدی",R.string.series_comedy),
    FAMILY_SERIES("خانوادگی",R.string.series_family),
    MUSICAL_SERIES("موزیکال",R.string.series_musical),
    DETECTIVE_SERIES("معمایی",R.string.series_detective),
    SHORT_SERIES("کوتاه",R.string.series_short),
    SPORTS_SERIES("ورزشی",R.string.series_sports),
    REALITY_TV_SERIES("reality-tv",R.string.series_reality),
    SPORTS_SHOW_SERIES("sports",R.string.series_sports_show),
    TALK_SHOW_SERIES("talk-show",R.string.series_talk_show),
    GAME_SHOW_SERIES("game-show",R.string.series_games),
    MUSIC_SERIES("آهنگ",R.string.series_music),
    WESTERN_SERIES("وسترن",R.string.series_western),
    COUP_SERIES("کودتا",R.string.series_coup),
    NOIR_SERIES("نوآر",R.string.series_noir);
    companion object {
        /**
         * Scans entries in declaration order and compares apiValue exactly. It returns null when
         * nothing matches and the earliest entry when several match, so a key held by both DRAMA
         * and DRAMA_SERIES gives DRAMA.
         */
        fun find(apiValue: String): MovieTypeRequest? =
            entries.find { it.apiValue == apiValue }
    }
}
