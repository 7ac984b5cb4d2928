/*
 * A foreground Android service that turns intents carrying start, pause, resume, cancel and
 * pause-all actions into calls on a download manager, and keeps a notification in the foreground
 * while work is queued or running. Dependencies come from a Hilt component built lazily in
 * generatedComponent and copied into fields by injectDependencies during onCreate, which Android
 * runs before any onStartCommand. Each command either takes the foreground with a per-task
 * notification or with a generic placeholder, and most branches end in stopIfIdle, which keeps the
 * first active task in the foreground or stops the service once nothing is queued or downloading.
 * The isForeground and foregroundId fields record which notification holds the foreground, so
 * release and cancel paths can tell whether to remove it. Several paths cast the manager to
 * DownloadManagerImpl and edit its maps directly.
 */
package com.lanterex.core.download

import android.app.Notification
import android.app.Service
import android.content.Intent
import android.content.pm.ServiceInfo
import android.os.IBinder
import androidx.core.app.NotificationCompat
import androidx.core.app.ServiceCompat
import com.liulishuo.okdownload.OkDownload
import com.lanterex.core.download.DownloadManager
import com.lanterex.core.download.DownloadManagerImpl
import com.lanterex.core.download.DownloadRequest
import com.lanterex.core.download.DownloadServiceEntryPoint
import com.lanterex.core.download.DownloadStatus
import com.lanterex.core.download.NotificationController
import com.lanterex.core.download.TaskInfo
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.di.ServiceComponentImpl
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import com.lanterex.R

/**
 * Every branch of onStartCommand returns START_NOT_STICKY, so the system does not recreate the
 * service with a null intent after killing it.
 */
class DownloadService : Service(), GeneratedComponentManager<Any> {
	/**
	 * Built once by double-checked locking in generatedComponent; volatile so a thread that sees
	 * it non-null also sees the finished manager.
	 */
	@Volatile
    private var serviceComponent: ServiceComponentManager? = null
	/**
	 * Assigned only in injectDependencies; any access before onCreate throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var downloadManager: DownloadManager
	private lateinit var notificationController: NotificationController

    /**
     * True from a successful startForeground call until stopForegroundSafely resets it; many
     * branches check it to decide whether the placeholder must go up first.
     */
    @Volatile
    private var isForeground: Boolean = false

    /**
     * Notification id currently holding the foreground, either NOTIFICATION_ID for the placeholder
     * or a per-task id from the controller; 0 means none.
     */
    @Volatile
    private var foregroundId: Int = 0

    /**
     * Guards only the creation of serviceComponent.
     */
    private val lock = Any()
    /**
     * Flag that lets the body of injectDependencies run at most once.
     */
    private var injected = false

    /**
     * The outer check skips locking on later calls; the inner check stops two threads that both
     * saw null from each building a ServiceComponentManager.
     */
    override fun generatedComponent(): Any {
        if (serviceComponent == null) {
            synchronized(lock) {
                if (serviceComponent == null) {
                    serviceComponent = ServiceComponentManager(this)
                }
            }
        }
        return serviceComponent!!.generatedComponent()
    }

	/**
	 * Runs its body once. The casts require the component to be ServiceComponentImpl.
	 * super.onCreate is called here, not in onCreate.
	 */
	private fun injectDependencies() {
		if (!injected) {
			injected = true
			// The component is cast through the entry point to the concrete implementation so the
			// singleton component's providers can be called directly.
			val singletonComponent =
				((generatedComponent() as DownloadServiceEntryPoint) as ServiceComponentImpl).singletonComponent
			downloadManager = singletonComponent.downloadManagerProvider.get() as DownloadManager
			notificationController = singletonComponent.notificationControllerProvider.get() as NotificationController
		}
		super.onCreate()
	}

	/**
	 * Injection must come first, since the coroutine below and every command handler use
	 * downloadManager. serviceScope is declared lower down but is initialised at construction, and
	 * the observation it runs is cancelled in onDestroy.
	 */
	override fun onCreate() {
		injectDependencies()
		serviceScope.launch {
			downloadManager.observeDownloads(this@DownloadService)
		}
	}

    /**
     * A null intent, an unknown action, a blank url or a missing id all show the placeholder when
     * not yet in the foreground, then call stopIfIdle, so the service is in the foreground before
     * it decides whether to stop.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        if (intent != null) {
            when (intent.action) {
                // pauseAll pauses every queued or downloading task and ends with its own
                // stopIfIdle call.
                ACTION_DOWNLOAD_PAUSE_ALL -> {
                    if (!isForeground) {
                        showProgressNotification()
                    }
                    pauseAll()
                    return START_NOT_STICKY
                }
                ACTION_DOWNLOAD_START -> {
                    // A missing url becomes empty after trim, a missing or blank title falls back
                    // to a fixed default label, a missing file name becomes empty, and subTitle
                    // may stay null.
                    val url = intent.getStringExtra(EXTRA_URL)?.trim().orEmpty()
                    val title = intent.getStringExtra(EXTRA_TITLE)?.ifBlank { "دانلود فایل" } ?: "دانلود فایل"
                    val fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
                    val subTitle = intent.getStringExtra(EXTRA_SUB_TITLE)
                    // A whitespace-only url such as "  " trims to empty and is rejected here
                    // without adding a request.
                    if (url.isBlank()) {
                        if (!isForeground) {
                            showProgressNotification()
                        }
                        stopIfIdle()
                        return START_NOT_STICKY
                    }
                    // If the manager returns no task for the new id, the placeholder is shown
                    // instead of a per-task notification.
                    val id = downloadManager.addRequest(DownloadRequest(url, title, fileName, subTitle))
                    val task = downloadManager.getTask(id)
                    if (task != null) {
                        // The per-task notification id comes from the controller, so a later
                        // cancel can compare it with foregroundId.
                        startForegroundSafely(
                            notificationController.notificationId(id),
                            notificationController.buildDownloadNotification(task),
                        )
                        return START_NOT_STICKY
                    } else {
                        showProgressNotification()
                        return START_NOT_STICKY
                    }
                }

                ACTION_DOWNLOAD_PAUSE -> {
                    // -1 marks a missing task id; the pause is skipped but stopIfIdle still runs
                    // and may stop the service.
                    val id = intent.getIntExtra(EXTRA_TASK_ID, -1)
                    if (!isForeground) {
                        showProgressNotification()
                    }
                    if (id != -1) {
                        downloadManager.pause(id)
                    }
                    stopIfIdle()
                    return START_NOT_STICKY
                }

                ACTION_DOWNLOAD_RESUME -> {
                    val id = intent.getIntExtra(EXTRA_TASK_ID, -1)
                    // A known id is restarted in place; otherwise the intent's url extras are
                    // treated as a fresh start.
                    val current = if (id != -1) downloadManager.getTask(id) else null
                    if (current != null) {
                        val notificationId = notificationController.notificationId(id)
                        // The notification is built from a QUEUED copy so it shows the task as
                        // queued before the restart; the stored record is not changed by this
                        // copy.
                        val preview = current.copy(
                            status = DownloadStatus.QUEUED,
                        )
                        startForegroundSafely(
                            notificationId,
                            notificationController.buildDownloadNotification(preview),
                        )
                        // Restart the task, reusing its OkDownload task when one is kept
                        val manager = downloadManager as DownloadManagerImpl
                        // The record is re-read from the mutable map; if it is gone, nothing is
                        // restarted.
                        val latest = manager.mutableTasks.value[id] ?: return START_NOT_STICKY
                        manager.breakpoints.remove(id)
                        manager.infos.remove(id)
                        val task = manager.downloads[id]
                        // With a kept download object, the record is reset to QUEUED with zero
                        // speed and no error and the same object is enqueued with the shared
                        // listener; otherwise a new request is built from the stored url, title,
                        // file name and subtitle.
                        if (task != null) {
                            manager.updateTask(
                                latest.copy(
                                    speed = 0L,
                                    status = DownloadStatus.QUEUED,
                                    errorMessage = null,
                                )
                            )
                            task.enqueue(manager.listener)
                            return START_NOT_STICKY
                        }
                        manager.addRequest(DownloadRequest(latest.url, latest.title, latest.fileName, latest.subTitle))
                        return START_NOT_STICKY
                    }

                    // Same parsing as the start action, so resuming an unknown id with a non-blank
                    // url behaves exactly like a start.
                    val url = intent.getStringExtra(EXTRA_URL)?.trim().orEmpty()
                    val title = intent.getStringExtra(EXTRA_TITLE)?.ifBlank { "دانلود فایل" } ?: "دانلود فایل"
                    val fileName = intent.getStringExtra(EXTRA_FILE_NAME) ?: ""
                    val subTitle = intent.getStringExtra(EXTRA_SUB_TITLE)
                    if (url.isNotBlank()) {
                        val newId = downloadManager.addRequest(DownloadRequest(url, title, fileName, subTitle))
                        val task = downloadManager.getTask(newId)
                        if (task != null) {
                            startForegroundSafely(
                                notificationController.notificationId(newId),
                                notificationController.buildDownloadNotification(task),
                            )
                            return START_NOT_STICKY
                        } else {
                            showProgressNotification()
                            return START_NOT_STICKY
                        }
                    } else {
                        if (!isForeground) {
                            showProgressNotification()
                        }
                        stopIfIdle()
                        return START_NOT_STICKY
                    }
                }

                // Teardown runs in order: pending caches, manager maps, the download object,
                // OkDownload's breakpoint store, the partial file, the task record, then the
                // notification; external calls sit in runCatching so one failure does not stop the
                // rest.
                ACTION_DOWNLOAD_CANCEL -> {
                    val id = intent.getIntExtra(EXTRA_TASK_ID, -1)
                    if (!isForeground) {
                        showProgressNotification()
                    }
                    if (id != -1) {
                        val notificationId = notificationController.notificationId(id)
                        // Remove from pending caches
                        pendingTasks.remove(id)
                        pendingRequests.remove(id)
                        // Remove OkDownload task and state
                        val manager = downloadManager as DownloadManagerImpl
                        // Read before any removal so its path can locate the partial file when no
                        // download object is kept.
                        val previous = manager.mutableTasks.value[id]
                        manager.breakpoints.remove(id)
                        manager.infos.remove(id)
                        manager.listeners.remove(id)
                        val t = manager.downloads.remove(id)
                        if (t != null) {
                            runCatching { t.cancel() }
                        }
                        // Remove breakpoint info
                        runCatching { OkDownload.with().breakpointStore().remove(id) }
                        // Delete partial file if exists
                        runCatching {
                            // The download object's file is preferred and the stored path is the
                            // fallback, for example when no object was kept for this id.
                            val file = t?.file ?: (previous?.let { File(it.path) })
                            if (file != null && file.exists()) file.delete()
                        }
                        // Mark the task canceled, drop it from the task map and persist it
                        if (previous != null) {
                            // The canceled copy is saved to the store while the live map drops the
                            // id, so the task no longer counts as active in stopIfIdle.
                            val canceled = previous.copy(
                                speed = 0L,
                                status = DownloadStatus.CANCELED,
                            )
                            (manager.mutableTasks).update { current ->
                                current - id
                            }
                            manager.store.save(canceled)
                        }
                        // Remove progress notification
                        if (foregroundId == notificationId) stopForegroundSafely(true)
                        runCatching { notificationController.notificationManager.cancel(notificationId) }
                    }
                    stopIfIdle()
                    return START_NOT_STICKY
                }

                else -> {
                    if (!isForeground) {
                        showProgressNotification()
                    }
                    stopIfIdle()
                    return START_NOT_STICKY
                }
            }
        } else {
            if (!isForeground) {
				showProgressNotification()
            }
			stopIfIdle()
			return START_NOT_STICKY
		}
	}

	/**
	 * Detach leaves the last notification visible after the service ends; cancelling the scope
	 * stops the observation started in onCreate.
	 */
	override fun onDestroy() {
		stopForegroundSafely(false)
		serviceScope.cancel()
		super.onDestroy()
	}

	override fun onBind(intent: Intent?): IBinder? {
		return null
	}

	/**
	 * createChannel runs before building so the progress channel exists. The placeholder is
	 * ongoing, silent and low priority and always uses NOTIFICATION_ID, so a repeat call replaces
	 * it rather than adding another.
	 */
	private fun showProgressNotification() {
		notificationController.createChannel()
		val notification = NotificationCompat
			.Builder(notificationController.context, "kargadan_download_progress_channel")
			.setContentTitle("مدیریت دانلود نمونه")
			.setContentText("در حال آماده‌سازی دانلود...")
			// App drawable resource
			.setSmallIcon(R.drawable.ic_logo)
			.setOnlyAlertOnce(true)
			.setOngoing(true)
			.setSilent(true)
			.setPriority(NotificationCompat.PRIORITY_LOW)
			.setCategory(NotificationCompat.CATEGORY_PROGRESS)
			.setContentIntent(notificationController.contentIntent())
			.build()
		startForegroundSafely(NOTIFICATION_ID, notification)
	}

    /**
     * API 29 and above pass the data-sync service type, older releases use the plain call. The
     * state fields change only after a successful call; on failure the exception is logged and, if
     * some task's notification id equals id, that task's finished notification is posted instead.
     */
    private fun startForegroundSafely(id: Int, notification: Notification) {
        try {
            val sdk = android.os.Build.VERSION.SDK_INT
            if (sdk >= android.os.Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else if (sdk >= android.os.Build.VERSION_CODES.Q) {
                ServiceCompat.startForeground(this, id, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_DATA_SYNC)
            } else {
                startForeground(id, notification)
            }
            isForeground = true
            foregroundId = id
        } catch (e: Exception) {
            // Fallback: post a regular notification instead of using startForeground
            android.util.Log.w("DownloadService", "startForeground fallback to notify: ${e.message}")
            // Do not create bare notifications; update the per-task one if present
            tasks().values.firstOrNull {
                notificationController.notificationId(it.id) == id
            }?.let { t ->
                notificationController.showFinishedNotification(t)
            }
        }
	}

	/**
	 * Returns early when not in the foreground, so a second call does nothing. Below API 24 the
	 * flags collapse to the boolean overload, true only when the REMOVE bit is set. Errors are
	 * swallowed and the state fields are reset regardless.
	 */
	private fun stopForegroundSafely(removeNotification: Boolean) {
		if (!isForeground) return
		val flags = if (removeNotification) ServiceCompat.STOP_FOREGROUND_REMOVE else ServiceCompat.STOP_FOREGROUND_DETACH
		runCatching {
		    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
		        ServiceCompat.stopForeground(this, flags)
		    } else {
		        @Suppress("DEPRECATION")
		        stopForeground(flags and ServiceCompat.STOP_FOREGROUND_REMOVE != 0)
		    }
		}
		isForeground = false
		foregroundId = 0
	}

	/**
	 * SupervisorJob keeps one failed child from cancelling the scope; Main.immediate runs launched
	 * work at once when already on the main thread.
	 */
	private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
	/**
	 * In the shown code these maps are only touched by the cancel path, which removes the id.
	 */
	private val pendingTasks = ConcurrentHashMap<Int, TaskInfo>()
	private val pendingRequests = ConcurrentHashMap<Int, DownloadRequest>()

	/**
	 * Returns the current snapshot of the manager's task state; the cast fails if the injected
	 * manager is another DownloadManager implementation.
	 */
	private fun tasks(): Map<Int, TaskInfo> {
		val m = (downloadManager as DownloadManagerImpl)
		return m.tasks.value
	}

	/**
	 * Active means QUEUED or DOWNLOADING. With any active task, the first one found takes the
	 * foreground with its own notification, replacing the placeholder if that held it. Example:
	 * one paused and one completed task and nothing active gives two finished notifications and a
	 * stopSelf call.
	 */
	private fun stopIfIdle() {
	    val hasActive = tasks().values.any {
	        it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.QUEUED
	    }
	    if (hasActive) {
	        val active = tasks().values.first {
	            it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.QUEUED
	        }
	        val notification = notificationController.buildDownloadNotification(active)
	        startForegroundSafely(notificationController.notificationId(active.id), notification)
	    } else {
	        // Remove the placeholder notification, otherwise detach the task notification
	        stopForegroundSafely(foregroundId == NOTIFICATION_ID)
	        // Post a finished notification for each paused, failed or completed task
	        val all = tasks().values
	        all
	                .filter {
	                    it.status == DownloadStatus.PAUSED ||
	                            it.status == DownloadStatus.FAILED ||
	                            it.status == DownloadStatus.COMPLETED
	                }
	                .forEach { t -> notificationController.showFinishedNotification(t) }
	        stopSelf()
	    }
	}

	/**
	 * Ids of queued or downloading tasks are collected from a snapshot first and then paused one
	 * by one; stopIfIdle then decides from the state at that moment.
	 */
	private fun pauseAll() {
	    val m = (downloadManager as DownloadManagerImpl)
	    val ids = m.mutableTasks.value.values
	                .filter { it.status == DownloadStatus.DOWNLOADING || it.status == DownloadStatus.QUEUED }
	                .map { it.id }
	        ids.forEach { id -> m.pause(id) }
	    stopIfIdle()
	}

    companion object {
		/**
		 * Id of the placeholder notification; stopIfIdle compares foregroundId with it to decide
		 * whether release removes the notification.
		 */
		private const val NOTIFICATION_ID = 9901

		/**
		 * Actions dispatched by onStartCommand; a missing or unknown action goes straight to the
		 * idle check.
		 */
		const val ACTION_DOWNLOAD_START = "com.lanterex.download.ACTION_START"
		const val ACTION_DOWNLOAD_PAUSE = "com.lanterex.download.ACTION_PAUSE"
		const val ACTION_DOWNLOAD_RESUME = "com.lanterex.download.ACTION_RESUME"
		const val ACTION_DOWNLOAD_CANCEL = "com.lanterex.download.ACTION_CANCEL"
		const val ACTION_DOWNLOAD_PAUSE_ALL = "com.lanterex.download.ACTION_PAUSE_ALL"

		/**
		 * Extra keys read by onStartCommand; the task id is read with -1 as its missing value, the
		 * others as strings.
		 */
		const val EXTRA_TASK_ID = "extra_task_id"
		const val EXTRA_URL = "extra_url"
		const val EXTRA_TITLE = "extra_title"
		const val EXTRA_FILE_NAME = "extra_file_name"
		const val EXTRA_SUB_TITLE = "extra_sub_title"
	}
}
