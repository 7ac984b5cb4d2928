package app.panel

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.model.UserPlaylist
import app.playlist.PlaylistViewModel
import app.playlist.deletePlaylist
import app.playlist.updatePlaylistItems
import app.feed.MultiLambda
import app.store.RefreshCallback
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@Suppress("UNCHECKED_CAST", "UNREACHABLE_CODE")
class ActionHandler(
    private val viewModel: PlaylistViewModel,
    private val context: Context,
    private val kind: Int,
  ) : (Any?) -> Unit {
  override fun invoke(p1: Any?) {
    // kind fixes what p1 must be: 0 expects a UserPlaylist to delete, any other kind an Int
    // playlist id; a mismatch throws ClassCastException.
    when (kind) {
      0 -> {
        val playlist = p1 as UserPlaylist
        val playlistId = playlist.id
        val onDeleted = RefreshCallback(context, 1)
        // Work runs on the main thread (its toast too) in the view model's scope and stops if that
        // view model is cleared; the lists are reloaded after.
        viewModel.viewModelScope.launch(Dispatchers.Main) {
          viewModel.deletePlaylist(playlistId, onDeleted)
          viewModel.loadPlaylists()
        }
      }

      else -> {
        val playlistId = p1 as Int
        val onUpdate = MultiLambda(viewModel, context, 15)
        val onDone = RefreshCallback(context, 2)
        viewModel.viewModelScope.launch(Dispatchers.Main) {
          viewModel.updatePlaylistItems(playlistId, onUpdate, onDone)
        }
      }
    }
  }
}
