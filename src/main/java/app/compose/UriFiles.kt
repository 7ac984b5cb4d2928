package app.compose

import android.content.Context
import android.net.Uri
import java.io.File
import java.io.FileNotFoundException

/**
 * Copies the content behind [uri] (e.g. an image picked for the profile) into a file in the cache
 * directory and returns it. Throws FileNotFoundException when the uri can't be opened.
 */
fun uriToFile(context: Context, uri: Uri): File {
    val input = context.contentResolver.openInputStream(uri) ?: throw FileNotFoundException(uri.toString())
    val name = uri.lastPathSegment?.substringAfterLast('/')?.takeIf { it.isNotBlank() } ?: "upload"
    val file = File(context.cacheDir, "upload_${System.currentTimeMillis()}_$name")
    input.use { source -> file.outputStream().use { source.copyTo(it) } }
    return file
}
