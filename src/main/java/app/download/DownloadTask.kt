package app.download

import android.app.DownloadManager
import androidx.core.app.NotificationCompat
import com.lanterex.core.download.NotificationController
import kotlinx.coroutines.delay

/**
 * Follows one system download (enqueued hidden) and shows its progress in the app's own
 * notification, whose id is the file name's hash; it ends when the download succeeds, fails or is
 * removed.
 */
class DownloadTask(
    private val downloadId: Long,
    private val helper: DownloadHelper,
    private val notificationId: Int,
    private val fileName: String,
) {

    suspend operator fun invoke() {
        val context = helper.context
        // The download notifications' one channel, which NotificationController creates.
        val manager = NotificationController(context).notificationManager
        while (true) {
            val cursor = helper.downloadManager.query(DownloadManager.Query().setFilterById(downloadId)) ?: return
            val (status, done, total) = cursor.use {
                if (!it.moveToFirst()) return
                Triple(
                    it.getInt(it.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS)),
                    it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR)),
                    it.getLong(it.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES)),
                )
            }
            val builder = NotificationCompat.Builder(context, NotificationController.CHANNEL_ID)
                .setSmallIcon(android.R.drawable.stat_sys_download)
                .setContentTitle(fileName)
            when (status) {
                DownloadManager.STATUS_SUCCESSFUL -> {
                    manager.notify(notificationId, builder.setSmallIcon(android.R.drawable.stat_sys_download_done)
                        .setContentText("دانلود کامل شد").build())
                    return
                }
                DownloadManager.STATUS_FAILED -> {
                    manager.notify(notificationId, builder.setContentText("دانلود ناموفق بود").build())
                    return
                }
                else -> {
                    val percent = if (total > 0) (done * 100 / total).toInt() else 0
                    manager.notify(notificationId, builder.setOngoing(true)
                        .setProgress(100, percent, total <= 0).setContentText("$percent%").build())
                }
            }
            delay(1000)
        }
    }
}
