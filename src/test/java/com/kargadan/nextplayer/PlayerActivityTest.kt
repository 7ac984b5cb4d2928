/*
 * Runs PlayerActivity under Robolectric with a real PlayerService bound in its place, then reads
 * the media item held by the service's session player to see which subtitles it received. The
 * intent names one subtitle in "subs" and marks it in "subs.enable". The expected result also
 * contains v.srt, the file next to the video, which the intent never names.
 */
package com.kargadan.nextplayer

import android.content.ComponentName
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.media3.common.C
import androidx.media3.session.MediaSessionService
import androidx.test.core.app.ApplicationProvider
import com.kargadan.nextplayer.feature.player.PlayerActivity
import com.kargadan.nextplayer.feature.player.service.PlayerService
import com.lanterex.App
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The player screen hands the intent's video and subtitle to the player session. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class)
class PlayerActivityTest {

    @Test
    fun theVideoPlaysWithThePickedSubtitleAndTheOneBesideIt() {
        val app = ApplicationProvider.getApplicationContext<App>()
        // Files are written to the cache dir, so Uri.fromFile gives file URIs whose last path
        // segment is the file name checked at the end.
        val video = File(app.cacheDir, "v.mp4").apply { writeBytes(ByteArray(16)) }
        val picked = File(app.cacheDir, "v.fa.srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nسلام\n") }
        val beside = File(app.cacheDir, "v.srt").apply { writeText("1\n00:00:01,000 --> 00:00:02,000\nhello\n") }
        val component = ComponentName(app, PlayerService::class.java)
        val service = Robolectric.setupService(PlayerService::class.java)
        // Robolectric does not bind services by itself; this maps bindService for PlayerService's
        // component to the binder returned by the service created above, so the activity reaches
        // that same instance.
        shadowOf(app).setComponentNameAndServiceForBindService(component, service.onBind(Intent(MediaSessionService.SERVICE_INTERFACE)))

        val intent = Intent(Intent.ACTION_VIEW, Uri.fromFile(video)).setClass(app, PlayerActivity::class.java)
            .putExtra("subs", arrayOf(Uri.fromFile(picked))).putExtra("subs.enable", Uri.fromFile(picked))
        Robolectric.buildActivity(PlayerActivity::class.java, intent).setup()

        var subtitles = emptyList<Pair<String, Int>>()
        // Makes up to 300 passes that idle the main looper and sleep 20 ms (about 6 s), stopping
        // once the session's current item has subtitles.
        for (i in 0 until 300) {
            shadowOf(Looper.getMainLooper()).idle()
            val item = service.sessions.firstOrNull()?.player?.currentMediaItem
            subtitles = item?.localConfiguration?.subtitleConfigurations.orEmpty().map { it.uri.lastPathSegment!! to it.selectionFlags }
            if (subtitles.isNotEmpty()) break
            Thread.sleep(20)
        }
        // Order and flags both matter: the picked file comes first with SELECTION_FLAG_DEFAULT,
        // and the neighbouring file second with no flags.
        assertEquals(listOf("v.fa.srt" to C.SELECTION_FLAG_DEFAULT, "v.srt" to 0), subtitles)
    }
}
