/*
 * Merges a default request configuration into an outgoing request and orders blog media for
 * display. applyDefaultRequest copies the request's headers into a fresh DefaultRequestBuilder and
 * runs the config block on it. It then reconciles both header sets, fills a missing host, rebuilds
 * a path-less url from the default url and adds absent attributes before writing the merged
 * headers back. sortBlogs drops hidden entries and picks a comparator from the sort key, reversing
 * it for the second sort order.
 */
package app.blog.ui

import app.compose.DefaultRequestBuilder
import app.compose.DefaultRequestConfig
import app.compose.defaultRequestLogger
import app.io.appendAllFrom
import app.mediainfo.MediaDetails
import app.mediainfo.PreferenceComparator
import app.mediainfo.ComparatorContext
import app.geometry.RequestBuilder
import app.ui.util2.apply
import app.ui.util2.setUrl
import app.core.HeadersBuilder
import app.core.UrlBuilder
import app.lambdas.ComparatorSelector
import com.kargadan.nextplayer.core.model.ApplicationPreferences
import java.util.Comparator

class BlogRequestSetup() {
    fun setupOption(input: String, extra: BlogOption): Pair<String, BlogOption> = input to extra

    fun applyDefaultRequest(builder: RequestBuilder, config: DefaultRequestConfig) {
        val originalUrl = builder.url.toString()
        val configBuilder = DefaultRequestBuilder()
        val existingHeaders = configBuilder.headers

        // Seeding the default builder with the request headers lets the block see them, and
        // rawHeaders snapshots them before the block can change anything.
        existingHeaders.appendAllFrom(builder.headers)
        val existingHeadersMap = existingHeaders.map
        val rawHeaders = existingHeaders.build()
        config.block(configBuilder)

        // Keep the request's own header values next to those set by the default block
        rawHeaders.entries().forEach { (key, values) ->
            val configuredValues = existingHeaders[key]

            // A header the block removed gets the request's values back. For a changed header
            // other than Cookie, the request's values come first, followed by configured values
            // they lack, so request [a] and configured [b, a] end as [a, b]. A changed Cookie
            // keeps only the configured values.
            if (configuredValues == null) existingHeaders.appendAll(key, values)
            else if (configuredValues != values)
                if (key != "Cookie") {
                    existingHeadersMap.remove(key)
                    existingHeaders.appendAll(key, values)
                    existingHeaders.appendAll(key, configuredValues.filterNot { it in (existingHeadersMap[key]?.toSet() ?: emptySet()) })
                }
        }

        val defaultUrl = configBuilder.url.build()
        val requestUrl = builder.url

        if (requestUrl.host == null) requestUrl.host = defaultUrl.host

        // Without its own path the request url is resolved against the default url
        if (0 >= requestUrl.path.length) {
            val urlBuilder = UrlBuilder()
            urlBuilder.setUrl(defaultUrl)

            urlBuilder.host = requestUrl.host
            val port = requestUrl.port

            if (port != 0) urlBuilder.port(port)

            val defPath = urlBuilder.pathSegments
            val path = requestUrl.pathSegments
            // With default segments [api, old] and request segments [new], the last default
            // segment is replaced, giving [api, new]; a leading empty request segment makes the
            // request path stand alone.
            val defaultPathSegments =
                if (path.isEmpty()) defPath
                else if (defPath.isEmpty() || path.first().isEmpty()) path
                else buildList(defPath.size + path.size - 1) {
                    addAll(defPath.subList(0, defPath.size - 1))
                    addAll(path)
                }

            urlBuilder.pathSegments = defaultPathSegments
            val fragment = requestUrl.fragment;
            if (fragment.length > 0) urlBuilder.fragment = fragment

            // Default query parameters are set aside, the request's parameters replace them, and
            // each default name the request lacks is appended back.
            val copiedHeaders = HeadersBuilder(1)
            copiedHeaders.appendAllFrom(urlBuilder.parameters)
            urlBuilder.parameters = requestUrl.parameters

            copiedHeaders.entries().forEach { (key, value) ->
                if (!urlBuilder.parameters.contains(key))
                    urlBuilder.parameters.appendAll(key, value)
            }

            requestUrl.apply(urlBuilder)
        }

        val defaultAttributes = configBuilder.attributes

        // Only attributes the request lacks are taken from the defaults, so the request's own
        // values win.
        defaultAttributes.asMap().keys.toList().forEach {
            if (!builder.attributes.contains(it))
                builder.attributes.put(it, defaultAttributes[it])
        }

        // Clearing first makes the merged header set replace the request's headers rather than
        // extend them.
        builder.headers.clear()

        existingHeaders.build().valueMap.forEach { (name, values) ->
            builder.headers.appendAll(name, values)
        }

        defaultRequestLogger.trace("Applied DefaultRequest to $originalUrl. New url: ${builder.url}")
    }

    fun sortBlogs(list: List<MediaDetails>, preferences: ApplicationPreferences): List<MediaDetails> {
        val docs = list.filterNot { it.id in preferences.hidden }

        val sortKey = preferences.sortKey
        val sortOrder = preferences.sortOrder
        val context = ComparatorContext(sortKey, sortOrder)
        val primary = PreferenceComparator(context, 0)

        // Keys with ordinals 1, 3 and 4 sort by a selector first and break ties with the primary
        // comparator; any ordinal above 4 throws.
        var comparator: Comparator<MediaDetails> = when (sortKey.ordinal) {
            0 -> primary
            1 -> ComparatorSelector(9).then(primary)
            2 -> PreferenceComparator(context, 1)
            3 -> ComparatorSelector(10).then(primary)
            4 -> ComparatorSelector(11).then(primary)
            else -> throw NoWhenBranchMatchedException()
        }

        when (sortOrder.ordinal) {
            0 -> {}
            1 -> comparator = comparator.reversed()
            else -> throw NoWhenBranchMatchedException()
        }

        // sortedWith returns a new stable-sorted list and leaves the input untouched.
        return docs.sortedWith(comparator)
    }
}
