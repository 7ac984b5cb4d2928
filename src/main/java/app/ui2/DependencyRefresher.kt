/*
 * Syncs the user's subscription through the view model's user repository.
 */
package app.ui2

class DependencyRefresher(private val dependencies: WelcomeViewModel) {

    suspend fun refresh() {
        dependencies.userRepository.syncSubscription()
    }
}
