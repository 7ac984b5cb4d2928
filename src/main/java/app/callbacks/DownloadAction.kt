package app.callbacks

import android.app.DownloadManager
import android.net.Uri
import android.os.Environment
import android.util.Log
import app.download.DownloadHelper
import app.download.DownloadTask
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail page's download action (kind 17 of the merged dispatch lambda): enqueues the URL it
 * is given into Android's DownloadManager, into the public Downloads folder.
 */
class DownloadAction(@JvmField val caseIndex: Int, @JvmField val receiver: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (caseIndex) {
        17 -> {
            val helper = (receiver as DownloadHelper)
            val str = (value as String)
            val lastSegment = Uri.parse(str).lastPathSegment
            // A URL with no path segment falls back to a fixed file name. That name is both the
            // title and the file in the public downloads folder.
            val fileName = lastSegment ?: "file.bin"
            Log.i("ACETESTenqueue", str)
            val request = DownloadManager.Request(Uri.parse(str))
            request.setTitle(fileName)
            request.setDescription("Downloading...")
            // On Android, VISIBILITY_HIDDEN requires the DOWNLOAD_WITHOUT_NOTIFICATION permission.
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_HIDDEN)
            request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_MOBILE or DownloadManager.Request.NETWORK_WIFI)
            request.setAllowedOverRoaming(true)
            request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, fileName)
            val enqueue = helper.downloadManager.enqueue(request)
            // The download id and the file name's hash go to a DownloadTask, launched in a new
            // scope on the IO dispatcher.
            val hashCode = fileName.hashCode()
            CoroutineScope(Dispatchers.IO).launch {
                DownloadTask(enqueue, helper, hashCode, fileName)()
            }
            Unit
        }

        else -> Unit
    }
}
