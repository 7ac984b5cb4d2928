/*
 * Lays out the login and registration card: a pill-shaped tab row that switches a LoginTab state
 * owned by the caller, a title, and an animated body that shows the login form for Login and the
 * registration form for any other tab. The card only reads and writes mode. Every callback, plus
 * the loading and caption values, passes straight through to AppHelpers2's LoginContent or
 * RegisterContent. Because mode is a MutableState held by the caller, a tab click recomposes this
 * card and anything else that reads the same state.
 */
package app.login

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppHelpers2
import app.theme.AppColors.Background as TabContainerColor
import app.theme.AppColors.Accent as TabContentColor
import app.theme.AppColors.TextPrimary as TitleTextColor
import app.theme.AppTypography
import com.lanterex.R

/**
 * This extends ColumnScope, so it must be called inside a Column, yet it lays itself out in its
 * own inner Column. onSubmit carries the three login strings and onRegisterSubmit the seven
 * registration strings, in the order the forms supply them. mbtiType goes to the registration form
 * as its MBTI result and may be null.
 */
@Composable
fun ColumnScope.AuthCardContent(
    mode: MutableState<LoginTab>,

    isLoading: Boolean,
    captionText: String,
    onRefresh: () -> Unit,
    onForgotPassword: () -> Unit,
    onClose: () -> Unit,
    onSubmit: (String, String, String) -> Unit,
    mbtiType: String?,
    onStartMbti: (String) -> Unit,
    onRegisterSubmit: Function7<String, String, String, String, String, String, String, Unit>,
) {

    // The card is full width with 12 dp of padding on every side and 12 dp between tabs, title and
    // form, all centred. The tab row has empty indicator and divider slots, so the only sign of
    // selection is what each tab's content draws from its selected flag.
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 12.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The selected tab is the enum ordinal, so the tab order must follow the declaration order
        // of LoginTab.
        TabRow(
            selectedTabIndex = mode.value.ordinal,
            modifier = Modifier.clip(RoundedCornerShape(60)).height(42.dp).width(220.dp),
            containerColor = TabContainerColor,
            contentColor = TabContentColor,
            indicator = {},
            divider = {}
        ) {
            // There is one tab per LoginTab constant, drawn by TabLambda with the constant's title.
            // A click writes that constant back into the shared mode.
            LoginTab.values().forEach { item ->
                Tab(
                    selected = mode.value == item,
                    onClick = { mode.value = item },
                    content = { TabLambda(mode.value == item, item, mode, item.ordinal).invoke(this, currentComposer, 0) }
                )
            }
        }

        // The title splits the same way as the body: login_title for Login and register_title for
        // every other tab.
        Text(
            text = stringResource(if (mode.value == LoginTab.Login) R.string.login_title else R.string.register_title),
            color = TitleTextColor,
            style = AppTypography.titleMedium
        )

        // Every mode other than Login shows RegisterContent, so a new LoginTab constant would fall
        // through to registration.
        AnimatedContent(targetState = mode.value) { target ->
            when (target) {
                // The login form gets onSubmit as its login click and onClose as its plain click.
                // captionText, onRefresh and isLoading go to both forms, so whichever form is
                // shown uses the same caption, refresh action and loading flag.
                LoginTab.Login -> AppHelpers2.LoginContent(
                    securityText = captionText,
                    onLoginClick = onSubmit,
                    onClick = onClose,
                    onForgotPasswordClick = onForgotPassword,
                    onRefreshClick = onRefresh,
                    isLoading= isLoading
                )
                else -> AppHelpers2.RegisterContent(
                    onRegisterClick = onRegisterSubmit,
                    mbtiResultType = mbtiType,
                    onClick = onClose,
                    securityText = captionText,
                    onRefreshClick = onRefresh,
                    onStartMbtiTetsClick = onStartMbti,
                    isLoading = isLoading
                )
            }
        }
    }
}
