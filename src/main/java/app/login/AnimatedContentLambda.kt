package app.login

import U7.k_2
import app.animation.ContentScope
import app.common.AccountSecurityCard
import app.common.MbtiSecuritySection
import app.compose.ComposerState

class AnimatedContentLambda(
    val flag: Boolean,
    val text: String,
    val primaryAction: () -> Unit,
    val accountAction: () -> Unit,
    val sharedAction: () -> Unit,
    val accountCallback: (Any?, Any?, Any?) -> Any?,
    val mbtiText: String,
    val mbtiCallback: (Any?) -> Any?,
    val mbtiHandler: k_2) : (ContentScope, SecurityTab, ComposerState, Int) -> Unit {
    override fun invoke(
        scope: ContentScope, tab: SecurityTab, composer: ComposerState, changed: Int) {
        // Tab ordinal 0 shows the account card and 1 the MBTI section, each in its own group key
        // so switching tabs replaces the content.
        when (tab.ordinal) {
            0 -> {
                composer.startReplaceGroup(737788165)
                AccountSecurityCard(flag, text, primaryAction, accountAction, sharedAction, accountCallback, composer, 0)
                composer.end(false)
            }
            1 -> {
                composer.startReplaceGroup(737798262)
                MbtiSecuritySection(
                    flag, text, mbtiText, primaryAction, sharedAction, mbtiCallback, mbtiHandler, composer, 0)
                composer.end(false)
            }
            else -> {
                // Any other ordinal opens and closes an empty group, then throws.
                composer.startReplaceGroup(737787155)
                composer.end(false)
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
