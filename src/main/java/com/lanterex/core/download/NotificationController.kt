/*
 * Shows one notification per download task on a low-importance channel. The channel is created in
 * init on Android O and later, so it exists before anything is posted. buildDownloadNotification
 * only returns an ongoing progress notification for the caller to post. showFinishedNotification
 * posts a dismissible one itself. Both start from builder, which sets the title, icon, silent
 * flags and a tap intent that opens MainActivity, and statusText gives the message for every state
 * other than queued or running.
 */
package com.lanterex.core.download

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.text.format.Formatter
import androidx.core.app.NotificationCompat
import com.lanterex.R
import com.lanterex.ui.main.MainActivity

/** Builds and posts the download notifications, one per task, on the download channel. */
class NotificationController(val context: Context) {
    val notificationManager: NotificationManager =
        context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

    init {
        createChannel()
    }

    fun createChannel() {
        // Channels exist only from Android O; on older versions the builder's priority setting
        // controls importance instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(CHANNEL_ID, "دانلودها", NotificationManager.IMPORTANCE_LOW)
            )
        }
    }

    /** Task ids start at 1, so task notifications stay clear of the service's placeholder (9901). */
    fun notificationId(id: Int): Int = 20_000 + id

    /** The ongoing notification of a queued or running task, with its progress bar and speed. */
    fun buildDownloadNotification(task: TaskInfo): Notification {
        // A progress below zero means the size is unknown: -1 gives the text without a percentage
        // and an indeterminate bar at 0, while 42 gives a 42% text and a determinate bar at 42 of
        // 100.
        val progress = task.progress
        val text = when (task.status) {
            DownloadStatus.QUEUED -> "در صف دانلود"
            DownloadStatus.DOWNLOADING -> if (progress >= 0) "در حال دانلود $progress%" else "در حال دانلود"
            else -> statusText(task)
        }
        // The subtext shows the speed per second only when it is positive; zero leaves it empty.
        return builder(task)
            .setContentText(text)
            .setSubText(if (task.speed > 0) Formatter.formatShortFileSize(context, task.speed) + "/s" else null)
            .setProgress(100, progress.coerceAtLeast(0), progress < 0)
            .setOngoing(true)
            .build()
    }

    /** Replaces the task's notification with a dismissible one telling how it ended. */
    fun showFinishedNotification(task: TaskInfo) {
        val notification = builder(task)
            .setContentText(statusText(task))
            .setAutoCancel(true)
            .build()
        // Posting under notificationId(task.id) replaces whatever is already shown under that id,
        // such as the task's ongoing progress notification.
        notificationManager.notify(notificationId(task.id), notification)
    }

    /**
     * Request code 0 with FLAG_UPDATE_CURRENT makes every call return the same PendingIntent,
     * updated in place rather than piling up copies.
     */
    fun contentIntent(): PendingIntent = PendingIntent.getActivity(
        context, 0,
        Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK),
        PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT,
    )

    /**
     * With a subTitle the title becomes "title - subTitle". The only-alert-once and silent flags
     * stop repeated progress updates from sounding or vibrating.
     */
    private fun builder(task: TaskInfo) = NotificationCompat.Builder(context, CHANNEL_ID)
        .setContentTitle(task.subTitle?.let { "${task.title} - $it" } ?: task.title)
        .setSmallIcon(R.drawable.ic_logo)
        .setOnlyAlertOnce(true)
        .setSilent(true)
        .setPriority(NotificationCompat.PRIORITY_LOW)
        .setCategory(NotificationCompat.CATEGORY_PROGRESS)
        .setContentIntent(contentIntent())

    /**
     * Any status without its own branch falls back to the queued text. A FAILED task adds its
     * error message after a colon when it has one.
     */
    private fun statusText(task: TaskInfo) = when (task.status) {
        DownloadStatus.COMPLETED -> "دانلود کامل شد"
        DownloadStatus.PAUSED -> "دانلود متوقف شد"
        DownloadStatus.FAILED -> "خطا در دانلود" + (task.errorMessage?.let { ": $it" } ?: "")
        DownloadStatus.CANCELED -> "دانلود لغو شد"
        else -> "در صف دانلود"
    }

    companion object {
        const val CHANNEL_ID = "kargadan_download_progress_channel"
    }
}
