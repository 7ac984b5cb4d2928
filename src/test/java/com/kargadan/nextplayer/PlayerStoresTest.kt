package com.kargadan.nextplayer

import android.app.Application
import android.content.Context
import android.database.sqlite.SQLiteDatabase
import android.net.Uri
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.player.PlayerViewModel
import app.player.playerViewModelCoroutineAlt
import app.player.setLoopModeCoroutine
import com.kargadan.nextplayer.core.database.MediaDatabase
import com.kargadan.nextplayer.core.model.LoopMode
import com.kargadan.nextplayer.core.model.PlayerPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's stores as the app's component builds them: preferences file and media database. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStoresTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    private val component by lazy { AppComponent(ApplicationContextModule(context)) }

    @Test
    fun theLoopModeIsStoredInThePlayerPreferencesFile() = runBlocking {
        setLoopModeCoroutine(PlayerViewModel(component.createPreferences()), LoopMode.ALL)
        val read = playerViewModelCoroutineAlt(PlayerViewModel(component.createPreferences())) as PlayerPreferences
        assertEquals(LoopMode.ALL, read.loopMode)
        assertTrue(context.dataStoreFile("player_preferences.json").readText().contains("\"loopMode\":\"ALL\""))
    }

    @Test
    fun aVersion1DatabaseIsMigratedAndKeepsItsRows() = runBlocking {
        val file = context.getDatabasePath("media_db").apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use { db ->
            db.execSQL("CREATE TABLE `media` (`uri` TEXT NOT NULL, `path` TEXT, `parent_path` TEXT, `display_name` TEXT, `thumbnail_path` TEXT, PRIMARY KEY(`uri`))")
            db.execSQL("CREATE INDEX `index_media_parent_path` ON `media` (`parent_path`)")
            db.execSQL("CREATE TABLE `playlists` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `name` TEXT NOT NULL)")
            db.execSQL("INSERT INTO media (uri, path) VALUES ('file:///m/v.mp4', '/m/v.mp4')")
            db.version = 1
        }
        val media = component.createDaos()
        val subtitle = Uri.parse("file:///m/v.fa.srt")
        media.addExternalSubtitle("file:///m/v.mp4", subtitle)
        val entry = media.fetchEntry("file:///m/v.mp4")!!
        assertEquals("/m/v.mp4", entry.path)
        assertEquals(listOf(subtitle), entry.externalSubs)
        val version = withContext(Dispatchers.IO) {
            (component.databaseProvider.get() as MediaDatabase).openHelper.readableDatabase.version
        }
        assertEquals(3, version)
    }
}
