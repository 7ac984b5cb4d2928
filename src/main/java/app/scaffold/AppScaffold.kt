/*
 * Builds the app's outer frame: a Material Scaffold whose content is the main NavHost. AppScaffold
 * is a plain function that receives the composer and runs AppScaffoldContent through
 * invokeComposable. The content gathers a coroutine scope, the WelcomeViewModel, the context, a
 * flag, the current-user state and a DownloadHelper. It hands them, with the link and share
 * callbacks, to NavContentLambda, which builds the graph.
 */
package app.scaffold

import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.download.DownloadHelper
import app.movie.ui2.NavContentLambda
import app.ui.util2.invokeComposable
import app.ui2.WelcomeViewModel
import com.lanterex.core.ui.navcontroller.Splash

/**
 * The app's frame: a Scaffold hosting the main NavHost, which starts at [Splash] and whose graph
 * [NavContentLambda] (kind 1) builds with the shared scope, view model, states and callbacks.
 */
fun AppScaffold(
    modifier: Modifier,
    unused: Any?,
    navController: NavHostController,
    openLink: (String) -> Unit,
    shareTelegram: (String) -> Unit,
    shareWhatsApp: (String) -> Unit,
    shareTwitter: (String) -> Unit,
    shareFacebook: (String) -> Unit,
    menuSlot: Function3<Any?, Any?, Any?, Unit>,
    composer: Composer,
    changed: Int
) {
    // This entry point takes the composer explicitly instead of being @Composable, so its
    // composable body runs through invokeComposable.
    composer.invokeComposable {
        AppScaffoldContent(modifier, navController, openLink, shareTelegram, shareWhatsApp, shareTwitter, shareFacebook, menuSlot)
    }
}

@Composable
private fun AppScaffoldContent(
    modifier: Modifier,
    navController: NavHostController,
    openLink: (String) -> Unit,
    shareTelegram: (String) -> Unit,
    shareWhatsApp: (String) -> Unit,
    shareTwitter: (String) -> Unit,
    shareFacebook: (String) -> Unit,
    menuSlot: Function3<Any?, Any?, Any?, Unit>
) {
    // The scope is cancelled when this content leaves the composition, so work launched on it from
    // routes stops with it.
    val scope = rememberCoroutineScope()
    // Resolved from the nearest ViewModelStoreOwner; every route that NavContentLambda builds
    // receives this same instance.
    val viewModel = hiltViewModel<WelcomeViewModel>()
    val context = LocalContext.current
    // Starts false and survives recomposition. NavContentLambda receives the holder itself, so its
    // routes can read and set it.
    val mainFlag = remember { mutableStateOf(false) }
    // The signed-in user, which the change-type route reads.
    val userState = viewModel.currentUser.collectAsState()
    // Keyed on the context, so a new helper is made only when the context changes.
    val downloadHelper = remember(context) { DownloadHelper(context) }
    // The Scaffold's padding reaches the routes only through the Modifier.padding passed to
    // NavContentLambda. Its arguments go by position, so the four share callbacks, all (String) ->
    // Unit, would still compile if two were swapped.
    Scaffold(modifier = modifier) { padding ->
        NavHost(
            navController = navController,
            startDestination = Splash,
            builder = NavContentLambda(
                scope, navController, viewModel, openLink, mainFlag, context, menuSlot, downloadHelper,
                userState, Modifier.padding(padding), shareTelegram, shareWhatsApp, shareTwitter, shareFacebook
            )
        )
    }
}
