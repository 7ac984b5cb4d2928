/*
 * Fetches an ad into uiStateFlow. The flow shows Loading first, then None when the ad has neither
 * a video nor a poster link, a SuccessResult holding the ad otherwise, or an ErrorResult on any
 * exception.
 */
package app.detail

import android.util.Log

class LoadAdsAction(
    private val owner: DetailViewModel
) {

    suspend operator fun invoke() {
        owner.uiStateFlow.value = DownloadState.Loading
        try {
            val data = owner.adsRepository.fetchAds()
            // No video and no poster means there is no ad to show
            val isLoaded = !(data.videoLink != null || data.posterLink != null)
            val state = if (isLoaded) DownloadState.None else SuccessResult(data, null, null, null)
            owner.uiStateFlow.value = state


        } catch (e: Exception) {
            Log.i("ACETEST", "loadAds: e $e")

            // Falls back to a fixed text when the exception has no message.
            val errorMessage = e.message ?: "خطا در دریافت تبلیغ"
            owner.uiStateFlow.value = ErrorResult(errorMessage)
        }
    }
}
