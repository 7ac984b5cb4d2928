/*
 * Supplies composable bodies for navigation destinations and list rows through one four-argument
 * function object whose caseIndex picks the body: case 0 shows the blog list, case 2 one download
 * row, case 8 the auth screen and case 9 a section screen. Each case casts the stored primary,
 * secondary and tertiary values and the call arguments to the types it expects, so an instance
 * must be built with values matching its case or the first cast throws. Within a case, every view
 * model lookup and callback creation goes through the Composer's group and remember calls, which
 * must stay balanced and run in the same order on every recomposition.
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
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import app.account.RouteAction
import app.base.IndexedAction
import app.lambdas.DispatchLambda
import app.compose.AppHelpers2
import app.compose.AppHelpers
import app.compose.createViewModelFactory
import app.login.AuthViewModel
import app.login.MenuSlot
import app.login.RegisterCallback
import app.login.RouteResetAction
import app.login.ScreenContent
import app.model.ContentItem
import app.nav.NavigationAction
import app.blog.ui.BlogOption
import app.blog.ui.BlogScreenUiState
import app.blog.BlogListViewModel
import app.ui.compose.UiUtils
import app.ui.util2.invokeComposable
import app.ui2.SectionScreen
import com.lanterex.data.api.movie.model.DlItemDto
import java.util.Locale
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

/**
 * Composable content lambdas; [caseIndex] selects which body runs.
 */
class ScreenLambda(val primary: Any?, val secondary: Any?, val tertiary: Any?, val caseIndex: Int) : (Any?, Any?, Any?, Any?) -> Any {

    /**
     * The second constructor argument is stored as tertiary and scope as secondary, so cases that
     * cast secondary to CoroutineScope get the scope passed here.
     */
    constructor(primary: Any?, tertiary: Any?, scope: CoroutineScope, caseIndex: Int) : this(primary, scope, tertiary, caseIndex)

    /**
     * p3 is always the Composer; p2 is the back stack entry, or the item's index for the list item
     * of case 2 (whose p1 is its LazyItemScope and p4 its changed flags). This always returns Unit.
     */
    override operator fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any {
        // Indices without a branch here fall through to the Unit return with nothing composed.
        when (caseIndex) {
            0 -> {
                // p1 and p4 are not read in this case; the stored values supply the modifier, the
                // coroutine scope and the navigation controller.
                val r = p3 as Composer
                val s = tertiary as NavHostController
                val scope = secondary as CoroutineScope
                r.startReplaceableGroup(1890788296)
                // The view model store owner comes from the composition local; with none present
                // the call fails at once instead of creating a view model without an owner.
                val x = r.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(x, r)
                r.startReplaceableGroup(1729797275)
                // Owners that offer default creation extras pass them on to the factory; any other
                // owner gets CreationExtras.Empty.
                val extras = if (x is HasDefaultViewModelProviderFactory) x.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = r.invokeComposable { viewModel(BlogListViewModel::class.java, x, null, factory, extras) }
                // The two end calls close the groups opened above in reverse order; dropping or
                // reordering either would leave the composer's groups unbalanced.
                r.endReplaceableGroup()
                r.endReplaceableGroup()
                val y = viewModel as BlogListViewModel
                // collectAsState turns each emission of the view model's ui state into a
                // recomposition, so BlogScreen always receives the latest value.
                val value = r.invokeComposable { y.uiState.collectAsState() }.value as BlogScreenUiState
                r.startReplaceGroup(5004770)
                val h1 = r.changedInstance(y)
                var o5 = r.rememberedValue()
                if (h1 || o5 === Composer.Empty) {
                    // The bound reference is remembered so BlogScreen gets the same instance
                    // while the view model stays the same.
                    val reference = y::updateSearch
                    r.updateRememberedValue(reference)
                    o5 = reference
                }
                val updateSearch = o5 as KFunction<*>
                r.endReplaceGroup()
                val q = primary as Modifier
                r.startReplaceGroup(-1633490746)
                // Both changedInstance calls run because or does not short-circuit; each reads a
                // remembered slot, so the handler is rebuilt when either the scope or the
                // controller instance differs from the last composition.
                val z = r.changedInstance(scope) or r.changedInstance(s)
                var o6 = r.rememberedValue()
                if (z || o6 === Composer.Empty) {
                    o6 = RouteActionHandler(scope, s, 6)
                    r.updateRememberedValue(o6)
                }
                val d = o6 as Function1<*, *>
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                val h2 = r.changedInstance(y)
                var o7 = r.rememberedValue()
                if (h2 || o7 === Composer.Empty) {
                    // Rebuilt only when the view model instance changes, so BlogScreen otherwise
                    // keeps receiving the same callback object.
                    o7 = DispatchLambda(16, y)
                    r.updateRememberedValue(o7)
                }
                val d1 = o7 as Function1<*, *>
                r.endReplaceGroup()
                // The remembered values are cast to the callback shapes BlogScreen takes; a
                // mismatched type would fail only when the callback is invoked.
                r.invokeComposable { UiUtils.BlogScreen(value, q, d as (ContentItem) -> Unit, d1 as (BlogOption) -> Unit, updateSearch as (String) -> Unit) }
            }
            2 -> {
                val c = p1 as LazyItemScope
                val intValue = (p2 as Number).toInt()
                val r = p3 as Composer
                val intValue1 = (p4 as Number).toInt()
                var i = intValue1
                // Bits masked by 6 describe the item scope: when the caller left them 0, the
                // composer decides, setting 4 if the scope changed and 2 if not; bits masked by 48
                // do the same for the index with 32 or 16.
                if ((i and 6) == 0) {
                    i = i or (if (r.changed(c)) 4 else 2)
                }
                if ((i and 48) == 0) {
                    i = i or (if (r.changed(intValue)) 32 else 16)
                }
                // The row is skipped only when the masked flags equal 146 and the composer is
                // skipping; with p4 passed as 0 and nothing changed, i becomes 18, and 18 masked
                // by 0x93 stays 18, so the body still runs.
                if ((i and 0x93) != 146 || !r.skipping) {
                    // p2 indexes the stored list directly, so an index outside its bounds throws.
                    val d = (primary as List<*>)[intValue] as DlItemDto
                    r.startReplaceGroup(1901055113)
                    var flag = true
                    // The row is flagged when either the stored string or the item's title equals
                    // sub ignoring case; Locale.ROOT keeps the comparison independent of the
                    // device locale, and a null title counts as not matching.
                    if ((secondary as String).lowercase(Locale.ROOT) != "sub") {
                        if (d.title?.lowercase(Locale.ROOT) != "sub") {
                            flag = false
                        }
                    }
                    // Missing quality or capacity becomes an empty string, and the tertiary
                    // callback is handed to the row as it is.
                    AppHelpers.DownloadItem(flag, d.quality ?: "", d.dlCapacity ?: "", d, null, tertiary as (Any?) -> Any?, r, 0)
                    r.endReplaceGroup()
                } else {
                    // When nothing changed and the composer is skipping, the row's previous output
                    // is kept without re-running its body.
                    r.skipToGroupEnd()
                }
            }
            8 -> {
                val j = p2 as NavBackStackEntry
                val r = p3 as Composer
                val rr = secondary as CoroutineScope
                val s = tertiary as NavHostController
                val q = primary as () -> Unit
                // The type value comes from the back stack entry's saved state and stays null
                // until something stores a value under that key.
                val stateFlow = j.savedStateHandle.getStateFlow<String?>("type", null)
                r.startReplaceableGroup(1890788296)
                val owner = r.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(owner, r)
                r.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                val viewModel = r.invokeComposable { viewModel(AuthViewModel::class.java, owner, null, factory, extras) }
                r.endReplaceableGroup()
                r.endReplaceableGroup()
                val authViewModel = viewModel as AuthViewModel
                val current = r.invokeComposable { LocalContext.current }
                val value = r.invokeComposable { stateFlow.collectAsState() }.value as String?
                val booleanValue = r.invokeComposable { authViewModel.isLoading.collectAsState() }.value as Boolean
                val value1 = r.invokeComposable { authViewModel.captchaQuestion.collectAsState() }.value as String
                r.startReplaceGroup(5004770)
                val changed3 = r.changedInstance(authViewModel)
                var rememberedValue3 = r.rememberedValue()
                if (changed3 || rememberedValue3 === Composer.Empty) {
                    // Remembered per view model instance; each callback below is keyed only on the
                    // values it captures.
                    val action = RouteResetAction(authViewModel, 1)
                    r.updateRememberedValue(action)
                    rememberedValue3 = action
                }
                r.endReplaceGroup()
                r.startReplaceGroup(5004770)
                // The stored primary function is compared by equality with changed, not by
                // instance, before the action is rebuilt.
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
                    val nav = ScreenContent(s)
                    r.updateRememberedValue(nav)
                    rememberedValue5 = nav
                }
                r.endReplaceGroup()
                r.startReplaceGroup(-1224400529)
                // Four inputs key this callback; or evaluates every changed call so each slot is
                // read on every pass, and a change in any one of them rebuilds it.
                val changed6 = r.changedInstance(authViewModel) or r.changed(q) or r.changedInstance(rr) or r.changedInstance(current)
                var rememberedValue6 = r.rememberedValue()
                if (changed6 || rememberedValue6 === Composer.Empty) {
                    val register = RegisterCallback(authViewModel, q, rr, current, 14)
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
                // Uses the same four keys as the register callback, so the two are always rebuilt
                // together.
                val changed8 = r.changedInstance(authViewModel) or r.changed(q) or r.changedInstance(rr) or r.changedInstance(current)
                var rememberedValue8 = r.rememberedValue()
                if (changed8 || rememberedValue8 === Composer.Empty) {
                    val menuSlot = MenuSlot(authViewModel, q, rr, current)
                    r.updateRememberedValue(menuSlot)
                    rememberedValue8 = menuSlot
                }
                r.endReplaceGroup()
                // The plain Modifier companion is passed here; the stored primary is a function
                // captured by the callbacks, not a modifier.
                r.invokeComposable { AppHelpers2.AuthScreen(value1, value, Modifier, booleanValue, rememberedValue3 as () -> Unit,
                        rememberedValue4 as () -> Unit, rememberedValue5 as (String) -> Unit, rememberedValue6 as Function7<String, String, String, String, String, String, String, Unit>,
                        rememberedValue7 as () -> Unit, rememberedValue8 as (String, String, String) -> Unit) }
            }
            9 -> {
                val r = p3 as Composer
                val q = primary as Function1<*, *>
                r.startReplaceGroup(5004770)
                val rr = secondary as Function1<*, *>
                // Both actions wrap the same secondary function, with indices 0 and 1, and each is
                // rebuilt only when that function changes by equality.
                val changed = r.changed(rr)
                var r1 = r.rememberedValue()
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
                // The two null arguments are fixed for this case; the stored primary and tertiary
                // functions reach SectionScreen without being remembered.
                r.invokeComposable { SectionScreen(null, null, q, first, second, tertiary as Function1<*, *>) }
            }
        }
        return Unit
    }
}
