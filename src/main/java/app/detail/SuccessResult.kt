package app.detail

import com.lanterex.data.api.ads.AdsResponse

/**
 * An ad is present: data is the ad, and url, subtitle and dub hold the link picked behind it.
 */
data class SuccessResult(val data: AdsResponse, val url: String?, val subtitle: String?, val dub: String?) : DownloadState() {
    override fun toString(): String {
        return "Success(data=$data, url=$url, subtitle=$subtitle, duble=$dub)"
    }
}
