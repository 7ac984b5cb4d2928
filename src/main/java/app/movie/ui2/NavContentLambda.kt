package app.movie.ui2

import A0.ListItems
import A6.ConfigLambda
import D6.ScreenContent
import F8.UiUtils
import G7.NoResult
import H.ItemScopeBuilder
import H3.AppNavigator
import H3.NavGraphScope
import I3.DetailScreenLambda
import I5.DownloadHelper
import L5.BlogDetailScreen
import L5.ComposableRoutes
import L5.ResetPasswordContinuation
import L5.RouteComposables
import L5.ScreenLambda
import L5.SearchRouteContent
import N3.ItemSource
import U7.Callback1
import U7.MenuSlot
import V5.BlogDetail
import W7.MathUtils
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
import f0.GenerateCaptchaContinuation
import f0.ObservableValue
import f8.B_2
import app.ui2.MainRouteModel
import n0.ComposableContent
import r0.ContentModifier

// kind 0 fills a LazyColumn, kind 1 builds the NavHost graph
class NavContentLambda : Callback1 {
    /**
     * kind picks which constructor filled the fields and how invoke casts them. Any kind other
     * than 0 takes the graph branch, so a field's type depends on kind.
     */
    @JvmField val kind: Int
    @JvmField val firstArg: Any
    @JvmField val secondArg: Any
    @JvmField val firstAction: Callback1
    @JvmField val secondAction: Callback1
    @JvmField val thirdAction: Callback1
    @JvmField val fourthAction: Callback1
    @JvmField val fifthAction: Callback1
    @JvmField val thirdArg: Any
    @JvmField val fourthArg: Any
    @JvmField val fifthArg: Any
    @JvmField val slot: MenuSlot
    @JvmField val sixthArg: Any
    @JvmField val seventhArg: Any
    @JvmField val eighthArg: Any

    /**
     * Builds the graph variant (kind 1). thirdArg through eighthArg hold the captured objects
     * here, while the four extra Callback1 values land in secondAction through fifthAction.
     */
    constructor(coroutineScope: B_2, appNavigator: AppNavigator, mainRouteModel: MainRouteModel, callback1: Callback1, generateCaptchaContinuation: GenerateCaptchaContinuation, context: Context, menuSlot: MenuSlot, downloadHelper: DownloadHelper, generateCaptchaContinuation2: GenerateCaptchaContinuation, contentModifier: ContentModifier, callback12: Callback1, callback13: Callback1, callback14: Callback1, callback15: Callback1) {
        this.kind = 1
        this.firstArg = coroutineScope
        this.secondArg = appNavigator
        this.thirdArg = mainRouteModel
        this.firstAction = callback1
        this.fourthArg = generateCaptchaContinuation
        this.fifthArg = context
        this.slot = menuSlot
        this.sixthArg = downloadHelper
        this.seventhArg = generateCaptchaContinuation2
        this.eighthArg = contentModifier
        this.secondAction = callback12
        this.thirdAction = callback13
        this.fourthAction = callback14
        this.fifthAction = callback15
    }

    /**
     * Builds the list variant (kind 0). The eight extra callbacks and the second MenuSlot go into
     * the Any-typed slots, which invoke casts back in the same order.
     */
    constructor(itemSource: ItemSource, blogDetail: BlogDetail, callback1: Callback1, callback12: Callback1, callback13: Callback1, callback14: Callback1, callback15: Callback1, callback16: Callback1, callback17: Callback1, callback18: Callback1, menuSlot: MenuSlot, callback19: Callback1, callback110: Callback1, menuSlot2: MenuSlot) {
        this.kind = 0
        this.firstArg = itemSource
        this.secondArg = blogDetail
        this.firstAction = callback1
        this.secondAction = callback12
        this.thirdAction = callback13
        this.fourthAction = callback14
        this.fifthAction = callback15
        this.thirdArg = callback16
        this.fourthArg = callback17
        this.fifthArg = callback18
        this.slot = menuSlot
        this.sixthArg = callback19
        this.seventhArg = callback110
        this.eighthArg = menuSlot2
    }

    override fun invoke(obj: Any?): Any? {
        when (kind) {
            0 -> {
                val itemSource = firstArg as ItemSource
                val blogDetail = secondArg as BlogDetail
                val callback16 = thirdArg as Callback1
                val callback17 = fourthArg as Callback1
                val callback18 = fifthArg as Callback1
                val callback19 = sixthArg as Callback1
                val callback110 = seventhArg as Callback1
                val menuSlot2 = eighthArg as MenuSlot
                val itemScopeBuilder = obj as ItemScopeBuilder
                // The header is added before the paged items, so it always sits at position 0 and
                // the paged rows follow it.
                val headerItem = DetailHeaderItem(blogDetail, firstAction, secondAction, thirdAction, fourthAction, fifthAction, callback16, callback17, callback18, itemSource, slot)
                ListItems.addItem(itemScopeBuilder, ComposableContent(-2069256594, headerItem, true))
                // The count is read when invoke runs. Rows added later by itemSource only appear
                // once this block runs again.
                val itemCount = itemSource.itemCount()
                val key = MathUtils.itemKey(itemSource, ConfigLambda(8))
                // Each paged row gets the same callbacks and menuSlot2. Only the row index differs
                // between rows.
                val pagedItem = PagedItemContent(itemSource, callback19, callback110, menuSlot2, 0)
                ListItems.addItems(itemScopeBuilder, itemCount, key, ComposableContent(486539973, pagedItem, true))
                return NoResult.INSTANCE
            }
            else -> {
                val coroutineScope = firstArg as B_2
                val appNavigator = secondArg as AppNavigator
                val mainRouteModel = thirdArg as MainRouteModel
                val generateCaptchaContinuation = fourthArg as GenerateCaptchaContinuation
                val context = fifthArg as Context
                val downloadHelper = sixthArg as DownloadHelper
                val observableValue = seventhArg as ObservableValue
                val contentModifier = eighthArg as ContentModifier
                // Each route class below is registered once with the content shown for it. Adding
                // a route means adding one more call here.
                val navGraphScope = obj as NavGraphScope
                // Many routes share ComposableRoutes and differ only by the trailing number. Each
                // route here uses a different number, so reusing one would show the wrong screen.
                UiUtils.addAppSetupAction(navGraphScope, Splash::class, ComposableContent(1199085753, ComposableRoutes(coroutineScope, appNavigator, 8), true))
                UiUtils.addAppSetupAction(navGraphScope, LoginRoute::class, ComposableContent(-497908944, ComposableRoutes(coroutineScope, appNavigator, 11), true))
                // firstAction is the callback1 from the kind-1 constructor. It also reaches
                // ActorDetailRoute and ArtistRoute.
                UiUtils.addAppSetupAction(navGraphScope, Main::class, ComposableContent(1331297393, DetailScreenLambda(mainRouteModel, firstAction, coroutineScope, appNavigator, generateCaptchaContinuation), true))
                UiUtils.addAppSetupAction(navGraphScope, EditProfileRoute::class, ComposableContent(-1134463566, ResetPasswordContinuation(context, 0), true))
                UiUtils.addAppSetupAction(navGraphScope, DetailRoute::class, ComposableContent(694742771, DetailScreenLambda(coroutineScope, appNavigator, slot, downloadHelper, context, 2), true))
                UiUtils.addAppSetupAction(navGraphScope, SubscriptionRoute::class, ComposableContent(-1771018188, ComposableRoutes(coroutineScope, appNavigator, 12), true))
                // These routes use prebuilt shared content that captures none of the values above.
                UiUtils.addAppSetupAction(navGraphScope, PaymentNavRoute::class, RouteComposables.paymentNavContent)
                UiUtils.addAppSetupAction(navGraphScope, PaymentRoute::class, RouteComposables.paymentContent)
                UiUtils.addAppSetupAction(navGraphScope, ActorDetailRoute::class, ComposableContent(-578366473, SearchRouteContent(firstAction, coroutineScope, appNavigator), true))
                UiUtils.addAppSetupAction(navGraphScope, PagingRoute::class, ComposableContent(1250839864, ComposableRoutes(coroutineScope, appNavigator, 13), true))
                UiUtils.addAppSetupAction(navGraphScope, SearchPagingRoute::class, ComposableContent(286403078, ComposableRoutes(coroutineScope, appNavigator, 14), true))
                UiUtils.addAppSetupAction(navGraphScope, PagingGenrRoute::class, ComposableContent(2115609415, ComposableRoutes(coroutineScope, appNavigator, 0), true))
                UiUtils.addAppSetupAction(navGraphScope, ChangeMbtiRoute::class, ComposableContent(-350151544, ScreenContent(observableValue, context, 1), true))
                UiUtils.addAppSetupAction(navGraphScope, PagingSeriesRoute::class, ComposableContent(1479054793, ComposableRoutes(coroutineScope, appNavigator, 1), true))
                UiUtils.addAppSetupAction(navGraphScope, PagingTop250::class, ComposableContent(-986706166, ComposableRoutes(coroutineScope, appNavigator, 2), true))
                UiUtils.addAppSetupAction(navGraphScope, MbtiNavRoute::class, ComposableContent(842500171, ComposableRoutes(coroutineScope, appNavigator, 5), true))
                UiUtils.addAppSetupAction(navGraphScope, PagingMbtiRoute::class, ComposableContent(-1623260788, ComposableRoutes(coroutineScope, appNavigator, 6), true))
                UiUtils.addAppSetupAction(navGraphScope, BlogRoute::class, ComposableContent(205945549, ScreenLambda(contentModifier, coroutineScope, appNavigator, 0), true))
                UiUtils.addAppSetupAction(navGraphScope, ArtistRoute::class, ComposableContent(2035151886, SearchRouteContent(coroutineScope, appNavigator, firstAction), true))
                UiUtils.addAppSetupAction(navGraphScope, AdvanceRoute::class, ComposableContent(-430609073, ComposableRoutes(coroutineScope, appNavigator, 7), true))
                // Only this route uses secondAction through fifthAction, which the kind-1
                // constructor fills from callback12 to callback15.
                UiUtils.addAppSetupAction(navGraphScope, BlogDetailRoute::class, ComposableContent(1157224677, BlogDetailScreen(secondAction, thirdAction, fourthAction, fifthAction, coroutineScope, appNavigator, context), true))
                UiUtils.addAppSetupAction(navGraphScope, ConnectUsRoute::class, RouteComposables.connectUsContent)
                UiUtils.addAppSetupAction(navGraphScope, PlayListPagingRoute::class, ComposableContent(520670055, ComposableRoutes(coroutineScope, appNavigator, 9), true))
                UiUtils.addAppSetupAction(navGraphScope, PlayListDetailRoute::class, ComposableContent(-1945090904, ComposableRoutes(coroutineScope, appNavigator, 10), true))
                // Both branches return NoResult.INSTANCE, so callers get no value from either
                // kind.
                return NoResult.INSTANCE
            }
        }
    }
}
