package com.lanterex.core.download

import android.app.Service
import kotlinx.serialization.Serializable

/** Runs the downloads that DownloadService is asked for and keeps their notifications current. */
interface DownloadManager {
    /** Suspends for the service's lifetime, posting each task's notification as the task changes. */
    suspend fun observeDownloads(service: Service)

    /** Starts downloading [request] and returns its task id. */
    fun addRequest(request: DownloadRequest): Int

    fun getTask(id: Int): TaskInfo?

    fun pause(id: Int)
}

/** A download asked for by an ACTION_START intent; a blank [fileName] takes the URL's last segment. */
class DownloadRequest(val url: String, val title: String, val fileName: String, val subTitle: String?)

/** One download's state, shown in its notification and kept in the store. */
@Serializable
data class TaskInfo(
    val id: Int,
    val url: String,
    val title: String,
    val fileName: String,
    val subTitle: String?,
    val path: String,
    val speed: Long,
    val status: DownloadStatus,
    val errorMessage: String?,
    val downloadedBytes: Long = 0L,
    val totalBytes: Long = 0L,
) {
    /** 0..100, or -1 while the total length is unknown. */
    val progress: Int get() = if (totalBytes > 0) (downloadedBytes * 100 / totalBytes).toInt() else -1
}

enum class DownloadStatus { QUEUED, DOWNLOADING, PAUSED, FAILED, COMPLETED, CANCELED }

/** Implemented by the service component DownloadService is injected from. */
interface DownloadServiceEntryPoint
