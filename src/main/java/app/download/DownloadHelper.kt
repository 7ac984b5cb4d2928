package app.download

import android.app.DownloadManager
import android.content.Context

/** Gives the download actions Android's system DownloadManager. */
class DownloadHelper(val context: Context) {
    val downloadManager: DownloadManager =
        context.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
}
