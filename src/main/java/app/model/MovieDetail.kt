/*
 * Holds one movie's display data as an immutable value, and as a data class its equality, hashing
 * and copy() cover every constructor property.
 */
package app.model

import app.media.session.MovieMeta

/**
 * The list properties are typed List<Any?>, so their element types are not checked here; types and
 * the like and count fields are non-null and must always be supplied, and since every property is
 * a val, changing a flag means building a new instance with copy().
 */
data class MovieDetail(
    val backgroundPoster: String?,
    val postType: MediaType?,
    val coverPoster: String?,
    val profileUrl: String?,
    val meta: MovieMeta?,
    val genres: List<Any?>?,
    val downloads: List<Any?>?,
    val playLinks: List<Any?>?,
    val trailUrl: String?,
    val id: Int,
    val isAllowToDownload: Boolean,
    val isSubscriptionEnabled: Boolean,
    val isSavedByUser: Boolean,
    val isSaveLoading: Boolean,
    val isLikeLoading: Boolean,
    val isDubbed: Boolean,
    val isPlaying: Boolean,
    val isEnded: Boolean,
    val isCurtain: Boolean,
    val playUrl: String?,
    val duration: String?,
    val madeBy: String?,
    val ageOfMovie: String?,
    val year: String?,
    val like: String,
    val likeCount: Int,
    val disLikeCount: Int,
    val averLikeCount: String,
    val title: String?,
    val description: String?,
    val awards: String?,
    val actors: List<Any?>?,
    val suggestMovie: List<Any?>?,
    val types: List<Any?>,
    val comments: List<Any?>?,
    val directors: List<Any?>?
)
