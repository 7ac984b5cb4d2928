package app.detail

import androidx.compose.runtime.MutableState
import com.lanterex.data.api.movie.model.PlayItemDto

/**
 * With a video ad, a click stores the link in the ad state (the ad plays first) instead of routing
 * the play through onSelect.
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

        if (source is SuccessResult) {
            val subtitle = if (item.typeLink == "sub") sub else null
            // When the ad has a video, the state is copied in place with the link and onSelect is not
            // called.
            if (source.data.videoLink != null) {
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
