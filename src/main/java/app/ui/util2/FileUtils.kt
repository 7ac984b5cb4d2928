package app.ui.util2

import android.content.Context
import android.net.Uri
import app.util.UriHelper
import java.io.File
import java.io.FileNotFoundException

/**
 * The file of a picked uri, copied into the cache (see UriHelper).
 */
object FileUtils {

    fun getFileFromUri(context: Context, uri: Uri): File =
        UriHelper.fromUri(context.contentResolver, uri) ?: throw FileNotFoundException(uri.toString())
}
