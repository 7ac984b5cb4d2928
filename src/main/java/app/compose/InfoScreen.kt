/*
 * The login flow as navigation. InfoScreen is not marked @Composable; instead it takes a Composer
 * and runs its body through invokeComposable, filling in defaults for null arguments before it
 * hosts LoginGraph. LoginGraph is a NavHost with three typed routes: the auth card built by
 * ScreenLambda, the MBTI step, and ForgetPasswordPage. ForgetPasswordPage binds its field to the
 * LoginViewModel's emailState and its button to the view model's loading flow. It hands the send
 * action to a remembered MultiActionLambda together with the view model, scope, context and
 * navController.
 */
package app.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.auth.LoginViewModel
import app.movie.ui2.MultiActionLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ScreenBackground
import app.ui.components.AppButton
import app.ui.components.OutlinedInputField
import com.lanterex.R
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.MbtiDestination
import app.navigation.ScreenLambda
import app.ui.util2.invokeComposable
import com.lanterex.ui.login.ForgetRoute
import com.lanterex.ui.login.LoginAndRegisterRoute
import com.lanterex.ui.login.MbtiRoute

/**
 * LoginRoute's screen: the nested login graph, starting at the auth card (LoginAndRegisterRoute,
 * ScreenLambda case 8), with the MBTI test of registration (MbtiRoute) and the forgotten-password
 * page (ForgetRoute). [onBack] leaves the login graph (after a login or register too).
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
    // The composition runs on the supplied composer. A null navController gets one remembered
    // here, and a null startDestination opens a new LoginAndRegisterRoute.
    composer.invokeComposable {
        // The cast from Function0<*> to () -> Unit is unchecked, because the return type is
        // erased.
        LoginGraph(modifier ?: Modifier, navController ?: rememberNavController(), startDestination ?: LoginAndRegisterRoute(),
            onBack as () -> Unit)
    }
}

@Composable
private fun LoginGraph(modifier: Modifier, navController: NavHostController, startDestination: Any, onBack: () -> Unit) {
    // This scope belongs to LoginGraph's composition, so coroutines launched through it are
    // cancelled when the graph leaves the screen.
    val scope = rememberCoroutineScope()
    NavHost(navController, startDestination = startDestination, modifier = modifier) {
        // ScreenLambda is invoked by hand with the destination's scope, the back-stack entry, the
        // current composer and 0 for the changed flags, so its content composes inside this
        // destination.
        composable<LoginAndRegisterRoute> { entry -> ScreenLambda(onBack, navController, scope, 8).invoke(this, entry, currentComposer, 0) }
        // These two destinations receive only the navController.
        composable<MbtiRoute> { MbtiDestination(navController) }
        composable<ForgetRoute> { ForgetPasswordPage(navController) }
    }
}

/** ForgetRoute's page: the email field and the send button, whose checks and request are MultiActionLambda branch 8. */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ForgetPasswordPage(navController: NavHostController) {
    // hiltViewModel takes its owner from the current back-stack entry, so this view model survives
    // recomposition and is cleared when ForgetRoute is popped.
    val viewModel: LoginViewModel = hiltViewModel()
    val scope = rememberCoroutineScope()
    // The context and scope are handed to MultiActionLambda for the send action.
    val context = LocalContext.current
    // The column centres its children vertically with 12.dp between them.
    Column(
        Modifier.fillMaxSize().background(ScreenBackground).padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The page heading.
        Text(stringResource(R.string.forgot_password), color = AppColors.TextPrimary, style = AppTypography.titleMedium)
        // Each edit replaces emailState with a new TextFieldValue built from the text alone, so
        // any selection it held is reset.
        OutlinedInputField(
            value = viewModel.emailState.value.text,
            onValueChange = { viewModel.emailState.value = TextFieldValue(it) },
            modifier = Modifier.fillMaxWidth(),
            placeholder = stringResource(R.string.email),
            leadingIcon = R.drawable.ic_mail
        )
        // isLoading is re-read on every emission. remember rebuilds the click lambda only when one
        // of its four keys changes.
        AppButton(
            text = stringResource(R.string.send_reset_email),
            modifier = Modifier.fillMaxWidth(),
            isLoading = viewModel.isLoading.collectAsState().value,
            containerColor = AppColors.OnAccent,
            contentColor = AppColors.Accent,
            onClick = remember(viewModel, scope, context, navController) { MultiActionLambda(viewModel, scope, context, navController, 8) }
                as () -> Unit
        )
    }
}
