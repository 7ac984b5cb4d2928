package app.util

import android.content.ContentResolver
import android.net.Uri
import java.io.File

/**
 * Copies the content behind a picked uri (gallery, files) into a cache file, so it can be
 * uploaded as a file; null when the uri can't be opened.
 */
object UriHelper {

    fun fromUri(resolver: ContentResolver, uri: Uri): File? {
        val input = resolver.openInputStream(uri) ?: return null
        val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "upload"
        val file = File.createTempFile("upload_", "_$name")
        input.use { source -> file.outputStream().use { source.copyTo(it) } }
        return file
    }
}
