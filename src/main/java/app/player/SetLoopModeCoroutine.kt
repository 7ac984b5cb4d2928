/*
 * Updates stored preferences with a copy that changes only the loop mode.
 */
package app.player

import com.kargadan.nextplayer.core.model.LoopMode

suspend fun setLoopModeCoroutine(
    `viewModel`: PlayerViewModel,
    `loopMode`: LoopMode
) {
    viewModel.preferencesRepository.source.update { preferences ->
        preferences.copy(loopMode = loopMode)
    }
}
