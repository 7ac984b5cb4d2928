package app.player.media

import android.os.Bundle
import androidx.media3.session.SessionCommand

/** The player session's own commands, sent by the player screen's MediaController. */
enum class CustomCommand(val customAction: String) {
    /** Adds the subtitle whose URI is in the "subtitle_track_uri" extra to the playing item. */
    ADD_SUBTITLE_TRACK("ADD_SUBTITLE_TRACK"),
    ;

    val sessionCommand = SessionCommand(customAction, Bundle.EMPTY)

    companion object {
        fun fromSessionCommand(command: SessionCommand): CustomCommand? =
            entries.find { it.customAction == command.customAction }
    }
}
