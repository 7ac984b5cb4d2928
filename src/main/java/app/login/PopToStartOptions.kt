/*
 * Navigation options that pop back to the graph's start destination while saving state, reuse a
 * copy already on top, and restore saved state.
 */
package app.login

import androidx.navigation.NavController
import androidx.navigation.NavOptionsBuilder

class PopToStartOptions(
    private val navigator: NavController
) : (NavOptionsBuilder) -> Unit {

    override fun invoke(builder: NavOptionsBuilder) {
        builder.popUpTo(navigator.graph.startDestinationId) {
            saveState = true
        }
        builder.launchSingleTop = true
        builder.restoreState = true
    }
}
