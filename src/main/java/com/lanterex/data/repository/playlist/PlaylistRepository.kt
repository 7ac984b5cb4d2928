package com.lanterex.data.repository.playlist

import android.content.ContentResolver
import android.content.Context
import app.model.UserPlaylist
import app.playlist.api.PlaylistService
import app.playlist.api.toPlaylistModel
import com.lanterex.data.api.playlist.PlaylistDetailDto

/**
 * The user playlists: the lists themselves, one list's detail and its saved order of titles.
 */
class PlaylistRepository(
    val api: PlaylistService,
    private val context: Context
) {
    /** Resolves picked cover images into files for the upload. */
    val resolver: ContentResolver
        get() = context.contentResolver

    /** The playlists of the home feed. */
    suspend fun fetch(): List<UserPlaylist> =
        api.getUserPlaylists().map { it.toPlaylistModel() }

    /** One page of playlists, of one user when userId is given, in the given order (e.g. "likes"). */
    suspend fun fetchPage(page: Int, limit: Int, userId: Int?, order: String?): List<UserPlaylist> =
        api.getUserPlaylistsPaging(page, limit, userId, order).map { it.toPlaylistModel() }

    suspend fun getPlaylistDetail(id: Int): PlaylistDetailDto =
        api.getPlaylistDetail(id).playlist

    /** Saves the list's titles in the given order; true when the server accepted it. */
    suspend fun updatePlaylistItems(id: Int, postIds: List<Int>, userId: Int): Boolean =
        api.updateItems(id, postIds, userId).success
}
