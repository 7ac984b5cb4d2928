/*
 * Plays and downloads from a title's page for a signed-in user whose plan signedIn(subscribed =
 * true) marks as paid. The two play tests pick a link, then drain Robolectric's recorded activity
 * starts until the player activity's intent appears; they check its media URL and its "subs"
 * extra. The download test catches the service's start intent and runs DownloadService itself
 * through Robolectric. It then waits for the finished notification, compares the written file with
 * the server's bytes, and taps a copy icon to check the clipboard. Each test builds a fresh app
 * and stops it afterwards.
 */
package app.download

import android.app.Notification
import android.app.NotificationManager
import android.content.ClipboardManager
import android.content.Intent
import android.os.Environment
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import app.common.MenuSlotFactory
import app.detail.await
import app.detail.openFilm
import app.detail.signedIn
import app.detail.waitFor
import com.lanterex.core.download.DownloadService
import com.lanterex.ui.main.MainActivity
import org.junit.After
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.net.URL

/** Playing and downloading from a title's page, from MainActivity, against the stand-in. */
@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w400dp-h2400dp")
class PlayAndDownloadTest {
    /**
     * The paid plan is set in the server state before the rule starts MainActivity.
     */
    private val app = signedIn(subscribed = true)

    @get:Rule
    val rule = createAndroidComposeRule<MainActivity>()

    @After
    fun stop() = app.stop()

    @Test
    fun aPickedLinkWaitsBehindTheVideoAdThenPlaysWithItsSubtitles() {
        // The first ad a fresh stand-in serves is Starfall Protocol's, which has a video.
        rule.openFilm("Starfall Protocol")
        // The page fetches its ad while it opens; a link picked before the ad arrives plays at once.
        val adLoaded = System.currentTimeMillis() + 1_000
        // Waits one second of real time, idling the app on each poll, so the ad has arrived before
        // the link is picked and the ad's player runs first.
        rule.await { System.currentTimeMillis() > adLoaded }
        rule.onAllNodesWithText("دانلود").onFirst().performClick()
        // The label's trailing space is part of the exact text match.
        rule.waitFor("1080p دوبله ").onFirst().performClick()
        val activity = shadowOf(rule.activity)
        lateinit var intent: Intent
        // The sequence consumes recorded starts until one targets the player activity class, and
        // keeps that one in intent. Other starts are discarded.
        rule.await { generateSequence { activity.nextStartedActivity }.firstOrNull { it.component?.className == MenuSlotFactory.PLAYER_ACTIVITY }?.also { intent = it } != null }
        // The ad's player came first; the stand-in's ad video can't be decoded here, so it ends at
        // once and the link plays.
        assertTrue(ShadowLog.getLogsForTag("ExoPlayerImpl").any { it.msg.startsWith("Init") })
        // The expected media URLs all share the server's /media path for this title's slug.
        val media = "${app.server.baseUrl}/media/starfall-protocol"
        assertEquals(Intent.ACTION_VIEW to "$media/1080p.mp4", intent.action to intent.dataString)
        // The subtitle extras are read as a Parcelable array and compared through their toString.
        @Suppress("DEPRECATION")
        assertEquals(listOf("$media/fa.srt"), intent.getParcelableArrayExtra("subs")!!.map { it.toString() })
    }

    @Test
    fun anEpisodePicksItsSeasonAndPlaysWithItsSubtitles() {
        rule.openFilm("Courtroom Seven", series = true)
        rule.onAllNodesWithText("دانلود").onFirst().performClick()
        rule.waitFor("فصل 1")
        // As in the film test, the trailing space belongs to the exact label text.
        rule.waitFor("2 قسمت ").onFirst().performClick()
        val activity = shadowOf(rule.activity)
        lateinit var intent: Intent
        rule.await { generateSequence { activity.nextStartedActivity }.firstOrNull { it.component?.className == MenuSlotFactory.PLAYER_ACTIVITY }?.also { intent = it } != null }
        val media = "${app.server.baseUrl}/media/courtroom-seven"
        // Episode 2 of season 1 plays its 720p file, and its subtitle file is named after the
        // episode.
        assertEquals("$media/s1e2-720p.mp4", intent.dataString)
        @Suppress("DEPRECATION")
        assertEquals(listOf("$media/s1e2.fa.srt"), intent.getParcelableArrayExtra("subs")!!.map { it.toString() })
    }

    @Test
    fun aDownloadRunsThroughTheAppsDownloadServiceAndItsLinkIsCopied() {
        // Service starts and notifications are recorded on the application context, so that
        // context is the one inspected below.
        val context = rule.activity.application
        val folder = context.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS)!!
        // Gives Robolectric's StatFs 1000 total, free and available blocks for the download
        // folder, so space checks on it have numbers to read.
        ShadowStatFs.registerStats(folder, 1000, 1000, 1000)
        rule.openFilm("Iron Harbor")
        // The dubbed film's cards each show their link's own quality.
        rule.waitFor("کیفیت 1080p")
        // Index 1 skips the first "دانلود" node, which opens the link picker, and takes the card's
        // own download button.
        rule.waitFor("دانلود", 2)[1].performClick()
        // Robolectric records the start without running the service, so the test has to run it
        // itself below.
        val start = shadowOf(context).nextStartedService
        val url = "${app.server.baseUrl}/media/iron-harbor/1080p.mp4"
        assertEquals(DownloadService::class.java.name, start.component!!.className)
        assertEquals(DownloadService.ACTION_DOWNLOAD_START to url, start.action to start.getStringExtra(DownloadService.EXTRA_URL))

        // Acquiring a client for this authority has Robolectric create the provider declared for
        // it; !! fails the test if no provider is declared.
        context.contentResolver.acquireContentProviderClient("com.lanterex.com.liulishuo.okdownload")!!.close()
        // Builds the service from the captured intent, then runs onCreate and onStartCommand with
        // flags 0 and start id 1. This lets isStoppedBySelf be checked once the download ends.
        val service = shadowOf(Robolectric.buildService(DownloadService::class.java, start).create().startCommand(0, 1).get())
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        // Reads the extras of the notification whose id the service gave to startForeground. The
        // result is null until it is posted.
        fun notification() = notifications.getNotification(service.lastForegroundNotificationId)?.extras
        rule.await { notification()?.getCharSequence(Notification.EXTRA_TEXT) == "دانلود کامل شد" }
        assertEquals("1080p.mp4", notification()!!.getString(Notification.EXTRA_TITLE))
        // The saved file must match the server's bytes exactly.
        assertArrayEquals(URL(url).readBytes(), File(folder, "1080p.mp4").readBytes())
        assertTrue(service.isStoppedBySelf)

        // The copy icon is the clickable with an empty description that is not the download button
        // and sits beside the size text.
        rule.onAllNodes(hasClickAction() and hasContentDescription("") and !hasText("دانلود") and hasAnySibling(hasText("حجم 2.1 GB")))
            .onFirst().performClick()
        assertEquals(url, context.getSystemService(ClipboardManager::class.java)!!.primaryClip!!.getItemAt(0).text.toString())
    }
}
