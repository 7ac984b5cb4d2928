package app.feed

import android.content.Context
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import app.playlist.PlaylistViewModel
import kotlinx.coroutines.launch

/**
 * Callbacks bound to two values, chosen by kind: 15 tells that a playlist was saved and reloads
 * the user's lists (first = the PlaylistViewModel, second = a Context).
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
            else -> throw IllegalArgumentException("MultiLambda kind $kind")
        }
    }
}
