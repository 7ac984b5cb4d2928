package app.login

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import app.common.AccountSecurityCard
import app.common.MbtiSecuritySection

class AnimatedContentLambda(
    val flag: Boolean,
    val text: String,
    val primaryAction: () -> Unit,
    val accountAction: () -> Unit,
    val sharedAction: () -> Unit,
    val accountCallback: (Any?, Any?, Any?) -> Any?,
    val mbtiText: String?,
    val mbtiCallback: (Any?) -> Any?,
    val mbtiHandler: Function7<*, *, *, *, *, *, *, *>) : (AnimatedContentScope, LoginTab, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope, tab: LoginTab, composer: Composer, changed: Int) {
        // Tab ordinal 0 shows the account card and 1 the MBTI section, each in its own group key
        // so switching tabs replaces the content.
        when (tab.ordinal) {
            0 -> {
                composer.startReplaceGroup(737788165)
                AccountSecurityCard(flag, text, primaryAction, accountAction, sharedAction, accountCallback, composer, 0)
                composer.endReplaceGroup()
            }
            1 -> {
                composer.startReplaceGroup(737798262)
                MbtiSecuritySection(
                    flag, text, mbtiText, primaryAction, sharedAction, mbtiCallback, mbtiHandler, composer, 0)
                composer.endReplaceGroup()
            }
            else -> {
                // Any other ordinal opens and closes an empty group, then throws.
                composer.startReplaceGroup(737787155)
                composer.endReplaceGroup()
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
