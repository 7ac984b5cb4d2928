package app.navigation

import com.lanterex.core.ui.navcontroller.Main
import com.lanterex.core.ui.navcontroller.Splash
import androidx.navigation.NavHostController
import kotlinx.coroutines.delay

/**
 * After 2500 ms this opens Main and pops the back stack up to and including Splash, so Back cannot
 * return there.
 */
suspend fun DelayedMainNavigation(navigator: NavHostController) {
    delay(2500L)
    navigator.navigate(Main) {
        popUpTo(Splash) {
            inclusive = true
        }
    }
}
