/*
 * Suspends until the app preferences flow emits, then returns that value.
 */
package app.player

import kotlinx.coroutines.flow.first

suspend fun playerViewModelCoroutine(
    `viewModel`: PlayerViewModel
): Any? {
    return viewModel.preferencesRepository.appSource.preferences.first()
}
