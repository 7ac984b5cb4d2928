package app.nav

import androidx.navigation.NavController
import com.lanterex.ui.login.ForgetRoute

/**
 * Opens a screen of the login graph on [navController]; kind 3 (the auth card's forgotten-password
 * link) opens ForgetRoute.
 */
class NavigationAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(ForgetRoute.INSTANCE)
    }
}
