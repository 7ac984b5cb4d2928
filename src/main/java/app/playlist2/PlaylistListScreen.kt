/*
 * Shows a paged list of user playlists, each row drawing its cover, title, author name, like state
 * and like count straight from a UserPlaylist. The paging data comes from state.playlists and is
 * collected inside the composition. The screen keeps no state of its own and reports taps and
 * likes only through the two callbacks, so any change to what a row shows has to arrive as a new
 * item in that paging data.
 */
package app.playlist2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import app.callbacks.ResultUiState
import app.model.UserPlaylist
import app.theme.AppColors
import app.theme.AppTypography
import coil.compose.AsyncImage

/**
 * The users' playlists, paged: cover, title, author and likes. A tap opens the playlist; the
 * heart likes or unlikes it.
 */
@Composable
fun PlaylistListScreen(
    state: ResultUiState,
    modifier: Modifier?,
    onSelect: (UserPlaylist) -> Unit,
    onLike: (UserPlaylist, Boolean) -> Unit
) {
    // Collecting here ties the pager to this composition, and reading playlists[index] below is
    // what asks the pager to load further pages.
    val playlists = state.playlists.collectAsLazyPagingItems()
    LazyColumn(
        (modifier ?: Modifier).fillMaxSize().background(AppColors.background),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        // The item count includes slots that are not loaded yet; a null slot returns from the item
        // lambda and draws nothing.
        items(playlists.itemCount) { index ->
            val playlist = playlists[index] ?: return@items
            // clickable comes before padding, so the whole row, its 12dp inset included, opens the
            // playlist.
            Row(
                Modifier.fillMaxWidth().clickable { onSelect(playlist) }.padding(12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                AsyncImage(
                    model = playlist.cover,
                    contentDescription = playlist.title,
                    modifier = Modifier.size(64.dp).clip(RoundedCornerShape(8.dp)),
                    contentScale = ContentScale.Crop
                )
                // weight(1f) gives the text column whatever width the 64dp cover, the heart and
                // the count leave.
                Column(Modifier.weight(1f).padding(horizontal = 12.dp)) {
                    Text(playlist.title, color = AppColors.text, style = AppTypography.titleMedium)
                    Text(playlist.authorName, color = AppColors.TextSecondary, style = AppTypography.bodySmall)
                }
                // Passes the wished state, the opposite of the current one: userLiked false calls
                // onLike(playlist, true). The icon and the count here change only when the item
                // itself changes.
                IconButton(onClick = { onLike(playlist, !playlist.userLiked) }) {
                    Icon(
                        if (playlist.userLiked) Icons.Filled.Favorite else Icons.Filled.FavoriteBorder,
                        contentDescription = null,
                        tint = AppColors.accent
                    )
                }
                // likesCount is shown as given, without any formatting.
                Text(playlist.likesCount.toString(), color = AppColors.text)
            }
        }
    }
}
