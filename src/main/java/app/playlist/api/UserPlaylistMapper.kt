package app.playlist.api

import app.model.UserPlaylist
import com.lanterex.data.api.playlist.UserPlaylistResponse

/**
 * Maps a playlist of the API to the app's model; the author is flattened to its id and name.
 */
fun UserPlaylistResponse.toPlaylistModel(): UserPlaylist = UserPlaylist(
    id = id,
    title = title,
    type = type,
    authorId = author.id,
    authorName = author.name,
    cover = cover,
    list = ArrayList(items),
    likesCount = likesCount,
    userLiked = userLiked
)
