/*
 * Replaces only the type field of the view model's filter state with the user's profileUrl.
 */
package movie

import app.model.UserModel

class FilterStateUpdater(
    private val item: UserModel,
    private val viewModel: RequestFilmViewModel,
) {
    suspend fun update() {
        viewModel.filterState.value = viewModel.filterState.value.copy(type = item.profileUrl)
    }
}
