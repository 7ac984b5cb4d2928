package subtitle

import android.content.Context
import android.net.Uri
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.MimeTypes
import app.media.UriTextLoader
import java.nio.charset.Charset
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The player's configuration for the subtitle file at [uri]: its text is read as [encoding] (or
 * the detected charset when blank) and, if that isn't UTF-8, a UTF-8 copy in the cache is used.
 * The format comes from the file's extension; [selected] makes it the default text track.
 */
suspend fun uriToSubtitleConfiguration(
    context: Context,
    uri: Uri,
    encoding: String,
    selected: Boolean,
): MediaItem.SubtitleConfiguration {
    val charset = encoding.takeIf { it.isNotBlank() && Charset.isSupported(it) }?.let(Charset::forName)
    val textUri = withContext(Dispatchers.IO) { UriTextLoader(uri, charset, context).load() }
    val name = uri.lastPathSegment?.substringAfterLast('/')
    return MediaItem.SubtitleConfiguration.Builder(textUri)
        .setMimeType(subtitleMimeType(name))
        .setLabel(name)
        .setSelectionFlags(if (selected) C.SELECTION_FLAG_DEFAULT else 0)
        .build()
}

/** The subtitle format of a file name by its extension; SubRip when unknown. */
fun subtitleMimeType(name: String?): String = when (name?.substringAfterLast('.', "")?.lowercase()) {
    "ssa", "ass" -> MimeTypes.TEXT_SSA
    "vtt" -> MimeTypes.TEXT_VTT
    "ttml", "xml", "dfxp" -> MimeTypes.APPLICATION_TTML
    else -> MimeTypes.APPLICATION_SUBRIP
}
