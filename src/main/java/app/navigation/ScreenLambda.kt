package app.navigation

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.navigation.NavBackStackEntry
import app.account.RouteAction
import app.base.IndexedAction
import app.common.IndexedCallback
import app.detail.CallbackRunner
import app.feed.BannerClickAction
import app.feed.FeedTab
import app.feed.HomeScreenUiState
import app.feed.MultiLambda
import app.feed.TabClickAction
import app.lambdas.ListCallback
import app.login.AuthViewModel
import app.login.MenuSlot
import app.login.NavCallback
import app.login.RegisterCallback
import app.login.RouteResetAction
import app.model.Banner
import app.model.Movie
import app.model.SelectionState
import app.nav.NavigationAction
import app.panel.SubtitleScreens
import app.search.SearchUiState
import app.search.SearchViewModel
import app.search.ui.SearchScreens
import app.ui.modifier.ClickModifiers
import app.ui.screens.AuthScreens
import app.ui.screens.DownloadScreens
import app.ui.screens.HomeScreens
import app.ui.theme.AppColors
import com.lanterex.data.api.movie.model.DlItemDto
import java.util.Locale
import kotlin.reflect.KFunction

/**
 * Composable content lambdas; [caseIndex] selects which body runs.
 */
class ScreenLambda(val primary: Any?, val secondary: Any?, val tertiary: Any?, val caseIndex: Int) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The second constructor argument is stored as tertiary and scope as secondary, so cases that
     * cast secondary to f8.B_2 get the scope passed here.
     */
    constructor(primary: Any?, tertiary: Any?, scope: f8.B_2, caseIndex: Int) : this(primary, scope, tertiary, caseIndex)

    /**
     * p3 is always the Composer. In the lazy-list and grid cases, p1 is the item scope, p2 the
     * index and p4 the changed bitmask. This always returns Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        when (caseIndex) {
            0 -> {
                val r = p3 as Composer
                val s = tertiary as H3.B_2
                val scope = secondary as f8.B_2
                // Replaceable groups are keyed by these constants and must be closed in reverse
                // order. A key or nesting that differs between compositions breaks slot reuse.
                r.startReplaceableGroup(1890788296)
                // Composition fails here when no ViewModelStoreOwner is in scope.
                val x = n2.a_2.a(r)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HomeScreens.M(x, r)
                r.startReplaceableGroup(1729797275)
                // The owner's own creation extras are used only when it supplies a default
                // factory. Otherwise the extras are empty.
                val extras = if (x is HasDefaultViewModelProviderFactory) x.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = Y6.e_2.S(SearchViewModel::class.java, x, factory, extras, r)
                r.endReplaceableGroup()
                r.endReplaceableGroup()
                val y = viewModel as SearchViewModel
                val value = f0.b_2.l(y.uiState, r).value as SearchUiState
                r.startReplaceGroup(5004770)
                val h1 = r.changedInstance(y)
                var o5 = r.rememberedValue()
                if (h1 || o5 === Composer.Empty) {
                    // The bound reference is remembered so SearchScreen gets the same instance
                    // while the view model stays the same.
                    val reference = y::updateSearch
                    r.updateRememberedValue(reference)
                    o5 = reference
                }
                val updateSearch = o5 as KFunction<*>
                r.endReplaceGroup()
                val q = primary as Modifier
                r.startReplaceGroup(-1633490746)
                // Using `or` instead of `||` makes every changed call run. A short-circuit would
                // skip recording later inputs, and the remembered slots would drift out of step.
                val z = r.changedInstance(scope) or r.changedInstance(s)
                var o6 = r.rememberedValue()
                if (z || o6 === Composer.Empty) {
                    o6 = ScopedNavAction(scope, s, 6)
                    r.updateRememberedValue(o6)
                }
                val d = o6 as Function1<*, *>
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val h2 = r.changedInstance(y)
                var o7 = r.rememberedValue()
                if (h2 || o7 === Composer.Empty) {
                    o7 = IndexedCallback(16, y)
                    r.updateRememberedValue(o7)
                }
                val d1 = o7 as Function1<*, *>
                r.endReplaceGroup()
                SearchScreens.SearchScreen(value, q, d, d1, updateSearch as Function1<*, *>, r, 0)
            }
            1 -> {
                val state = p2 as SelectionState
                val r1 = p3 as Composer
                val s = tertiary as Function1<*, *>
                val q = primary as Function1<*, *>
                val rr = secondary as SelectionState
                val a1 = Modifier
                // While loading, a 24dp progress indicator replaces the clickable icon.
                if (state.isLoading) {
                    r1.startReplaceGroup(1549003447)
                    c0.x0_2.b(a1.size(24.dp), AppColors.Accent, 0.0f, 0L, 0, r1, 54, 28)
                    r1.endReplaceGroup()
                } else {
                    // The selected and unselected states use different drawables and different
                    // callbacks: q with mode 1, s with mode 2.
                    if (state.isSelected) {
                        r1.startReplaceGroup(2128186331)
                        val painter = painterResource(2131230849, r1, 0)
                        val shape = CircleShape
                        val modifier = a1.clip(shape).background(AppColors.Accent, shape)
                        r1.startReplaceGroup(-1633490746)
                        val z = r1.changed(q) or r1.changedInstance(rr)
                        var o5 = r1.rememberedValue()
                        if (z || o5 === Composer.Empty) {
                            o5 = CallbackRunner(q, rr, 1)
                            r1.updateRememberedValue(o5)
                        }
                        val onClick = o5 as Function0<*>
                        r1.endReplaceGroup()
                        c0.e0_2.a(painter, null,
                                ClickModifiers.clickableItem(modifier, 0.0f, null, onClick, r1, 0, 31).padding(8.dp),
                                AppColors.Foreground, r1, 3120, 0)
                        r1.endReplaceGroup()
                    } else {
                        r1.startReplaceGroup(1550003166)
                        val painter = painterResource(2131230850, r1, 0)
                        val shape = CircleShape
                        val modifier = a1.clip(shape).background(AppColors.Accent, shape)
                        r1.startReplaceGroup(-1633490746)
                        val z = r1.changed(s) or r1.changedInstance(rr)
                        var o5 = r1.rememberedValue()
                        if (z || o5 === Composer.Empty) {
                            o5 = CallbackRunner(s, rr, 2)
                            r1.updateRememberedValue(o5)
                        }
                        val onClick = o5 as Function0<*>
                        r1.endReplaceGroup()
                        c0.e0_2.a(painter, null,
                                ClickModifiers.clickableItem(modifier, 0.0f, null, onClick, r1, 0, 31).padding(8.dp),
                                AppColors.Foreground, r1, 3120, 0)
                        r1.endReplaceGroup()
                    }
                }
            }
            2 -> {
                val c = p1 as LazyItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                var i = intValue1
                // The bitmask holds 3 bits per parameter. Bits 6 belong to the item scope and bits
                // 48 to the index. Zero means unknown, so the code compares here: 4 or 32 for
                // changed, 2 or 16 for unchanged.
                if ((i and 6) == 0) {
                    i = i or (if (r.changed(c)) 4 else 2)
                }
                if ((i and 48) == 0) {
                    i = i or (if (r.changed(intValue)) 32 else 16)
                }
                // The body is skipped only when the bits under 0x93 equal exactly 146, unless bit
                // 1 forces it to run. For example, p4 = 0 with an unchanged scope and index gives
                // 2 or 16 = 18, and 18 and 0x93 = 18, not 146, so the body runs.
                if (r.shouldExecute((i and 0x93) != 146, i and 1)) {
                    // An index outside the list throws rather than rendering nothing.
                    val d = (primary as List<*>)[intValue] as DlItemDto
                    r.startReplaceGroup(1901055113)
                    var flag = true
                    // The item is marked true when either the secondary string or the item title
                    // equals "sub", ignoring case. Locale.ROOT keeps lowercasing the same on every
                    // device locale. A null title counts as not "sub".
                    if ((secondary as String).lowercase(Locale.ROOT) != "sub") {
                        if (d.title?.lowercase(Locale.ROOT) != "sub") {
                            flag = false
                        }
                    }
                    // A missing quality or capacity is shown as an empty string.
                    DownloadScreens.DownloadItem(flag, d.quality ?: "", d.dlCapacity ?: "", d, null, tertiary as Function1<*, *>, r, 0)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
            3 -> {
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                // getOrNull means an index past the end of latestSeries renders nothing instead of
                // throwing.
                val banner = (primary as HomeScreenUiState).latestSeries.getOrNull(intValue) as Banner?
                if (banner != null) {
                    val rr = secondary as w0.o_2
                    val s = tertiary as Function1<*, *>
                    r.startReplaceGroup(-1633490746)
                    val changed = r.changed(s) or r.changedInstance(banner)
                    var r2 = r.rememberedValue()
                    if (changed || r2 === Composer.Empty) {
                        val lambda = BannerClickAction(s, banner, 0)
                        r.updateRememberedValue(lambda)
                        r2 = lambda
                    }
                    r.endReplaceGroup()
                    HomeScreens.BannerItem(banner, rr, r2 as Function0<*>, r, 0)
                }
            }
            4 -> {
                val c = p1 as LazyItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                val i = intValue1
                val s = tertiary as Function1<*, *>
                var intValue2 = i
                if ((i and 6) == 0) {
                    intValue2 = i or (if (r.changed(c)) 4 else 2)
                }
                if ((intValue2 and 48) == 0) {
                    intValue2 = intValue2 or (if (r.changed(intValue)) 32 else 16)
                }
                if (r.shouldExecute((intValue2 and 0x93) != 146, intValue2 and 1)) {
                    val movie = (primary as List<*>)[intValue] as Movie
                    r.startReplaceGroup(-176270797)
                    val rr = secondary as H.y_2
                    r.startReplaceGroup(-1633490746)
                    val changed = r.changed(s) or r.changed(movie)
                    var r2 = r.rememberedValue()
                    if (changed || r2 === Composer.Empty) {
                        val lambda = MultiLambda(s, movie, 0)
                        r.updateRememberedValue(lambda)
                        r2 = lambda
                    }
                    r.endReplaceGroup()
                    // Only the index bits of the flags, 112, are forwarded to the child.
                    HomeScreens.MergedSeasonList(movie, intValue, rr, r2 as Function0<*>, r, intValue2 and 112)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
            5 -> {
                val i2 = p1 as LazyGridItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                val i = intValue1
                val rr = secondary as Function1<*, *>
                var intValue2 = i
                if ((i and 6) == 0) {
                    intValue2 = i or (if (r.changed(i2)) 4 else 2)
                }
                if ((intValue2 and 48) == 0) {
                    intValue2 = intValue2 or (if (r.changed(intValue)) 32 else 16)
                }
                if (r.shouldExecute((intValue2 and 0x93) != 146, intValue2 and 1)) {
                    val movie = (primary as List<*>)[intValue] as Movie
                    r.startReplaceGroup(1084902952)
                    r.startReplaceGroup(-1633490746)
                    val changed = r.changed(rr) or r.changed(movie)
                    var r2 = r.rememberedValue()
                    if (changed || r2 === Composer.Empty) {
                        val lambda = MultiLambda(rr, movie, 2)
                        r.updateRememberedValue(lambda)
                        r2 = lambda
                    }
                    r.endReplaceGroup()
                    HomeScreens.ItemCardList(movie, r2 as Function0<*>, tertiary as Function0<*>, r, 0)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
            6 -> {
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                // If the map has no list for this key, nothing is rendered for the page.
                val list = (primary as Map<Int, List<*>>)[intValue]
                if (list != null) {
                    val s = secondary as Function1<*, *>
                    val a = tertiary as Function0<*>
                    // This lays out a two-column grid with 8dp between cells on both axes.
                    val b = GridCells.Fixed(2)
                    val spacing = 8
                    val hlSpacing = Arrangement.spacedBy(spacing.dp)
                    val vlSpacing = Arrangement.spacedBy(spacing.dp)
                    r.startReplaceGroup(-1746271574)
                    val changed = r.changedInstance(list) or r.changed(s) or r.changed(a)
                    var r2 = r.rememberedValue()
                    if (changed || r2 === Composer.Empty) {
                        val lambda = ListCallback(list, s, a, 17)
                        r.updateRememberedValue(lambda)
                        r2 = lambda
                    }
                    r.endReplaceGroup()
                    J0.c_2.d(b, null, null, null, hlSpacing, vlSpacing, null, false, null, r2 as Function1<*, *>, r, 1769472, 926)
                }
            }
            7 -> {
                val c = p1 as LazyItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                val i = intValue1
                val r2 = secondary as f8.B_2
                val s = tertiary as PagerState
                var intValue2 = i
                if ((i and 6) == 0) {
                    intValue2 = i or (if (r.changed(c)) 4 else 2)
                }
                if ((intValue2 and 48) == 0) {
                    intValue2 = intValue2 or (if (r.changed(intValue)) 32 else 16)
                }
                if (r.shouldExecute((intValue2 and 0x93) != 146, intValue2 and 1)) {
                    val tab = (primary as List<*>)[intValue] as FeedTab
                    r.startReplaceGroup(-1859184902)
                    // A tab is highlighted when its index matches the pager's current page.
                    val flag = s.currentPage == intValue
                    val base = Modifier
                    // Only tabs after the first get start padding, so the gap appears between tabs
                    // and never before the first one.
                    val r3 = if (intValue != 0) base.padding(start = 8.dp) else base
                    val corner = 12
                    val background = r3.background(if (flag) {
                        AppColors.Accent
                    } else {
                        AppColors.Surface
                    }, RoundedCornerShape(corner.dp))
                    // Unselected tabs also get a thin outline.
                    val modifier = (if (!flag) {
                        background.then(background.border(0.5.dp, AppColors.Foreground, RoundedCornerShape(corner.dp)))
                    } else {
                        background
                    }).clip(RoundedCornerShape(corner.dp))
                    r.startReplaceGroup(-1746271574)
                    // The index comparison reuses the flag bits. If bits 0x30 equal 32, the caller
                    // already reported a change. r.changed(intValue) is called only when those
                    // bits are still undetermined.
                    val changed = r.changedInstance(r2) or r.changed(s) or
                            (((intValue2 and 0x70) xor 0x30) > 32 && r.changed(intValue) || (intValue2 and 0x30) == 32)
                    var r4 = r.rememberedValue()
                    if (changed || r4 === Composer.Empty) {
                        val lambda = TabClickAction(intValue, s, r2)
                        r.updateRememberedValue(lambda)
                        r4 = lambda
                    }
                    r.endReplaceGroup()
                    // The padding is applied after clickable, so the touch target includes the
                    // padded area.
                    val clickable = ClickModifiers.clickableItem(modifier, 0.0f, null, r4 as Function0<*>, r, 0, 31)
                            .padding(horizontal = 8.dp, vertical = 4.dp)
                    c0.p1_2.b(a.a_2.P(tab.titleRes, r), clickable, AppColors.Foreground, 0L, null, 0L, null, 0L, 0, false, 0, 0, null, r, 384, 0, 131064)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
            8 -> {
                val j = p2 as NavBackStackEntry
                val r = p3 as Composer
                val rr = secondary as f8.B_2
                val s = tertiary as H3.B_2
                val q = primary as Function0<*>
                val stateFlow = j.savedStateHandle.b()
                r.startReplaceableGroup(1890788296)
                val owner = n2.a_2.a(r)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = HomeScreens.M(owner, r)
                r.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = Y6.e_2.S(AuthViewModel::class.java, owner, factory, extras, r)
                r.endReplaceableGroup()
                r.endReplaceableGroup()
                val authViewModel = viewModel as AuthViewModel
                // The context is a key of the register and menu callbacks, so a new context
                // rebuilds them.
                val current = r.consume(LocalContext)
                val value = f0.b_2.l(stateFlow, r).value as String
                val booleanValue = f0.b_2.l(authViewModel.isLoading, r).value as Boolean
                val value1 = f0.b_2.l(authViewModel.message, r).value as String
                r.startReplaceGroup(5004770)
                val changed3 = r.changedInstance(authViewModel)
                var rememberedValue3 = r.rememberedValue()
                if (changed3 || rememberedValue3 === Composer.Empty) {
                    val action = RouteResetAction(authViewModel, 1)
                    r.updateRememberedValue(action)
                    rememberedValue3 = action
                }
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val changed4 = r.changed(q)
                var rememberedValue4 = r.rememberedValue()
                if (changed4 || rememberedValue4 === Composer.Empty) {
                    val action2 = IndexedAction(19, q)
                    r.updateRememberedValue(action2)
                    rememberedValue4 = action2
                }
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val changed5 = r.changedInstance(s)
                var rememberedValue5 = r.rememberedValue()
                if (changed5 || rememberedValue5 === Composer.Empty) {
                    val nav = NavCallback(s, 2)
                    r.updateRememberedValue(nav)
                    rememberedValue5 = nav
                }
                r.endReplaceGroup()
                r.startReplaceGroup(-1224400529)
                // Any change among the view model, q, the scope or the context rebuilds this
                // callback.
                val changed6 = r.changedInstance(authViewModel) or r.changed(q) or r.changedInstance(rr) or r.changedInstance(current)
                var rememberedValue6 = r.rememberedValue()
                if (changed6 || rememberedValue6 === Composer.Empty) {
                    val register = RegisterCallback(authViewModel, q, rr, current, 1)
                    r.updateRememberedValue(register)
                    rememberedValue6 = register
                }
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val changed7 = r.changedInstance(s)
                var rememberedValue7 = r.rememberedValue()
                if (changed7 || rememberedValue7 === Composer.Empty) {
                    val navigationAction = NavigationAction(s, 3)
                    r.updateRememberedValue(navigationAction)
                    rememberedValue7 = navigationAction
                }
                r.endReplaceGroup()
                r.startReplaceGroup(-1224400529)
                val changed8 = r.changedInstance(authViewModel) or r.changed(q) or r.changedInstance(rr) or r.changedInstance(current)
                var rememberedValue8 = r.rememberedValue()
                if (changed8 || rememberedValue8 === Composer.Empty) {
                    val menuSlot = MenuSlot(authViewModel, q, rr, current)
                    r.updateRememberedValue(menuSlot)
                    rememberedValue8 = menuSlot
                }
                r.endReplaceGroup()
                // The message, the saved-state value, the loading flag and all remembered
                // callbacks come from this pass. The state values update by recomposing.
                AuthScreens.ShowAuthError(value1, value, null, booleanValue, rememberedValue3 as Function0<*>,
                        rememberedValue4 as Function0<*>, rememberedValue5 as Function1<*, *>, rememberedValue6 as U7.k_2,
                        rememberedValue7 as Function0<*>, rememberedValue8 as U7.g_2, r, 0)
            }
            9 -> {
                val r = p3 as Composer
                val q = primary as Function1<*, *>
                r.startReplaceGroup(5004770)
                val rr = secondary as Function1<*, *>
                val changed = r.changed(rr)
                var r1 = r.rememberedValue()
                // Both actions wrap the same rr and differ only by index, 0 or 1. Each one has its
                // own group so that it is remembered separately.
                if (changed || r1 === Composer.Empty) {
                    val action = RouteAction(rr, 0)
                    r.updateRememberedValue(action)
                    r1 = action
                }
                val first = r1 as Function0<*>
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val changed2 = r.changed(rr)
                var r2 = r.rememberedValue()
                if (changed2 || r2 === Composer.Empty) {
                    val action2 = RouteAction(rr, 1)
                    r.updateRememberedValue(action2)
                    r2 = action2
                }
                val second = r2 as Function0<*>
                r.endReplaceGroup()
                android.support.v4.media.session.b_2.k(null, null, q, first, second, tertiary as Function1<*, *>, r, 0)
            }
            else -> {
                // Any caseIndex outside 0 to 9 lands here and renders a subtitle movie grid item.
                val i2 = p1 as LazyGridItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                val i = intValue1
                var intValue2 = i
                if ((i and 6) == 0) {
                    intValue2 = i or (if (r.changed(i2)) 4 else 2)
                }
                if ((intValue2 and 48) == 0) {
                    intValue2 = intValue2 or (if (r.changed(intValue)) 32 else 16)
                }
                if (r.shouldExecute((intValue2 and 0x93) != 146, intValue2 and 1)) {
                    val movie = (primary as List<*>)[intValue] as Movie
                    r.startReplaceGroup(1898122332)
                    SubtitleScreens.MovieItem(movie, true, secondary as Function1<*, *>, tertiary as Function1<*, *>, r, 48)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
        }
        // The return value is always Unit, whatever the case.
        return Unit
    }
}
