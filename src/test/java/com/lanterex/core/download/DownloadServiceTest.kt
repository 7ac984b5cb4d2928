package com.lanterex.core.download

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import android.os.Environment
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.di.AppComponent
import com.lanterex.App
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ServiceController
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowStatFs
import stubs.StandInServer
import java.io.File

/** A download the service runs (started as the title page starts it, PlayAndDownloadTest) can be cancelled. */
@RunWith(AndroidJUnit4::class)
class DownloadServiceTest {
    private val server = StandInServer.start(0)
    private val app = ApplicationProvider.getApplicationContext<App>()
    private val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
    private val film = server.state.titles.values.first { !it.series }
    private val url = "${server.baseUrl}/media/${film.slug}/720p.mp4"
    /**
     * The file is expected in the app's external Downloads dir, under the file name passed in the
     * start intent.
     */
    private val file = File(app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS), "film.mp4")

    @After
    fun stop() = server.stop()

    private fun intent(action: String) = Intent(app, DownloadService::class.java).setAction(action)

    /**
     * Gives the text of a posted notification, or null when the notification with that id is not
     * posted.
     */
    private fun text(id: Int) = notifications.getNotification(id)?.extras?.getCharSequence(Notification.EXTRA_TEXT)?.toString()

    /** Starts the service with a start intent for a film's download link and waits until its notification tells it is done. */
    private fun download(): ServiceController<DownloadService> {
        // The device's free space, which OkDownload checks against the file's known length.
        ShadowStatFs.registerStats(file.parentFile!!, 1000, 1000, 1000)
        // Android creates the manifest's providers at process start (OkDownloadProvider hands OkDownload
        // its context); Robolectric only when their authority is first used.
        app.contentResolver.acquireContentProviderClient("com.lanterex.com.liulishuo.okdownload")!!.close()
        val start = intent(DownloadService.ACTION_DOWNLOAD_START)
            .putExtra(DownloadService.EXTRA_URL, url)
            .putExtra(DownloadService.EXTRA_TITLE, film.title)
            .putExtra(DownloadService.EXTRA_FILE_NAME, "film.mp4")
        // create() followed by startCommand(flags 0, startId 1) delivers the start intent through
        // onStartCommand, as the system would.
        val controller = Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1)
        val shadowService = shadowOf(controller.get())
        // The foreground notification is already posted when onStartCommand returns, with the
        // film's title and a progress maximum of 100.
        val foreground = shadowService.lastForegroundNotification.extras
        assertEquals(film.title, foreground.getString(Notification.EXTRA_TITLE))
        assertEquals(100, foreground.getInt(Notification.EXTRA_PROGRESS_MAX))
        // Polls for up to 10 s, idling the main looper between 20 ms sleeps; the text is compared
        // exactly, so a notification still showing progress keeps the loop running.
        val deadline = System.currentTimeMillis() + 10_000
        while (text(shadowService.lastForegroundNotificationId) != "دانلود کامل شد" && System.currentTimeMillis() < deadline) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("دانلود کامل شد", text(shadowService.lastForegroundNotificationId))
        return controller
    }

    /**
     * Reaches the download manager through the application's generated component, cast to
     * DownloadManagerImpl so its tasks can be read.
     */
    private fun manager() = (app.generatedComponent() as AppComponent).downloadManagerProvider.get() as DownloadManagerImpl

    @Test
    fun cancelDeletesTheFileAndDropsTheTask() {
        val controller = download()
        // single() fails unless exactly one task exists after the download.
        val id = manager().tasks.value.keys.single()
        val notificationId = shadowOf(controller.get()).lastForegroundNotificationId

        // withIntent swaps the controller's intent, so startCommand delivers the cancel to the
        // same service instance, with startId 2.
        controller.withIntent(intent(DownloadService.ACTION_DOWNLOAD_CANCEL).putExtra(DownloadService.EXTRA_TASK_ID, id))
            .startCommand(0, 2)

        // Cancelling a finished download must delete its file, forget the task and remove its
        // notification.
        assertFalse(file.exists())
        assertNull(manager().getTask(id))
        assertNull(notifications.getNotification(notificationId))
    }
}
