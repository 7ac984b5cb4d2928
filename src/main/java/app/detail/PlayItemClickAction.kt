package app.detail

import androidx.compose.runtime.MutableState
import com.lanterex.data.api.movie.model.PlayItemDto

/**
 * Reuses the outer composable's state, so a click re-renders the existing failed state instead of
 * routing every play through onSelect.
 */
class PlayItemClickAction(
    private val source: DownloadState,
    private val item: PlayItemDto,
    private val onSelect: (String?, String?, String?) -> Unit,
    private val playbackState: MutableState<DownloadState>
) : () -> Unit {

    override fun invoke() {
        // The fasubLink is used first, and ensubLink only when fasubLink is null.
        val sub = item.fasubLink ?: item.ensubLink

        if (source is FailureState) {
            val subtitle = if (item.typeLink == "sub") sub else null
            // When a current entry exists, the failed state is copied in place and onSelect is not
            // called.
            if (source.data.current != null) {
                playbackState.value = source.copy(
                    url = item.playLink,
                    subtitle = subtitle,
                    dub = sub
                )
            } else {
                onSelect(item.playLink, sub, subtitle)
            }
        } else {
            // The link goes to the subtitle slot for "sub" items and to the second slot otherwise
            val isSub = item.typeLink == "sub"
            onSelect(item.playLink, if (!isSub) sub else null, if (isSub) sub else null)
        }
    }
}
