package app.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.ForgetPasswordScreen
import app.login.MbtiDestination
import app.navigation.ScreenLambda
import app.ui.util2.invokeComposable
import com.lanterex.ui.login.ForgetRoute
import com.lanterex.ui.login.LoginAndRegisterRoute
import com.lanterex.ui.login.MbtiRoute

/**
 * LoginRoute's screen: the nested login graph, starting at the auth card (LoginAndRegisterRoute,
 * ScreenLambda case 8), with the MBTI test of registration (MbtiRoute) and the forgotten-password
 * screen (ForgetRoute). [onBack] leaves the login graph (after a login or register too).
 */
@Suppress("UNCHECKED_CAST")
fun InfoScreen(
    modifier: Modifier?,
    navController: NavHostController?,
    startDestination: Any?,
    onBack: Function0<*>,
    composer: Composer,
    changed: Int
) {
    composer.invokeComposable {
        LoginGraph(modifier ?: Modifier, navController ?: rememberNavController(), startDestination ?: LoginAndRegisterRoute(),
            onBack as () -> Unit)
    }
}

@Composable
private fun LoginGraph(modifier: Modifier, navController: NavHostController, startDestination: Any, onBack: () -> Unit) {
    val scope = rememberCoroutineScope()
    NavHost(navController, startDestination = startDestination, modifier = modifier) {
        composable<LoginAndRegisterRoute> { entry -> ScreenLambda(onBack, navController, scope, 8).invoke(this, entry, currentComposer, 0) }
        composable<MbtiRoute> { MbtiDestination(navController) }
        composable<ForgetRoute> { ForgetPasswordScreen(navController) }
    }
}
