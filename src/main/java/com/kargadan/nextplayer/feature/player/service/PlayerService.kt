/*
 * Runs the player behind a media session that controllers such as PlayerActivity connect to.
 * onCreate wires the repository and a preference collector, then builds the ExoPlayer and the
 * session. SessionCallback accepts controllers with the extra subtitle command, fills in added
 * items through PlaybackItemsLoader, and routes that command to addSubtitleTrack. All coroutines
 * run on serviceScope on the main thread, and onDestroy releases the player and session and then
 * cancels that scope.
 */
package com.kargadan.nextplayer.feature.player.service

import android.net.Uri
import android.os.Bundle
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.session.MediaSession
import androidx.media3.session.MediaSessionService
import androidx.media3.session.SessionCommand
import androidx.media3.session.SessionResult
import app.di.ServiceComponentImpl
import app.player.media.CustomCommand
import app.player.media.PlaybackItemsLoader
import app.preferences.PlayerPreferencesSerializer
import com.google.common.util.concurrent.ListenableFuture
import com.kargadan.nextplayer.core.data.MediaRepository
import com.kargadan.nextplayer.core.model.PlayerPreferences
import dagger.hilt.android.internal.managers.ServiceComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.guava.future
import kotlinx.coroutines.launch
import subtitle.uriToSubtitleConfiguration

/**
 * The player's media session: an ExoPlayer whose added items get their title, artwork and the
 * subtitles stored for them or lying beside the file, and which takes subtitles added while
 * playing ([CustomCommand.ADD_SUBTITLE_TRACK]).
 */
class PlayerService : MediaSessionService(), GeneratedComponentManagerHolder {

    private val componentManager by lazy { ServiceComponentManager(this) }

    override fun componentManager(): GeneratedComponentManager<*> = componentManager

    override fun generatedComponent(): Any = componentManager.generatedComponent()

    /**
     * Set in onCreate, before any session callback can use it.
     */
    lateinit var mediaRepository: MediaRepository

    /** The latest stored player preferences (the defaults until the store is read). */
    var playerPreferences: PlayerPreferences = PlayerPreferencesSerializer.defaultValue

    /**
     * SupervisorJob keeps one failing coroutine from cancelling the others, and Main.immediate
     * keeps player calls on the main thread.
     */
    private val serviceScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    private var mediaSession: MediaSession? = null

    override fun onCreate() {
        super.onCreate()
        val singletonComponent = (generatedComponent() as ServiceComponentImpl).singletonComponent
        mediaRepository = singletonComponent.createDaos()
        val preferencesRepository = singletonComponent.createPreferences()
        // Keeps playerPreferences current for as long as the scope lives, so a subtitle added
        // later uses the latest text encoding.
        serviceScope.launch { preferencesRepository.source.source.collect { playerPreferences = it } }
        // The true flag makes ExoPlayer manage audio focus, and handling audio becoming noisy
        // pauses playback when the audio output is unplugged.
        val player = ExoPlayer.Builder(this)
            .setAudioAttributes(
                AudioAttributes.Builder().setUsage(C.USAGE_MEDIA).setContentType(C.AUDIO_CONTENT_TYPE_MOVIE).build(),
                true,
            )
            .setHandleAudioBecomingNoisy(true)
            .build()
        mediaSession = MediaSession.Builder(this, player).setCallback(SessionCallback()).build()
    }

    /**
     * Every controller gets the same session; after onDestroy this returns null.
     */
    override fun onGetSession(controllerInfo: MediaSession.ControllerInfo): MediaSession? = mediaSession

    override fun onDestroy() {
        // The player is released separately from the session, because releasing the session does
        // not release its player.
        mediaSession?.run {
            player.release()
            release()
        }
        mediaSession = null
        serviceScope.cancel()
        super.onDestroy()
    }

    /** Adds the subtitle at [uri] to the playing item, shows it, and remembers it for the item. */
    private suspend fun addSubtitleTrack(player: Player, uri: Uri) {
        // With no current item there is nothing to attach the subtitle to, and nothing is stored.
        val item = player.currentMediaItem ?: return
        val subtitle = uriToSubtitleConfiguration(this, uri, playerPreferences.subtitleTextEncoding, true)
        // Stored under the item's media id, which PlayerActivity sets to the video URI.
        mediaRepository.addExternalSubtitle(item.mediaId, uri)
        // Existing subtitles lose their selection flags and the new one, built with the flag, is
        // appended. For example, [a (default), b] plus c gives [a, b, c (default)].
        val subtitles = item.localConfiguration?.subtitleConfigurations.orEmpty()
            .map { it.buildUpon().setSelectionFlags(0).build() } + subtitle
        // The replaced item is reloaded, so the position is read first and sought back afterwards,
        // keeping playback where it was.
        val position = player.currentPosition
        player.replaceMediaItem(player.currentMediaItemIndex, item.buildUpon().setSubtitleConfigurations(subtitles).build())
        player.seekTo(position)
    }

    private inner class SessionCallback : MediaSession.Callback {
        override fun onConnect(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
        ): MediaSession.ConnectionResult {
            // Controllers get the default commands plus ADD_SUBTITLE_TRACK. Without it in this
            // set, the session would refuse that custom command.
            val commands = MediaSession.ConnectionResult.DEFAULT_SESSION_COMMANDS.buildUpon()
                .add(CustomCommand.ADD_SUBTITLE_TRACK.sessionCommand)
                .build()
            return MediaSession.ConnectionResult.AcceptedResultBuilder(session)
                .setAvailableSessionCommands(commands)
                .build()
        }

        override fun onAddMediaItems(
            mediaSession: MediaSession,
            controller: MediaSession.ControllerInfo,
            mediaItems: MutableList<MediaItem>,
        ): ListenableFuture<MutableList<MediaItem>> = serviceScope.future {
            // Runs on serviceScope, so cancelling the scope in onDestroy also cancels a pending
            // load and its future.
            PlaybackItemsLoader(mediaItems, this@PlayerService).loadAll(this).toMutableList()
        }

        override fun onCustomCommand(
            session: MediaSession,
            controller: MediaSession.ControllerInfo,
            customCommand: SessionCommand,
            args: Bundle,
        ): ListenableFuture<SessionResult> = serviceScope.future {
            // A command that fromSessionCommand does not recognise maps to null and is answered as
            // not supported.
            when (CustomCommand.fromSessionCommand(customCommand)) {
                CustomCommand.ADD_SUBTITLE_TRACK -> {
                    // A missing uri argument ends with a bad-value result before anything changes.
                    val uri = args.getString("subtitle_track_uri")?.let(Uri::parse)
                        ?: return@future SessionResult(SessionResult.RESULT_ERROR_BAD_VALUE)
                    addSubtitleTrack(session.player, uri)
                    SessionResult(SessionResult.RESULT_SUCCESS)
                }
                null -> SessionResult(SessionResult.RESULT_ERROR_NOT_SUPPORTED)
            }
        }
    }
}
