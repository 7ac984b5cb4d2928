/*
 * Shows a video full screen by connecting a MediaController to PlayerService's session while the
 * screen is started and binding it to a PlayerView. onStart builds the controller future and, once
 * it resolves, attaches the view and the repeat listener and hands over a pending intent. onStop
 * detaches and releases the controller, so each start gets a fresh connection. The intentPending
 * flag, shared by onStart, onNewIntent and play, makes each intent play once. Repeat changes on
 * the controller are written back as the stored loop mode.
 */
package com.kargadan.nextplayer.feature.player

import android.content.ComponentName
import android.content.ContentResolver
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.IntentCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.common.util.RepeatModeUtil
import androidx.media3.session.MediaController
import androidx.media3.session.SessionToken
import androidx.media3.ui.PlayerView
import app.player.PlayerProviderLambda
import app.player.PlayerViewModel
import app.player.addSubtitleTrackCoroutine
import app.player.loadSubtitleUriCoroutine
import app.player.playerViewModelCoroutineAlt
import app.player.setLoopModeCoroutine
import com.google.common.util.concurrent.ListenableFuture
import com.kargadan.nextplayer.core.model.LoopMode
import com.kargadan.nextplayer.core.model.PlayerPreferences
import com.kargadan.nextplayer.feature.player.service.PlayerService
import com.lanterex.R
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.guava.await
import kotlinx.coroutines.launch
import subtitle.uriToSubtitleConfiguration

/**
 * Plays the video of the intent's data URI through [PlayerService]'s media session, with the
 * subtitle links of the "subs" extra ("subs.enable" names the one shown first). The repeat
 * button's mode is the stored loop mode, and the subtitle button adds a subtitle file.
 */
class PlayerActivity : ComponentActivity(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ActivityComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Wraps the default factory with Hilt's activity factory, so view models created here can
     * receive injected dependencies.
     */
    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getActivityFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Created on first read. The first reads happen in play and in the repeat listener, both after
     * onCreate has given the component manager its creation extras.
     */
    @Suppress("UNCHECKED_CAST")
    val viewModel: PlayerViewModel by ViewModelLazy(
        PlayerViewModel::class,
        PlayerProviderLambda(this, 1) as () -> ViewModelStore,
        PlayerProviderLambda(this, 0) as () -> ViewModelProvider.Factory,
        PlayerProviderLambda(this, 2) as () -> CreationExtras,
    )

    /** The controller of the player session while the screen is started. */
    var controllerFuture: ListenableFuture<MediaController>? = null

    private lateinit var playerView: PlayerView

    /** Whether the intent's video is still to be handed to the player. */
    private var intentPending = true

    /**
     * Registered while the activity is constructed, because the result API requires registration
     * before the activity starts. A null uri means the picker was dismissed, and then nothing
     * happens.
     */
    private val subtitlePicker = registerForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        if (uri != null) {
            lifecycleScope.launch {
                loadSubtitleUriCoroutine(this@PlayerActivity, uri)
                addSubtitleTrackCoroutine(this@PlayerActivity, uri)
            }
        }
    }

    /**
     * Fires for each repeat change on the connected controller. This includes the change play
     * makes when the stored mode differs from the session's, which writes back the value just
     * read.
     */
    private val loopListener = object : Player.Listener {
        override fun onRepeatModeChanged(repeatMode: Int) {
            lifecycleScope.launch { setLoopModeCoroutine(viewModel, repeatMode.toLoopMode()) }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val holder = componentManager.savedStateHandleHolder
        // Gives the saved-state holder this activity's creation extras when it has none yet. This
        // happens before any view model is read.
        if (holder.isInvalid) holder.setExtras(defaultViewModelCreationExtras)
        playerView = PlayerView(this).apply {
            setShowSubtitleButton(true)
            // Combining both flags lets the repeat button reach repeat-one and repeat-all,
            // matching LoopMode ONE and ALL.
            setRepeatToggleModes(RepeatModeUtil.REPEAT_TOGGLE_MODE_ONE or RepeatModeUtil.REPEAT_TOGGLE_MODE_ALL)
            keepScreenOn = true
        }
        val subtitleButton = TextView(this).apply {
            setText(R.string.subtitle)
            setTextColor(android.graphics.Color.WHITE)
            setPadding(32, 24, 32, 24)
            setOnClickListener { subtitlePicker.launch(arrayOf("*/*")) }
        }
        setContentView(FrameLayout(this).apply {
            setBackgroundColor(android.graphics.Color.BLACK)
            addView(playerView)
            addView(subtitleButton, FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP or Gravity.END
            ))
        })
    }

    override fun onStart() {
        super.onStart()
        initializeController(this)
        val future = controllerFuture ?: return
        lifecycleScope.launch {
            val controller = future.await()
            playerView.player = controller
            controller.addListener(loopListener)
            // Only an intent that has not yet been played starts playback. After a stop and
            // restart, intentPending is false, so the session's current item keeps playing.
            if (intentPending) play(controller, intent)
        }
    }

    /**
     * The new intent replaces the old one and is marked pending. If there is no controller, the
     * next onStart plays it; otherwise it plays as soon as the controller is ready.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        intentPending = true
        val future = controllerFuture ?: return
        lifecycleScope.launch { play(future.await(), intent) }
    }

    override fun onStop() {
        // Detaches the view before releasing the controller. Nulling the future makes the next
        // initializeController build a new one instead of returning early.
        playerView.player = null
        controllerFuture?.let(MediaController::releaseFuture)
        controllerFuture = null
        super.onStop()
    }

    /** Hands the intent's video and subtitles to the player, with the stored loop mode. */
    private suspend fun play(controller: MediaController, intent: Intent) {
        // Cleared first, so an intent without data is also consumed and is not tried again on the
        // next start.
        intentPending = false
        val uri = intent.data ?: return
        val preferences = playerViewModelCoroutineAlt(viewModel) as PlayerPreferences
        val enabled = IntentCompat.getParcelableExtra(intent, "subs.enable", Uri::class.java)
        // A missing extra gives an empty list. Only the URI equal to subs.enable is flagged, so
        // with subs [a, b] and subs.enable b, just b is shown first.
        val subtitles = IntentCompat.getParcelableArrayExtra(intent, "subs", Uri::class.java).orEmpty()
            .filterIsInstance<Uri>()
            .map { uriToSubtitleConfiguration(this, it, preferences.subtitleTextEncoding, it == enabled) }
        // The stored loop mode is applied before the item is set.
        controller.repeatMode = preferences.loopMode.toRepeatMode()
        // The media id is the video URI as text, and PlayerService stores added subtitles under
        // that id. The session passes the item through its onAddMediaItems callback before it
        // plays.
        controller.setMediaItem(
            MediaItem.Builder().setMediaId(uri.toString()).setUri(uri).setSubtitleConfigurations(subtitles).build()
        )
        controller.prepare()
        controller.play()
    }

    /** Keeps read access to a picked subtitle document, so the player can read it later too. */
    fun readSubtitleUri(uri: Uri) {
        // Only content URIs carry grants that can be made persistent; URIs with other schemes are
        // left alone.
        if (uri.scheme == ContentResolver.SCHEME_CONTENT) {
            contentResolver.takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION)
        }
    }

    companion object {
        /** Starts connecting to the player session, unless a connection is already under way. */
        fun initializeController(activity: PlayerActivity) {
            // Returns early only while a future is still held, which is between onStart and
            // onStop.
            if (activity.controllerFuture != null) return
            val token = SessionToken(activity, ComponentName(activity, PlayerService::class.java))
            activity.controllerFuture = MediaController.Builder(activity, token).buildAsync()
        }

        private fun LoopMode.toRepeatMode(): Int = when (this) {
            LoopMode.OFF -> Player.REPEAT_MODE_OFF
            LoopMode.ONE -> Player.REPEAT_MODE_ONE
            LoopMode.ALL -> Player.REPEAT_MODE_ALL
        }

        private fun Int.toLoopMode(): LoopMode = when (this) {
            Player.REPEAT_MODE_ONE -> LoopMode.ONE
            Player.REPEAT_MODE_ALL -> LoopMode.ALL
            else -> LoopMode.OFF
        }
    }
}
