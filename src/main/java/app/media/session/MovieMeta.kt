package app.media.session

/**
 * The rating line of a title's page; empty until the detail response fills it.
 */
data class MovieMeta(
    val imdb: String = ""
)
