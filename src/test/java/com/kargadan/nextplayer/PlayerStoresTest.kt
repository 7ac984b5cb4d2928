/*
 * Writes the loop mode through one PlayerViewModel and reads it back through a second one built on
 * a fresh preferences object from the same component. Then checks that the value sits in the
 * player_preferences.json DataStore file as JSON.
 */
package com.kargadan.nextplayer

import android.app.Application
import android.content.Context
import androidx.datastore.dataStoreFile
import androidx.test.core.app.ApplicationProvider
import app.di.AppComponent
import app.player.PlayerViewModel
import app.player.playerViewModelCoroutineAlt
import app.player.setLoopModeCoroutine
import com.kargadan.nextplayer.core.model.LoopMode
import com.kargadan.nextplayer.core.model.PlayerPreferences
import dagger.hilt.android.internal.modules.ApplicationContextModule
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The player's preferences store as the app's component builds it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PlayerStoresTest {
    private val context: Context get() = ApplicationProvider.getApplicationContext()
    /**
     * The component is built by hand over the application context rather than injected by Hilt.
     */
    private val component by lazy { AppComponent(ApplicationContextModule(context)) }

    @Test
    fun theLoopModeIsStoredInThePlayerPreferencesFile() = runBlocking {
        setLoopModeCoroutine(PlayerViewModel(component.createPreferences()), LoopMode.ALL)
        val read = playerViewModelCoroutineAlt(PlayerViewModel(component.createPreferences())) as PlayerPreferences
        assertEquals(LoopMode.ALL, read.loopMode)
        // Reading the raw file pins the on-disk key and value, not only the round trip.
        assertTrue(context.dataStoreFile("player_preferences.json").readText().contains("\"loopMode\":\"ALL\""))
    }
}
