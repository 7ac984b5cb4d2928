package app.callbacks

import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeoutConfig
import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.json.JsonBuilder

/**
 * The configuration blocks of the shared HttpClient (SwitchingProvider id 3). Kind 9 sets up the
 * Json used for every request and response body, kind 10 the default request (the backend's base
 * URL) and kind 11 the timeouts.
 */
class ConfigLambda(private val kind: Int) : (Any?) -> Unit {

    @OptIn(ExperimentalSerializationApi::class)
    override fun invoke(target: Any?) {
        when (kind) {
            9 -> {
                val builder = target as JsonBuilder
                builder.ignoreUnknownKeys = true
                builder.isLenient = true
                // A missing nullable key decodes as null, and nulls are left out of request bodies.
                builder.explicitNulls = false
                builder.encodeDefaults = false
            }

            10 -> {
                // Every API path is absolute, so only scheme, host and port come from here.
                val builder = target as DefaultRequest.DefaultRequestBuilder
                builder.url(baseUrl)
            }

            11 -> {
                val config = target as HttpTimeoutConfig
                config.connectTimeoutMillis = 15_000
                config.requestTimeoutMillis = 60_000
                config.socketTimeoutMillis = 60_000
            }

            else -> throw IllegalArgumentException("ConfigLambda kind $kind")
        }
    }

    companion object {
        /**
         * The backend's base URL. It is read when the shared client is built, so it must be set
         * before the first request.
         */
        @JvmField
        var baseUrl: String = "http://127.0.0.1:8080"
    }
}
