package app.detail

/**
 * The video-ad state of the detail page, read before a play link opens: Loading while the ad is
 * fetched, None when there is no ad, SuccessResult with the ad (and, once a link is picked, the
 * link waiting behind the ad), ErrorResult when the fetch failed.
 */
sealed class DownloadState {
    data object Loading : DownloadState()

    data object None : DownloadState()
}
