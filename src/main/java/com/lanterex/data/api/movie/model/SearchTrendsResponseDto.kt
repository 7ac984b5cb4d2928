/*
 * Paged search-trends reply whose items may arrive as a JSON object or an array; extractItemNames
 * turns either shape into one list of names.
 */
package com.lanterex.data.api.movie.model

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.contentOrNull

@Serializable
data class SearchTrendsResponseDto(
    val success: Boolean = false,
    val items: JsonElement? = null,
    val count: Int? = null,
    val total_pages: Int? = null,
    val page: Int? = null
) {
    /**
     * Trend names taken from the keys of an object or the entries of an array,
     * trimmed, without blanks and de-duplicated ignoring case.
     */
    fun extractItemNames(): List<String> {
        // Object form uses its keys, so {" Foo ":1,"foo":2} gives [Foo], because the first
        // spelling wins after trimming; array form takes each primitive's content or each object's
        // first key, dropping nested arrays and JSON null, for which contentOrNull is null; absent
        // or other items yield empty.
        return when (val source = items) {
            is JsonObject -> source.keys
                .map { it.trim() }
                .filter { it.isNotBlank() }
                .distinctBy { it.lowercase() }

            is JsonArray -> source.mapNotNull { element ->
                when (element) {
                    is JsonPrimitive -> element.contentOrNull?.trim()
                    is JsonObject -> element.keys.firstOrNull()?.trim()
                    else -> null
                }
            }.filter { it.isNotBlank() }.distinctBy { it.lowercase() }

            else -> emptyList()
        }
    }
}
