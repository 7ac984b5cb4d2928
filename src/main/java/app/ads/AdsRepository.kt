/*
 * Requests the video ad payload from a fixed relative path and decodes the response body into an
 * AdsResponse.
 */
package app.ads

import com.lanterex.data.api.ads.AdsResponse
import io.ktor.client.HttpClient
import io.ktor.client.call.body
import io.ktor.client.request.get

class AdsRepository(private val client: HttpClient) {

    suspend fun fetchAds(): AdsResponse {
        return client.get("/wp-json/myplugin/v1/android-video-ads2")
            .body()
    }
}
