/*
 * Registers the app's navigation destinations on a NavGraphBuilder, one per route class, each
 * paired with a composable content lambda. The constructor captures the coroutine scope, nav
 * controller, view model, state holders, context, modifier and callbacks into untyped fields.
 * invoke casts these back and hands each route the subset it needs. The when in invoke has only an
 * else branch, so every instance builds this same graph whatever kind holds.
 */
package app.movie.ui2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.blog.ui.ScreenContent
import app.download.DownloadHelper
import app.navigation.BlogDetailScreen
import app.navigation.ComposableRouteBuilder
import app.navigation.ComposableRoutes
import app.navigation.RouteComposables
import app.navigation.ScreenLambda
import app.navigation.SearchRouteContent
import app.store.DetailScreenLambda
import app.ui.compose.UiUtils
import android.content.Context
import com.lanterex.core.ui.navcontroller.ActorDetailRoute
import com.lanterex.core.ui.navcontroller.AdvanceRoute
import com.lanterex.core.ui.navcontroller.ArtistRoute
import com.lanterex.core.ui.navcontroller.BlogDetailRoute
import com.lanterex.core.ui.navcontroller.BlogRoute
import com.lanterex.core.ui.navcontroller.ChangeMbtiRoute
import com.lanterex.core.ui.navcontroller.ConnectUsRoute
import com.lanterex.core.ui.navcontroller.DetailRoute
import com.lanterex.core.ui.navcontroller.EditProfileRoute
import com.lanterex.core.ui.navcontroller.LoginRoute
import com.lanterex.core.ui.navcontroller.Main
import com.lanterex.core.ui.navcontroller.MbtiNavRoute
import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.core.ui.navcontroller.PagingMbtiRoute
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
import com.lanterex.core.ui.navcontroller.PagingTop250
import com.lanterex.core.ui.navcontroller.PaymentNavRoute
import com.lanterex.core.ui.navcontroller.PaymentRoute
import com.lanterex.core.ui.navcontroller.PlayListDetailRoute
import com.lanterex.core.ui.navcontroller.PlayListPagingRoute
import com.lanterex.core.ui.navcontroller.SearchPagingRoute
import com.lanterex.core.ui.navcontroller.Splash
import com.lanterex.core.ui.navcontroller.SubscriptionRoute
import app.ui2.WelcomeViewModel
import kotlinx.coroutines.CoroutineScope

// kind 1 builds the NavHost graph (the list variant, kind 0, stands in NavContentLambdaOutOfBuild.kt)
class NavContentLambda : (Any?) -> Unit {
    /**
     * invoke never reads this, because its only branch is else.
     */
    @JvmField val kind: Int
    /**
     * Held as Any and cast back in invoke, so a wrongly typed capture fails only when invoke runs,
     * not at construction.
     */
    @JvmField val firstArg: Any
    @JvmField val secondArg: Any
    @JvmField val firstAction: (String) -> Unit
    @JvmField val secondAction: (String) -> Unit
    @JvmField val thirdAction: (String) -> Unit
    @JvmField val fourthAction: (String) -> Unit
    @JvmField val fifthAction: (String) -> Unit
    @JvmField val thirdArg: Any
    @JvmField val fourthArg: Any
    @JvmField val fifthArg: Any
    /**
     * Passed only to the DetailRoute content.
     */
    @JvmField val slot: Function3<Any?, Any?, Any?, Unit>
    /**
     * sixthArg goes only to DetailRoute, seventhArg only to ChangeMbtiRoute and eighthArg only to
     * BlogRoute.
     */
    @JvmField val sixthArg: Any
    @JvmField val seventhArg: Any
    @JvmField val eighthArg: Any

    /**
     * Builds the graph variant (kind 1). thirdArg through eighthArg hold the captured objects
     * here, while the four share handlers land in secondAction through fifthAction.
     */
    constructor(coroutineScope: CoroutineScope, appNavigator: NavHostController, mainRouteModel: WelcomeViewModel, openLink: (String) -> Unit, mainShown: MutableState<Boolean>, context: Context, menuSlot: Function3<Any?, Any?, Any?, Unit>, downloadHelper: DownloadHelper, userState: State<*>, contentModifier: Modifier, shareTelegram: (String) -> Unit, shareWhatsApp: (String) -> Unit, shareTwitter: (String) -> Unit, shareFacebook: (String) -> Unit) {
        this.kind = 1
        this.firstArg = coroutineScope
        this.secondArg = appNavigator
        this.thirdArg = mainRouteModel
        this.firstAction = openLink
        this.fourthArg = mainShown
        this.fifthArg = context
        this.slot = menuSlot
        this.sixthArg = downloadHelper
        this.seventhArg = userState
        this.eighthArg = contentModifier
        this.secondAction = shareTelegram
        this.thirdAction = shareWhatsApp
        this.fourthAction = shareTwitter
        this.fifthAction = shareFacebook
    }

    /**
     * obj must be the NavGraphBuilder. Each call adds every route below to it in the listed order.
     */
    override fun invoke(obj: Any?) {
        when (kind) {
            else -> {
                val coroutineScope = firstArg as CoroutineScope
                val appNavigator = secondArg as NavHostController
                val mainRouteModel = thirdArg as WelcomeViewModel
                // Type erasure means only MutableState is checked at runtime, not its Boolean
                // argument.
                val mainShown = fourthArg as MutableState<Boolean>
                val context = fifthArg as Context
                val downloadHelper = sixthArg as DownloadHelper
                val userState = seventhArg as State<*>
                val contentModifier = eighthArg as Modifier
                val navGraphScope = obj as NavGraphBuilder
                // Each destination gets a distinct fixed key and is marked as tracked. The
                // trailing number given to ComposableRoutes selects which screen that shared class
                // renders, and it varies from route to route.
                UiUtils.addAppSetupAction(navGraphScope, Splash::class, composableLambdaInstance(1199085753, true, ComposableRoutes(coroutineScope, appNavigator, 8)))
                UiUtils.addAppSetupAction(navGraphScope, LoginRoute::class, composableLambdaInstance(-497908944, true, ComposableRoutes(coroutineScope, appNavigator, 11)))
                // firstAction is the openLink from the kind-1 constructor. It also reaches
                // ActorDetailRoute and ArtistRoute.
                UiUtils.addAppSetupAction(navGraphScope, Main::class, composableLambdaInstance(1331297393, true, DetailScreenLambda(mainRouteModel, firstAction, coroutineScope, appNavigator, mainShown)))
                UiUtils.addAppSetupAction(navGraphScope, EditProfileRoute::class, composableLambdaInstance(-1134463566, true, ComposableRouteBuilder(context, 0)))
                // This is the only route that receives slot, downloadHelper and context together.
                UiUtils.addAppSetupAction(navGraphScope, DetailRoute::class, composableLambdaInstance(694742771, true, DetailScreenLambda(coroutineScope, appNavigator, slot, downloadHelper, context, 2)))
                UiUtils.addAppSetupAction(navGraphScope, SubscriptionRoute::class, composableLambdaInstance(-1771018188, true, ComposableRoutes(coroutineScope, appNavigator, 12)))
                // The payment routes use ready-made contents from RouteComposables and take
                // nothing from this instance.
                UiUtils.addAppSetupAction(navGraphScope, PaymentNavRoute::class, RouteComposables.paymentNavContent)
                UiUtils.addAppSetupAction(navGraphScope, PaymentRoute::class, RouteComposables.paymentContent)
                // The cast to (Any?) -> Unit is unchecked because of erasure, so it always
                // succeeds here, but the handler still expects a String when it is called.
                UiUtils.addAppSetupAction(navGraphScope, ActorDetailRoute::class, composableLambdaInstance(-578366473, true, SearchRouteContent(firstAction as (Any?) -> Unit, coroutineScope, appNavigator)))
                UiUtils.addAppSetupAction(navGraphScope, PagingRoute::class, composableLambdaInstance(1250839864, true, ComposableRoutes(coroutineScope, appNavigator, 13)))
                UiUtils.addAppSetupAction(navGraphScope, SearchPagingRoute::class, composableLambdaInstance(286403078, true, ComposableRoutes(coroutineScope, appNavigator, 14)))
                UiUtils.addAppSetupAction(navGraphScope, PagingGenrRoute::class, composableLambdaInstance(2115609415, true, ComposableRoutes(coroutineScope, appNavigator, 0)))
                // The user state and context go to ScreenContent with selector 1.
                UiUtils.addAppSetupAction(navGraphScope, ChangeMbtiRoute::class, composableLambdaInstance(-350151544, true, ScreenContent(userState, context, 1)))
                UiUtils.addAppSetupAction(navGraphScope, PagingSeriesRoute::class, composableLambdaInstance(1479054793, true, ComposableRoutes(coroutineScope, appNavigator, 1)))
                UiUtils.addAppSetupAction(navGraphScope, PagingTop250::class, composableLambdaInstance(-986706166, true, ComposableRoutes(coroutineScope, appNavigator, 2)))
                UiUtils.addAppSetupAction(navGraphScope, MbtiNavRoute::class, composableLambdaInstance(842500171, true, ComposableRoutes(coroutineScope, appNavigator, 5)))
                UiUtils.addAppSetupAction(navGraphScope, PagingMbtiRoute::class, composableLambdaInstance(-1623260788, true, ComposableRoutes(coroutineScope, appNavigator, 6)))
                // contentModifier reaches only the blog list screen.
                UiUtils.addAppSetupAction(navGraphScope, BlogRoute::class, composableLambdaInstance(205945549, true, ScreenLambda(contentModifier, coroutineScope, appNavigator, 0)))
                // The same three values as ActorDetailRoute are passed to SearchRouteContent, but
                // with the action placed last.
                UiUtils.addAppSetupAction(navGraphScope, ArtistRoute::class, composableLambdaInstance(2035151886, true, SearchRouteContent(coroutineScope, appNavigator, firstAction as (Any?) -> Unit)))
                UiUtils.addAppSetupAction(navGraphScope, AdvanceRoute::class, composableLambdaInstance(-430609073, true, ComposableRoutes(coroutineScope, appNavigator, 7)))
                // Only this route uses secondAction through fifthAction, which the kind-1
                // constructor fills from shareTelegram to shareFacebook.
                UiUtils.addAppSetupAction(navGraphScope, BlogDetailRoute::class, composableLambdaInstance(1157224677, true, BlogDetailScreen(secondAction, thirdAction, fourthAction, fifthAction, coroutineScope, appNavigator, context)))
                // Like the payment routes, this content is ready-made and captures none of the
                // fields.
                UiUtils.addAppSetupAction(navGraphScope, ConnectUsRoute::class, RouteComposables.connectUsContent)
                UiUtils.addAppSetupAction(navGraphScope, PlayListPagingRoute::class, composableLambdaInstance(520670055, true, ComposableRoutes(coroutineScope, appNavigator, 9)))
                // The two playlist routes share ComposableRoutes with selectors 9 and 10.
                UiUtils.addAppSetupAction(navGraphScope, PlayListDetailRoute::class, composableLambdaInstance(-1945090904, true, ComposableRoutes(coroutineScope, appNavigator, 10)))
            }
        }
    }
}
