/*
 * Hosts the dashboard's navigation graph and a payment web view with a loading spinner.
 * DashBoardScreen collects the PanelViewModel's uiState and accountState as Compose state and
 * passes them to PanelGraph, which builds the NavHost routes. It also passes the nav controller, a
 * coroutine scope and the context. PaymentWebView layers a centered progress indicator over an
 * AndroidView whose factory receives a shared loading flag, and the spinner shows while that flag
 * is true.
 */
package app.panel

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import com.lanterex.ui.panel.DashBoardRoute
import app.theme.AppColors

const val DEFAULT_FLAGS = 0

@Composable
fun DashBoardScreen(
    modifier: Modifier? = Modifier,
    startDestination: Any? = DashBoardRoute.INSTANCE,
    navController: NavHostController? = null,
    onRequestOpenMovieClick: (Any?) -> Unit,
) {
    // Falls back to a controller remembered in this composition when the caller passes none, so it
    // survives recomposition.
    val panelNavController = navController ?: rememberNavController()
    val viewModel: PanelViewModel = hiltViewModel()
    val uiState = viewModel.uiState.collectAsState()
    val accountState = viewModel.accountState.collectAsState()
    val scope = rememberCoroutineScope()

    Column {
        val context = LocalContext.current
        NavHost(
            navController = panelNavController,
            startDestination = startDestination ?: DashBoardRoute.INSTANCE,
            modifier = (modifier ?: Modifier).fillMaxSize().background(AppColors.background),
            builder = remember(onRequestOpenMovieClick, viewModel, accountState, uiState, panelNavController, scope, context) {
                PanelGraph(viewModel, accountState, uiState, panelNavController, scope, context, onRequestOpenMovieClick)
            }
        )
    }
}

@Composable
fun PaymentWebView(
    uuid: Int,
    gateWay: String?,
    paymentUrl: String,
    onCallback: (String) -> Unit,
) {
    val host = "https://payments.example/wp-json/myplugin/v1/mobile-login"
    // Starts true so the spinner covers the view until the web view (PaymentWebViewFactory),
    // which receives this state, clears it.
    val isLoading = remember { mutableStateOf(true) }
    // Remembered alongside the loading flag but not read here
    remember { mutableStateOf(false) }

    Box(modifier = Modifier.fillMaxSize()) {
        AndroidView(
            factory = remember(gateWay, paymentUrl, host, uuid) {
                PaymentWebViewFactory(uuid, gateWay, paymentUrl, isLoading)
            },
            modifier = Modifier.fillMaxSize(),
        )

        if (isLoading.value) {
            CircularProgressIndicator(
                modifier = Modifier.align(Alignment.Center)
            )
        }
    }
}
