package app.callbacks

import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.core.content.ContextCompat
import app.download.DownloadHelper
import com.lanterex.core.download.DownloadService

/**
 * The detail page's download action (kind 17 of the merged dispatch lambda): hands the URL it is
 * given to the app's own downloader, DownloadService, which fetches it with its progress in a
 * foreground notification.
 */
class DownloadAction(@JvmField val caseIndex: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (caseIndex) {
        17 -> {
            val helper = (receiver as DownloadHelper)
            val str = (value as String)
            val lastSegment = Uri.parse(str).lastPathSegment
            // A URL with no path segment falls back to a fixed file name, which is both the title
            // and the downloaded file's name.
            val fileName = lastSegment ?: "file.bin"
            Log.i("ACETESTenqueue", str)
            val intent = Intent(helper.context, DownloadService::class.java)
                .setAction(DownloadService.ACTION_DOWNLOAD_START)
                .putExtra(DownloadService.EXTRA_URL, str)
                .putExtra(DownloadService.EXTRA_TITLE, fileName)
                .putExtra(DownloadService.EXTRA_FILE_NAME, fileName)
            ContextCompat.startForegroundService(helper.context, intent)
            Unit
        }

        else -> Unit
    }
}
