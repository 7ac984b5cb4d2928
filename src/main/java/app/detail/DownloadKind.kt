package app.detail

/** What a download link carries: a dubbed file, a file with subtitles, or anything else. */
enum class DownloadKind {
    Double,
    SubTitle,
    Other
}
