/*
 * Draws one of several Compose list, grid, tab or toggle items, chosen by caseIndex, from the
 * three captured values and the four arguments of invoke. Each branch casts primary, secondary and
 * tertiary to the types it needs, so a capture of the wrong type throws ClassCastException when
 * its branch runs. Click callbacks are built inside remembered groups and rebuilt only when a
 * value they capture changes. Cases 4, 5 and 7 and the fallback also fold the composer's change
 * bits for the scope and index into the flags, and skip the item when nothing changed. Every path
 * returns Unit.
 */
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
 * The ScreenLambda cases that no caller constructs (1, 3 to 7 and the subtitle grid item of the
 * former else branch), kept apart from the built ScreenLambda. Out of the build.
 */
class ScreenLambdaOutOfBuild(val primary: Any?, val secondary: Any?, val tertiary: Any?, val caseIndex: Int) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * In every case except 1, p2 is a number: a list index, or a map key in case 6. Case 1 reads
     * p2 as the SelectionState. p3 is always the Composer. p1, the item scope, and p4, the
     * incoming change flags, are read only by cases 4, 5 and 7 and the fallback.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Cases 1 and 3 to 7 have their own bodies. Any other value, 0 and 2 included, takes the
        // else branch.
        when (caseIndex) {
            1 -> {
                // The state in p2 decides what is drawn. The remembered callbacks capture
                // secondary instead, a separate SelectionState that is keyed by instance.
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
                        // The two branches differ only in drawable, remembered callback and the
                        // mode given to CallbackRunner. Shape, background and tint are the same in
                        // both.
                        val painter = painterResource(2131230849, r1, 0)
                        val shape = CircleShape
                        val modifier = a1.clip(shape).background(AppColors.Accent, shape)
                        r1.startReplaceGroup(-1633490746)
                        // The CallbackRunner from the last composition is reused unless q changed
                        // by equality or rr is a different instance.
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
                        // This branch sits in a replace group with a different key from the
                        // selected branch. Switching state therefore composes this callback afresh
                        // and does not reuse the other branch's.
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
            // No change flags are read here, so this item is never skipped and recomposes its
            // banner whenever it is invoked.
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
                        // The banner key uses instance comparison, so a new Banner object equal to
                        // the old one still gets a new BannerClickAction.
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
                // When bits 2 and 4 are both clear, the caller left the scope's state open.
                // changed(c) then records 4 for changed or 2 for unchanged. The index uses 32 and
                // 16 the same way in the next step.
                if ((i and 6) == 0) {
                    intValue2 = i or (if (r.changed(c)) 4 else 2)
                }
                if ((intValue2 and 48) == 0) {
                    intValue2 = intValue2 or (if (r.changed(intValue)) 32 else 16)
                }
                // The item is skipped only when the masked flags equal 146, which needs bit 128
                // from the caller and bit 0 clear. With p4 = 128 and both checks reporting no
                // change, the flags become 146 and the first argument is false. With p4 = 0 the
                // same checks give 18, so the item always executes.
                if (r.shouldExecute((intValue2 and 0x93) != 146, intValue2 and 1)) {
                    // Direct indexing throws IndexOutOfBoundsException for an index past the end
                    // of the list. Case 3 uses a getOrNull lookup instead.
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
                    // skipToGroupEnd keeps the content composed last time for this item without
                    // running it again.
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
                    // Both keys use equality, so an equal but distinct Movie object reuses the
                    // stored callback.
                    val changed = r.changed(rr) or r.changed(movie)
                    var r2 = r.rememberedValue()
                    if (changed || r2 === Composer.Empty) {
                        val lambda = MultiLambda(rr, movie, 2)
                        r.updateRememberedValue(lambda)
                        r2 = lambda
                    }
                    r.endReplaceGroup()
                    // tertiary is passed straight through without being remembered, so the item
                    // always receives the captured instance.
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
                    // The list is compared by instance, while s and a use equality. A new list
                    // object with the same contents therefore still rebuilds the ListCallback.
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
                    // The same index sets the start padding, the selected check and the click
                    // callback below, so an item's position in primary controls all three.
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
                        background.border(0.5.dp, AppColors.Foreground, RoundedCornerShape(corner.dp))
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
                        // TabClickAction captures the index, the pager and r2, and the keys above
                        // cover all three, so a remembered callback never keeps a stale index.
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
                    // As in case 4, an index past the end of the list throws here.
                    val movie = (primary as List<*>)[intValue] as Movie
                    r.startReplaceGroup(1898122332)
                    SubtitleScreens.MovieItem(movie, true, secondary as Function1<*, *>, tertiary as Function1<*, *>, r, 48)
                    r.endReplaceGroup()
                } else {
                    r.skipToGroupEnd()
                }
            }
        }
        // Each startReplaceGroup above is matched by an endReplaceGroup inside its own branch,
        // which keeps the composer's group nesting balanced whichever case ran.
        return Unit
    }
}
