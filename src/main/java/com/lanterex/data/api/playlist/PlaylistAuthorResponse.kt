/*
 * Author in playlist list replies. name is read from nicename and is empty when absent.
 */
package com.lanterex.data.api.playlist

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PlaylistAuthorResponse(
    val id: Int,
    @SerialName("nicename") val name: String = ""
)
