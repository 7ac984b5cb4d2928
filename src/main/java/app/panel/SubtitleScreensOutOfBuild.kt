/*
 * Remembers a saveable scroll state, builds a one-axis scroll modifier, packs two floats into a
 * Long, builds a picture-in-picture action, copies a bounded number of bytes between buffers,
 * tells which HTTP methods carry a body, and draws the playlist editor by its mode.
 * horizontalScroll passes its state to scrollModifier, which joins foundation's scrolling
 * container and scrolling layout over that one ScrollState, so gestures and layout read the same
 * offset.
 */
package app.panel

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Intent
import android.graphics.drawable.Icon
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.ScrollingLayoutElement
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.scrollingContainer
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.dropShadow
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.graphics.shadow.Shadow
import buttons.MovieActionButton
import coil3.compose.AsyncImage
import com.kargadan.nextplayer.feature.player.PlayerActivity
import inputs.LabeledTextField
import theme.MovieColors
import theme.MovieTheme
import widgets.SearchTextField
import widgets.TrailingActions
import widgets.clickableItem
import java.nio.Buffer
import java.nio.ByteBuffer

// The first commit's SubtitleScreens.kt lines that nothing in the build calls (copies of
// foundation's scroll modifiers, a float packer, a picture-in-picture action and byte/HTTP
// helpers of other modules): kept unchanged, out of the build.
@Composable
fun rememberScrollState(): ScrollState =
    rememberSaveable(saver = ScrollState.Saver) { ScrollState(0) }

fun horizontalScroll(modifier: Modifier, key: ScrollState): Modifier {
    return scrollModifier(modifier = modifier, state = key, isVertical = false)
}

fun scrollModifier(
    modifier: Modifier,
    state: ScrollState,
    isVertical: Boolean,
): Modifier {
    // The container and the layout element must get the same state and the same reverseScrolling
    // and orientation, or input would move an offset that layout doesn't apply.
    return modifier
        .scrollingContainer(
            state = state,
            orientation = if (isVertical) Orientation.Vertical else Orientation.Horizontal,
            enabled = true,
            reverseScrolling = false,
            flingBehavior = null,
            interactionSource = state.internalInteractionSource,
            useLocalOverscrollFactory = true,
            overscrollEffect = null,
            bringIntoViewSpec = null,
        )
        .then(ScrollingLayoutElement(state, reverseScrolling = false, isVertical = isVertical))
}

/**
 * First's raw bits fill the high 32 bits and second's the low 32; the 0xFFFFFFFF mask stops a
 * negative second from sign-extending over the high half, so 1f and 2f pack to 0x3F80000040000000.
 */
fun packFloatPair(first: Float, second: Float): Long = first
    .toRawBits()
    .toLong()
    .shl(Int.SIZE_BYTES * 8) or (second.toRawBits().toLong() and 0xFFFFFFFFL)

// ── PiP action builder ─────────────────────────────────────────────────────
@RequiresApi(Build.VERSION_CODES.O)
fun createPipAction(
    activity: PlayerActivity,
    title: String,
    iconRes: Int,
    requestCode: Int,
): RemoteAction {
    val icon = Icon.createWithResource(activity, iconRes)
    // setPackage keeps the broadcast inside the app; the receiver reads the request code from the
    // "pip_action_code" extra.
    val intent = Intent("pip_action")
        .putExtra("pip_action_code", requestCode)
        .setPackage(activity.packageName)
    // requestCode is also the PendingIntent's request code, so actions with different codes don't
    // replace one another.
    val pending = PendingIntent.getBroadcast(
        activity,
        requestCode,
        intent,
        PendingIntent.FLAG_IMMUTABLE
    )
    // The title serves as both the title and the content description.
    return RemoteAction(icon, title, title, pending)
}

fun transferBytes(src: ByteBuffer, destination: ByteBuffer, maxBytes: Int): Int {
    // Bounded by maxBytes and both buffers' remaining space: maxBytes 100, source 40 left and
    // destination 64 left gives 40.
    val toWrite = minOf(maxBytes, src.remaining(), destination.remaining())
    // When the whole rest of src fits, put copies it all and leaves src empty.
    return if (toWrite == src.remaining()) {
        destination.put(src)
        toWrite
    } else {
        // src's limit is lowered to position + toWrite so put copies exactly toWrite bytes, then
        // restored: position 10, limit 200, toWrite 64 copies up to 74, then the limit is back to
        // 200 and the position is 74.
        val oldLimit = src.limit()
        (src as Buffer).limit(src.position() + toWrite)
        destination.put(src)
        (src as Buffer).limit(oldLimit)
        toWrite
    }
}

/**
 * Any method other than GET and HEAD counts as having a body, unknown ones included.
 */
fun hasRequestBody(method: String): Boolean =
    method != "GET" && method != "HEAD"

// drawSubtitleSearch's body as the first commit wrote it in SubtitleScreens.kt: two of the editor's
// modes drawn inline (the user's lists had none); PlaylistTransitionContent draws every mode now.
@Composable
fun drawSubtitleSearchBody(event: PlayListEvent) {
    // Animates between the drawings of the current mode; a mode other than the two listed draws
    // nothing.
    AnimatedContent(
        targetState = event.mode,
    ) { mode ->
        when (mode) {
            is PlaylistContentState -> drawMovieSheet(
                state = event,
                onEventChange = onSearchValueChange,
                onSearchChange = onMovieClick,
                onSelectChange = onDeleteIconClick,
                onCloseClick = { onSaveClick(event) },
            )

            is PlaylistEmptyState -> drawDetailPanel(
                details = event,
                onAction = onSubmit,
            )

            else -> {}
        }
    }
}
