/*
 * Suspends for the first value of the nested source flow and returns it.
 */
package app.player

import kotlinx.coroutines.flow.first

suspend fun playerViewModelCoroutineAlt(
    `viewModel`: PlayerViewModel
): Any? {
    return viewModel.preferencesRepository.source.source.first()
}
