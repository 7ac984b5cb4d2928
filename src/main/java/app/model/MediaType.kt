package app.model

/** What a title is: a film or a series (decides the download sheet). */
enum class MediaType {
    Film,
    Series
}
