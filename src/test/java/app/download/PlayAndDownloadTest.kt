package app.download

import android.app.DownloadManager
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Environment
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ClipboardManager
import androidx.compose.ui.text.AnnotatedString
import androidx.test.core.app.ApplicationProvider
import app.callbacks.ConfigLambda
import app.callbacks.DownloadAction
import app.common.MenuSlotFactory
import app.detail.DownloadLinkAction
import app.detail.DownloadState
import app.detail.PlayItemClickAction
import app.di.AppComponent
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import com.lanterex.data.repository.movie.MovieRepository
import com.lanterex.data.repository.movie.buildDownloadTabs
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import stubs.StandInServer

/** Play and download from a movie page's links, against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlayAndDownloadTest {
    private lateinit var server: StandInServer
    private lateinit var movies: MovieRepository
    private val context: Context get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        server = StandInServer.start(0)
        ConfigLambda.baseUrl = server.baseUrl
        movies = AppComponent(ApplicationContextModule(context)).movieRepositoryProvider.get() as MovieRepository
    }

    @After
    fun tearDown() = server.stop()

    private fun film() = runBlocking { movies.getMovieDetail(server.state.titles.values.first { !it.series }.id)!! }

    @Test
    fun pickingALinkOpensThePlayerWithItsSubtitle() {
        val link = film().playLinks.orEmpty().filterIsInstance<PlayLinkDto>().first()
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        val item = com.lanterex.data.api.movie.model.PlayItemDto(link.playLink!!, link.fasubLink, link.ensubLink, "sub", link.qualityLink)
        // No ad: the link opens at once.
        PlayItemClickAction(DownloadState.None, item, MenuSlotFactory(5, activity), mutableStateOf(DownloadState.None))()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(MenuSlotFactory.PLAYER_ACTIVITY, intent.component!!.className)
        assertEquals(Intent.ACTION_VIEW, intent.action)
        assertEquals(link.playLink, intent.dataString)
        @Suppress("DEPRECATION")
        val subs = intent.getParcelableArrayExtra("subs")!!.map { it.toString() }
        assertEquals(listOf(link.fasubLink), subs)
    }

    @Test
    fun aDownloadIsEnqueuedAndItsLinkCopied() {
        val detail = film()
        val item = buildDownloadTabs(detail.playLinks.orEmpty().filterIsInstance<PlayLinkDto>(),
            detail.downloads.orEmpty().filterIsInstance<DlBoxDto>()).second.values.flatten().first()
        val helper = DownloadHelper(context)
        DownloadAction(17, helper)(item.link)
        val manager = shadowOf(helper.downloadManager)
        assertEquals(1, manager.requestCount)
        val request = shadowOf((0L..1L).firstNotNullOf { manager.getRequest(it) })
        val fileName = Uri.parse(item.link).lastPathSegment!!
        assertEquals(Uri.parse(item.link), request.uri)
        assertEquals(fileName, request.title.toString())
        assertTrue(request.destination.toString(), request.destination.toString()
            .endsWith("${Environment.DIRECTORY_DOWNLOADS}/$fileName"))
        assertEquals(DownloadManager.Request.VISIBILITY_HIDDEN, request.notificationVisibility)
        // The app's own notification follows the download until it is done.
        request.status = DownloadManager.STATUS_SUCCESSFUL
        val notifications = shadowOf(context.getSystemService(NotificationManager::class.java))
        val end = System.currentTimeMillis() + 10_000
        fun done() = notifications.getNotification(fileName.hashCode())?.let { shadowOf(it).contentText?.toString() } == "دانلود کامل شد"
        while (!done()) {
            check(System.currentTimeMillis() < end) { "no finished download notification" }
            Thread.sleep(50)
        }
        assertEquals(fileName, shadowOf(notifications.getNotification(fileName.hashCode())).contentTitle.toString())

        // The action writes through Compose's clipboard, here the system clipboard's.
        val system = context.getSystemService(android.content.ClipboardManager::class.java)!!
        val clipboard = object : ClipboardManager {
            override fun setText(annotatedString: AnnotatedString) =
                system.setPrimaryClip(android.content.ClipData.newPlainText("", annotatedString.text))
            override fun getText() = system.primaryClip?.getItemAt(0)?.text?.let { AnnotatedString(it.toString()) }
        }
        DownloadLinkAction(com.lanterex.data.api.movie.model.DlItemDto(link = item.link), clipboard, context, 0)()
        assertEquals(item.link, system.primaryClip!!.getItemAt(0).text.toString())
    }
}
