/*
 * Calls repository.fetchPage with 1, 30, the user's id and "likes".
 */
package app.playlist

import app.model.UserModel

suspend fun PlaylistViewModel.fetchLikes(
    user: UserModel,
) = repository.fetchPage(1, 30, user.id, "likes")
