package app.content

import android.net.Uri
import androidx.lifecycle.viewModelScope
import app.playlist.PlaylistViewModel
import app.playlist.createPlaylist
import kotlinx.coroutines.launch

/**
 * The playlist editor's create form action (kind 2): creates the list with its title,
 * description, cover image and visibility, then reloads the user's lists.
 */
class PlaylistContent(private val kind: Int, private val viewModel: PlaylistViewModel) : (String, String, Uri?, String) -> Unit {

    override fun invoke(title: String, description: String, cover: Uri?, visibility: String) {
        viewModel.viewModelScope.launch {
            // The third argument is sent as the list's visibility.
            viewModel.createPlaylist(title, description, visibility, cover)
            viewModel.loadPlaylists()
        }
    }
}
