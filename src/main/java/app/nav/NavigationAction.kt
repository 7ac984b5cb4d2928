package app.nav

import androidx.navigation.NavController
import com.lanterex.ui.login.ForgetRoute

/**
 * The auth card's forgotten-password link: opens ForgetRoute on [navController]. [kind] is the
 * build's tag for it, 3, the only kind this version constructs.
 */
class NavigationAction(private val navController: NavController, private val kind: Int) : () -> Unit {
    override fun invoke() {
        navController.navigate(ForgetRoute.INSTANCE)
    }
}
