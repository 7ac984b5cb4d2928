/*
 * Holds every player setting in one serializable value. Its constructor has no defaults, so all 36
 * fields must be supplied whenever one is built. The enums below are the fixed choices that
 * several fields take. PlayerActivity reads loopMode and subtitleTextEncoding from it, and
 * PlayerService reads subtitleTextEncoding.
 */
package com.kargadan.nextplayer.core.model

import kotlinx.serialization.Serializable

/**
 * The player's settings, stored as JSON by app.preferences.PlayerPreferencesSerializer, which
 * builds the defaults positionally in this order.
 */
@Serializable
data class PlayerPreferences(
    val resumeMode: Resume,
    val rememberBrightness: Boolean,
    val brightness: Float,
    val fastSeek: FastSeek,
    val resumeThresholdMs: Long,
    val rememberSelections: Boolean,
    val screenOrientation: ScreenOrientation,
    val controlButtonsPosition: ControlButtonsPosition,
    val videoZoom: VideoZoom,
    val playbackSpeed: Float,
    val controllerHideTimeout: Int,
    val seekIncrement: Int,
    val autoplay: Boolean,
    val autoPip: Boolean,
    val autoBackgroundPlay: Boolean,
    val loopMode: LoopMode,
    val useSwipeControls: Boolean,
    val useSeekControls: Boolean,
    val useZoomControls: Boolean,
    val doubleTapGesture: DoubleTapGesture,
    val useLongPressControls: Boolean,
    val longPressSpeed: Float,
    val preferredAudioLanguage: String,
    val pauseOnHeadsetDisconnect: Boolean,
    val requireAudioFocus: Boolean,
    val showSystemVolumePanel: Boolean,
    val volumeBoost: Boolean,
    val useSystemCaptionStyle: Boolean,
    val preferredSubtitleLanguage: String,
    val subtitleTextEncoding: String,
    val subtitleTextSize: Int,
    val subtitleBackground: Boolean,
    val subtitleFont: Font,
    val subtitleTextBold: Boolean,
    val applyEmbeddedStyles: Boolean,
    val decoderPriority: DecoderPriority,
)

/**
 * kotlinx.serialization writes these enum constants by name. Renaming or removing a constant
 * leaves stored JSON that names it unreadable, while adding a constant does not affect stored
 * values.
 */
@Serializable
enum class Resume { YES, NO }

@Serializable
enum class FastSeek { AUTO, ENABLE, DISABLE }

@Serializable
enum class ScreenOrientation { AUTOMATIC, LANDSCAPE, PORTRAIT, VIDEO_ORIENTATION }

@Serializable
enum class ControlButtonsPosition { LEFT, RIGHT }

@Serializable
enum class VideoZoom { BEST_FIT, STRETCH, CROP }

@Serializable
enum class DoubleTapGesture { FAST_FORWARD_AND_REWIND, BOTH, PLAY_PAUSE, NONE }

@Serializable
enum class Font { DEFAULT, MONOSPACE, SANS_SERIF, SERIF }

@Serializable
enum class DecoderPriority { DEVICE_ONLY, PREFER_DEVICE, PREFER_APP }
