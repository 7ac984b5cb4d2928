/*
 * addRequest records a QUEUED TaskInfo and enqueues an OkDownload task that reports to the one
 * shared listener. The listener's callbacks rewrite that entry through change and updateTask; each
 * update replaces the map in mutableTasks and is saved to DownloadStore. observeDownloads collects
 * the map, compares it with the previous one, and posts a notification for each changed task. It
 * stops the service once nothing is queued or downloading. pause cancels the OkDownload task, and
 * its CANCELED end also marks the task PAUSED.
 */
package com.lanterex.core.download

import android.app.Service
import android.content.Context
import android.net.Uri
import android.os.Environment
import com.liulishuo.okdownload.DownloadListener
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.SpeedCalculator
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.core.cause.ResumeFailedCause
import com.liulishuo.okdownload.core.listener.DownloadListener2
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlinx.serialization.json.Json
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Downloads with OkDownload into the app's external Downloads folder. Every OkDownload callback
 * (delivered on the main thread) updates the task's [TaskInfo] in [tasks]; [observeDownloads]
 * turns those updates into notifications.
 */
class DownloadManagerImpl(
    private val context: Context,
    private val notifications: NotificationController,
) : DownloadManager {
    /**
     * Each update puts a new map here. StateFlow drops a value equal to the current one, so an
     * update that changes nothing emits nothing.
     */
    val mutableTasks = MutableStateFlow<Map<Int, TaskInfo>>(emptyMap())
    val tasks: StateFlow<Map<Int, TaskInfo>> = mutableTasks

    /** Each running task's breakpoint info: where it resumed from and its total length. */
    val breakpoints = ConcurrentHashMap<Int, BreakpointInfo>()

    /** Each running task's speed meter. */
    val infos = ConcurrentHashMap<Int, SpeedCalculator>()

    /** The listener each enqueued task reports to, until it ends. */
    val listeners = ConcurrentHashMap<Int, DownloadListener>()

    /**
     * The tasks built by addRequest, kept so that pause can cancel them by id.
     */
    val downloads = ConcurrentHashMap<Int, DownloadTask>()
    val store = DownloadStore(context)

    /**
     * Shared by all tasks; each callback finds its entry by task.id.
     */
    val listener: DownloadListener = object : DownloadListener2() {
        override fun taskStart(task: DownloadTask) {
            infos[task.id] = SpeedCalculator()
            // Clears any error left by an earlier failed run of the same task.
            change(task) { it.copy(status = DownloadStatus.DOWNLOADING, errorMessage = null) }
        }

        override fun downloadFromBeginning(task: DownloadTask, info: BreakpointInfo, cause: ResumeFailedCause) =
            downloadFromBreakpoint(task, info)

        override fun downloadFromBreakpoint(task: DownloadTask, info: BreakpointInfo) {
            breakpoints[task.id] = info
            // Counting restarts at the breakpoint's offset. With 40 MB of 100 MB already on disk,
            // progress reads 40, and fetchProgress adds to it from there.
            change(task) { it.copy(downloadedBytes = info.totalOffset, totalBytes = info.totalLength) }
        }

        override fun fetchProgress(task: DownloadTask, blockIndex: Int, increaseBytes: Long) {
            // getOrPut covers progress that arrives with no meter from taskStart.
            val speed = infos.getOrPut(task.id) { SpeedCalculator() }
            speed.downloading(increaseBytes)
            change(task) {
                it.copy(downloadedBytes = it.downloadedBytes + increaseBytes, speed = speed.bytesPerSecondAndFlush)
            }
        }

        override fun taskEnd(task: DownloadTask, cause: EndCause, realCause: Exception?) {
            // The same download is already running: it goes on reporting to its own task.
            if (cause == EndCause.SAME_TASK_BUSY || cause == EndCause.FILE_BUSY) return
            // The running-task bookkeeping is dropped here; the TaskInfo itself stays in tasks.
            listeners.remove(task.id)
            infos.remove(task.id)?.endTask()
            breakpoints.remove(task.id)
            change(task) {
                when (cause) {
                    EndCause.COMPLETED -> {
                        // Both counts take the file's length, or the counted bytes when there is
                        // no file, so progress reads 100.
                        val size = task.file?.length() ?: it.downloadedBytes
                        it.copy(status = DownloadStatus.COMPLETED, speed = 0L, downloadedBytes = size, totalBytes = size)
                    }
                    // pause() cancels the OkDownload task.
                    EndCause.CANCELED -> it.copy(status = DownloadStatus.PAUSED, speed = 0L)
                    else -> it.copy(
                        status = DownloadStatus.FAILED,
                        speed = 0L,
                        errorMessage = realCause?.message ?: cause.name,
                    )
                }
            }
        }
    }

    override suspend fun observeDownloads(service: Service) {
        var previous = tasks.value
        // The first value StateFlow delivers equals previous, so nothing is posted for it. After
        // that, only tasks whose TaskInfo changed get a notification.
        tasks.collect { current ->
            current.values.filter { previous[it.id] != it }.forEach { task ->
                if (task.status == DownloadStatus.QUEUED || task.status == DownloadStatus.DOWNLOADING) {
                    notifications.notificationManager.notify(
                        notifications.notificationId(task.id),
                        notifications.buildDownloadNotification(task),
                    )
                } else {
                    notifications.showFinishedNotification(task)
                }
            }
            // The last running download has ended: the service is no longer needed.
            if (previous.values.any { it.isActive() } && current.values.none { it.isActive() }) {
                service.stopSelf()
            }
            previous = current
        }
    }

    override fun addRequest(request: DownloadRequest): Int {
        // getExternalFilesDir returns null when shared storage is unavailable, and files then go
        // under a downloads folder in internal storage.
        val dir = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(context.filesDir, "downloads")
        // A blank file name takes the URL's last segment, so /media/movie.mp4 gives movie.mp4. A
        // URL with no path segment gives download.
        val fileName = request.fileName.ifBlank { Uri.parse(request.url).lastPathSegment ?: "download" }
        val task = DownloadTask.Builder(request.url, dir)
            .setFilename(fileName)
            .setMinIntervalMillisCallbackProcess(300)
            .build()
        // If a task with the same target is already pending or running, its entry and listener
        // stay as they are and only its id is returned.
        if (StatusUtil.isSameTaskPendingOrRunning(task)) return task.id
        downloads[task.id] = task
        // The entry goes in before enqueue, because change ignores tasks missing from tasks and
        // would otherwise drop the first callbacks.
        updateTask(
            TaskInfo(
                id = task.id,
                url = request.url,
                title = request.title,
                fileName = fileName,
                subTitle = request.subTitle,
                path = File(dir, fileName).path,
                speed = 0L,
                status = DownloadStatus.QUEUED,
                errorMessage = null,
            )
        )
        listeners[task.id] = listener
        task.enqueue(listener)
        return task.id
    }

    override fun getTask(id: Int): TaskInfo? = tasks.value[id]

    override fun pause(id: Int) {
        downloads[id]?.cancel()
        // Marked PAUSED at once, and the CANCELED end that follows sets the same status. An
        // unknown id changes nothing.
        tasks.value[id]?.let { updateTask(it.copy(status = DownloadStatus.PAUSED, speed = 0L)) }
    }

    fun updateTask(task: TaskInfo) {
        mutableTasks.update { it + (task.id to task) }
        // Every update is written, progress included, so the store follows the live state.
        store.save(task)
    }

    /** Applies [block] to the task's current info; a task dropped from [tasks] (canceled) stays dropped. */
    private fun change(task: DownloadTask, block: (TaskInfo) -> TaskInfo) {
        tasks.value[task.id]?.let { updateTask(block(it)) }
    }

    private fun TaskInfo.isActive() = status == DownloadStatus.QUEUED || status == DownloadStatus.DOWNLOADING
}

/**
 * The last known state of every download, kept across restarts in shared preferences by file
 * path (OkDownload's task ids are not kept across restarts).
 */
class DownloadStore(context: Context) {
    private val prefs = context.getSharedPreferences("downloads", Context.MODE_PRIVATE)

    fun save(task: TaskInfo) {
        // Keyed by path, so a later download to the same file overwrites the entry. apply writes
        // in the background.
        prefs.edit().putString(task.path, Json.encodeToString(TaskInfo.serializer(), task)).apply()
    }
}
