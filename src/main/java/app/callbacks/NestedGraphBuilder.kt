package app.callbacks

import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.composable
import app.login.MbtiDestination
import com.lanterex.core.ui.navcontroller.MbtiRoute
import kotlinx.coroutines.CoroutineScope

/**
 * Builds a nested graph; [kind] 5 is the MBTI section's test (MbtiNavRoute): the quiz at MbtiRoute,
 * whose result goes back through [navigator], the main graph.
 */
class NestedGraphBuilder(
    private val scope: CoroutineScope,
    private val nestedNavController: NavHostController,
    private val navigator: NavHostController,
    private val kind: Int
) : (NavGraphBuilder) -> Unit {
    override fun invoke(builder: NavGraphBuilder) {
        builder.composable<MbtiRoute> { MbtiDestination(navigator) }
    }
}
