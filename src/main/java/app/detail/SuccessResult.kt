package app.detail

import com.lanterex.data.api.ads.AdsResponse

/**
 * data is read only through getData, and dub has no accessor here.
 */
data class SuccessResult(private val data: AdsResponse, val url: String?, val subtitle: String?, private val dub: String?) : SuccessResultBase() {
    fun getData(): AdsResponse {
        return this.data
    }

    override fun toString(): String {
        return "Success(data=$data, url=$url, subtitle=$subtitle, duble=$dub)"
    }
}
