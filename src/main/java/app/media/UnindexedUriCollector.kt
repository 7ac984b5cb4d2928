/*
 * Finds subtitle files beside a video file that the given URIs do not already cover. Paths from
 * the URIs form a set, then the video's folder is probed on the IO dispatcher for its base name
 * with each subtitle extension, and hits whose path is not in the set come back as file URIs in
 * extension order.
 */
package app.media

import android.content.Context
import android.net.Uri
import app.compose.AppHelpers2
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * فایل‌های زیرنویس کنار [directory] با همان نام پایه که مسیرشان در [uris] نیست.
 */
class UnindexedUriCollector(
    private val uris: List<Uri>,
    private val directory: File,
    private val context: Context
) {

    suspend fun collect(): List<Uri> {
        val alreadyIndexed = mutableListOf<String>()
        for (uri in uris) {
            // URIs that yield no path are dropped, so they never exclude a found file.
            AppHelpers2.getFilePathFromUri(context, uri)?.let { alreadyIndexed.add(it) }
        }
        val indexedSet = alreadyIndexed.toSet()

        val textFiles = withContext(Dispatchers.IO) {
            val videoName = directory.name
            // For film.mkv this gives film, so film.srt through film.ttml are probed; a name
            // without a dot is kept whole.
            val baseName = videoName.substringBeforeLast('.')
            val parentDir = directory.parentFile
            val extensions = listOf("srt", "ssa", "ass", "vtt", "ttml")
            val found = mutableListOf<File>()
            for (ext in extensions) {
                val f = File(parentDir, "$baseName.$ext")
                if (f.exists() && f.isFile()) {
                    found.add(f)
                }
            }
            found
        }

        return textFiles
            .mapNotNull { file ->
                if (file.path !in indexedSet) Uri.fromFile(file) else null
            }
    }
}
