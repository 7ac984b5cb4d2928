/*
 * Builds the main activity screen as a composable function object selected by index. The non-zero
 * index creates and remembers a nav controller, stores it on the activity, and nests an index-0
 * instance inside a layout-direction provider. Index 0 reads that controller back from the
 * activity, remembers one handler per link or share target plus a menu slot, and passes them all
 * to the app scaffold. The outer instance therefore has to run before the inner one, and the
 * nesting guarantees that order.
 */
package app.ui2

import androidx.compose.foundation.background
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.Navigator
import androidx.navigation.compose.rememberNavController
import app.common.MenuSlotFactory
import app.scaffold.AppScaffold
import app.theme.ScreenBackground
import app.ui.util2.ComposeUtils
import app.ui.util2.invokeComposable
import com.lanterex.ui.main.MainActivity

/**
 * محتوای اصلی [MainActivity]:
 * index 0 — [AppScaffold] با navController اکتیویتی و هندلرهای لینک و اشتراک‌گذاری؛
 * بقیه — navController را می‌سازد و محتوای index 0 را درون [ComposeUtils.ProvideLayoutDirection] می‌گذارد.
 */
class AppContentScreen(private val activity: MainActivity, private val index: Int) :
    Function2<Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        when (index) {
            0 -> {
                // Low bits equal to 2 mean no argument changed; when the composer also allows
                // skipping, the whole group is skipped and the previous output stays.
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // The other branch assigns this just before composing this instance.
                    val navController = activity.navController
                    val modifier = Modifier.background(ScreenBackground, RectangleShape)

                    // Each remembered handler is rebuilt only on first composition, when the slot
                    // holds Composer.Empty, or when a different activity instance arrives, so no
                    // handler keeps an old activity.
                    composer.startReplaceGroup(5004770)
                    val openLinkChanged = composer.changedInstance(activity)
                    var openLink = composer.rememberedValue()
                    if (openLinkChanged || openLink == Composer.Empty) {
                        // Action 0 opens the link; actions 1 to 4 below share to Telegram,
                        // WhatsApp, Twitter and Facebook, matching their variable names.
                        openLink = SocialShareHandler(activity, 0)
                        composer.updateRememberedValue(openLink)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(5004770)
                    val shareTgChanged = composer.changedInstance(activity)
                    var shareTg = composer.rememberedValue()
                    if (shareTgChanged || shareTg == Composer.Empty) {
                        shareTg = SocialShareHandler(activity, 1)
                        composer.updateRememberedValue(shareTg)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(5004770)
                    val shareWaChanged = composer.changedInstance(activity)
                    var shareWa = composer.rememberedValue()
                    if (shareWaChanged || shareWa == Composer.Empty) {
                        shareWa = SocialShareHandler(activity, 2)
                        composer.updateRememberedValue(shareWa)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(5004770)
                    val shareTwChanged = composer.changedInstance(activity)
                    var shareTw = composer.rememberedValue()
                    if (shareTwChanged || shareTw == Composer.Empty) {
                        shareTw = SocialShareHandler(activity, 3)
                        composer.updateRememberedValue(shareTw)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(5004770)
                    val shareFbChanged = composer.changedInstance(activity)
                    var shareFb = composer.rememberedValue()
                    if (shareFbChanged || shareFb == Composer.Empty) {
                        shareFb = SocialShareHandler(activity, 4)
                        composer.updateRememberedValue(shareFb)
                    }
                    composer.endReplaceGroup()

                    composer.startReplaceGroup(5004770)
                    val avtTopChanged = composer.changedInstance(activity)
                    var avtTop = composer.rememberedValue()
                    if (avtTopChanged || avtTop == Composer.Empty) {
                        // The menu slot is remembered the same way, keyed on the activity.
                        avtTop = MenuSlotFactory(5, activity)
                        composer.updateRememberedValue(avtTop)
                    }
                    composer.endReplaceGroup()

                    // The remembered values are stored untyped, so they are cast back to the
                    // function types the scaffold expects.
                    AppScaffold(
                        modifier, null, navController,
                        openLink as (String) -> Unit,
                        shareTg as (String) -> Unit,
                        shareWa as (String) -> Unit,
                        shareTw as (String) -> Unit,
                        shareFb as (String) -> Unit,
                        avtTop as Function3<Any?, Any?, Any?, Unit>,
                        composer, 6
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    // Called with no extra navigators; the controller survives recomposition
                    // because it is remembered.
                    val navController = composer.invokeComposable { rememberNavController(*arrayOf<Navigator<*>>()) }
                    // Publishing it on the activity lets the index-0 content read the same
                    // controller.
                    activity.navController = navController
                    // The inner content is wrapped as a remembered composable lambda so it can be
                    // passed as a plain composable argument.
                    ComposeUtils.ProvideLayoutDirection(
                        null,
                        composer.invokeComposable { rememberComposableLambda(-846908311, true, AppContentScreen(activity, 0)) } as Function2<Composer, Int, Unit>,
                        composer,
                        0x30
                    )
                }
            }
        }
    }
}
