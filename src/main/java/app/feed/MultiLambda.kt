package app.feed

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.panel.PlaylistLoadingState
import app.playlist.PlaylistViewModel
import kotlinx.coroutines.launch

/**
 * Callbacks bound to two values, chosen by kind: 15 tells that a playlist was saved and reloads
 * the user's lists (first = the PlaylistViewModel, second = a Context); 18 saves the titles of the
 * list being edited (first = its PlaylistLoadingState, second = the save action).
 */
class MultiLambda(private val first: Any?, private val second: Any?, private val kind: Int) : () -> Unit {

    override fun invoke() {
        when (kind) {
            15 -> {
                val viewModel = first as PlaylistViewModel
                val context = second as Context
                viewModel.viewModelScope.launch {
                    Toast.makeText(context, "لیست ذخیره شد", Toast.LENGTH_SHORT).show()
                    viewModel.loadPlaylists()
                }
            }
            // The titles editor's save: the list's id (first = its PlaylistLoadingState) to the save action.
            18 -> (second as (Any?) -> Any?)((first as PlaylistLoadingState).playlistId)
            else -> throw IllegalArgumentException("MultiLambda kind $kind")
        }
    }
}
