package app.navigation

import com.lanterex.core.ui.navcontroller.Main
import com.lanterex.core.ui.navcontroller.Saving
import kotlinx.coroutines.delay

/**
 * After 2500 ms this opens Main and pops the back stack up to and including Saving, so Back cannot
 * return there.
 */
suspend fun DelayedMainNavigation(navigator: H3.B_2) {
    delay(2500L)
    navigator.navigate(Main) {
        popUpTo(Saving) {
            inclusive = true
        }
    }
}
