package app.ui.screens

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.login.AnimatedContentLambda
import app.login.ComposableLambdas
import app.login.LoginTab
import app.login.MbtiScreenContent
import app.login.StateSetterAction
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ScreenBackground
import app.ui.util2.invokeComposable

/**
 * The auth screen: a card with the Login and Register tabs, both showing the captcha question.
 */
object AuthScreens {

    /**
     * [captcha] is the captcha question, [mbtiType] the type the MBTI test returned (null before
     * it), [onClose] the footer action, [onStartMbti] opens the test with the chosen gender,
     * [onForgotPassword] the forgotten-password screen; [onLogin] gets (username, password,
     * answer) and [onRegister] the seven register values.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun ShowAuthError(
        captcha: String,
        mbtiType: String?,
        modifier: Modifier?,
        isLoading: Boolean,
        onRefresh: Function0<*>,
        onClose: Function0<*>,
        onStartMbti: Function1<*, *>,
        onRegister: Function7<*, *, *, *, *, *, *, *>,
        onForgotPassword: Function0<*>,
        onLogin: Function3<*, *, *, *>,
        composer: Composer,
        changed: Int
    ) {
        val r = composer.startRestartGroup(-1506423880)
        r.invokeComposable {
            AuthCard(captcha, mbtiType, modifier ?: Modifier, isLoading, onRefresh as () -> Unit, onClose as () -> Unit,
                onStartMbti as (Any?) -> Any?, onRegister, onForgotPassword as () -> Unit, onLogin as (Any?, Any?, Any?) -> Any?)
        }
        r.endRestartGroup()?.updateScope(
            MbtiScreenContent(captcha, mbtiType, modifier, isLoading, onRefresh, onClose, onStartMbti, onRegister,
                onForgotPassword, onLogin, changed) as (Composer, Int) -> Unit
        )
    }

    @Composable
    @Suppress("UNCHECKED_CAST")
    private fun AuthCard(
        captcha: String,
        mbtiType: String?,
        modifier: Modifier,
        isLoading: Boolean,
        onRefresh: () -> Unit,
        onClose: () -> Unit,
        onStartMbti: (Any?) -> Any?,
        onRegister: Function7<*, *, *, *, *, *, *, *>,
        onForgotPassword: () -> Unit,
        onLogin: (Any?, Any?, Any?) -> Any?
    ) {
        Box(
            modifier = Modifier.fillMaxSize().background(ScreenBackground).padding(horizontal = 12.dp),
            contentAlignment = Alignment.Center
        ) {
            // The register tab shows first when the MBTI test has handed back a type.
            val tab = rememberSaveable { mutableStateOf(if (mbtiType != null) LoginTab.Register else LoginTab.Login) }
            Card(
                modifier = modifier.fillMaxWidth().verticalScroll(rememberScrollState()),
                shape = RoundedCornerShape(12.dp),
                colors = CardDefaults.cardColors(containerColor = AppColors.Surface)
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth().padding(12.dp),
                    verticalArrangement = Arrangement.spacedBy(12.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    TabRow(
                        selectedTabIndex = tab.value.ordinal,
                        containerColor = AppColors.Background,
                        contentColor = AppColors.Accent,
                        indicator = { positions -> ComposableLambdas.emptyListLambda.invoke(positions, currentComposer, 0) },
                        divider = { ComposableLambdas.composeGuardLambda.invoke(currentComposer, 0) }
                    ) {
                        LoginTab.entries.forEach { item ->
                            val selected = tab.value == item
                            Tab(
                                selected = selected,
                                onClick = StateSetterAction(item, tab, item.ordinal) as () -> Unit,
                                modifier = Modifier.background(if (selected) AppColors.Accent else AppColors.Background),
                                text = {
                                    Text(stringResource(item.titleRes), color = if (selected) AppColors.Background else AppColors.TextPrimary,
                                        style = AppTypography.bodyMedium)
                                }
                            )
                        }
                    }
                    val body = AnimatedContentLambda(isLoading, captcha, onRefresh, onForgotPassword, onClose, onLogin, mbtiType,
                        onStartMbti, onRegister)
                    AnimatedContent(targetState = tab.value, label = "auth") { item -> body(this, item, currentComposer, 0) }
                }
            }
        }
    }
}
