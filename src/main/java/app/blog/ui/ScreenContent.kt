/*
 * Acts as a four-argument composable lambda in which each branch casts p3 to Composer, while only
 * the grid-item branch reads p1, p2 and p4. firstArg and secondArg carry captured values whose
 * types depend on index, such as a Context and a user State in branch 1 or the selected-code state
 * and the type list in branch 2. Branches 1 and 4 look up a view model through
 * LocalViewModelStoreOwner inside two nested replaceable groups. They then remember callbacks
 * keyed on the values those callbacks capture, so a callback is rebuilt only when one of those
 * values changes.
 */
package app.blog.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.AppHelpers
import app.compose.createViewModelFactory
import app.mbti.MbtiChangeCallback
import app.mbti.MbtiState
import app.mbti.MbtiViewModel
import app.mbti.SelectMbtiAction
import app.mbti.StateEffect
import app.model.Movie
import app.model.UserModel
import app.navigation.DispatchFunction
import app.search.SearchState
import app.search.SearchViewModel
import app.search.ui.SearchScreens
import app.theme.AppColors
import app.ui.modifier.pressClickable
import app.ui.util2.invokeComposable
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope

// Composable content for grid items and navigation destinations; index selects which one: 1 the
// change-type screen (ChangeMbtiRoute), 2 a type chip of its grid, 4 the main screen's search tab.
// Kinds 0, 3 and the feed are in ScreenContentOutOfBuild.kt.
@Suppress("UNCHECKED_CAST")
class ScreenContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Set once at construction; an index with no branch below makes invoke return Unit without
     * composing anything.
     */
    val index: Int
    val firstArg: Any?
    val secondArg: Any?

    constructor(firstArg: Function1<*, *>, secondArg: Function1<*, *>) {
        // This constructor always builds the search-tab kind: firstArg becomes SearchScreen's
        // third argument and secondArg the Movie callback.
        this.index = 4
        this.firstArg = firstArg
        this.secondArg = secondArg
    }

    /**
     * The captured values arrive as secondArg first, then firstArg, which is the reverse of the
     * field order.
     */
    constructor(secondArg: Any?, firstArg: Any?, index: Int) {
        this.index = index
        this.secondArg = secondArg
        this.firstArg = firstArg
    }

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        when (this.index) {
            1 -> {
                val composer = p3 as Composer
                val context = firstArg as Context
                val userState = secondArg as State<*>
                composer.startReplaceableGroup(1890788296)
                val owner = composer.invokeComposable { LocalViewModelStoreOwner.current }
                // Composing outside any ViewModelStoreOwner fails here, before any view model is
                // requested.
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                // Owners of type HasDefaultViewModelProviderFactory supply their own creation
                // extras. Any other owner falls back to CreationExtras.Empty.
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // viewModel returns the instance already stored in the owner for MbtiViewModel, so
                // recompositions get the same object.
                val viewModel = composer.invokeComposable { viewModel(MbtiViewModel::class.java, owner, null, factory, extras) }
                // These two calls close the two groups opened above, innermost first.
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val mbtiViewModel = viewModel as MbtiViewModel
                val viewState: State<*> = composer.invokeComposable { mbtiViewModel.loginState.collectAsState() }
                // When there is no user, or the user has no type yet, nothing is drawn; only the
                // view model lookup and the state collection have run.
                val initialValue = userState.value as UserModel?
                if (initialValue != null) {
                    val mbtiType = initialValue.mbti
                    if (mbtiType != null) {
                        composer.startReplaceGroup(-1633490746)
                        // The selection callback is rebuilt only when the view model instance or
                        // the user State object changes; otherwise the remembered one is reused.
                        val changed = composer.changedInstance(mbtiViewModel) or composer.changed(userState)
                        var remembered = composer.rememberedValue()
                        val empty = Composer.Empty
                        if (changed || remembered === empty) {
                            remembered = MbtiChangeCallback(mbtiViewModel, userState, 14)
                            composer.updateRememberedValue(remembered)
                        }
                        val handler = remembered as Function1<String, Unit>
                        composer.endReplaceGroup()
                        AppHelpers.MbtiSelector(mbtiType, handler, viewState.value as MbtiState, null, null, composer, 0)
                        // The value is read after MbtiSelector and becomes the LaunchedEffect key,
                        // so every new state value cancels and restarts the effect.
                        val stateValue = viewState.value
                        composer.startReplaceGroup(-1633490746)
                        val effectChanged = composer.changed(viewState) or composer.changedInstance(context)
                        var effect = composer.rememberedValue()
                        // StateEffect is remembered against the State object and the context, not
                        // the state's value; value changes reach it through the LaunchedEffect
                        // key.
                        if (effectChanged || effect === empty) {
                            effect = StateEffect(viewState, context, null)
                            composer.updateRememberedValue(effect)
                        }
                        val effectBlock = effect as Function2<*, *, *>
                        composer.endReplaceGroup()
                        composer.invokeComposable { LaunchedEffect(stateValue, effectBlock as suspend CoroutineScope.() -> Unit) }
                    }
                }
            }

            2 -> {
                val itemScope = p1 as LazyGridItemScope
                // position arrives boxed and serves both for change tracking and as the index into
                // secondArg.
                val position = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changedFlags = (p4 as Number).toInt()
                val poster = firstArg as MutableState<*>
                // Bits 1 and 2 of changedFlags carry what the caller knows about itemScope; when
                // both are 0, the composer is asked and the result is 4 for changed or 2 for
                // unchanged.
                var dirty = if ((changedFlags and 6) == 0) {
                    (if (composer.changed(itemScope)) 4 else 2) or changedFlags
                } else {
                    changedFlags
                }
                // Bits 4 and 5 do the same for position, giving 32 for changed or 16 for
                // unchanged.
                if ((changedFlags and 0x30) == 0) {
                    dirty = dirty or if (composer.changed(position)) 32 else 16
                }
                // (dirty and 0x93) equals 146 (0x92) only when bit 0 is clear and both parameters
                // are flagged unchanged. In that case the body may be skipped.
                if ((dirty and 0x93) != 146 || !composer.skipping) {
                    // With changedFlags 0 and nothing changed, dirty is 2 or 16, which is 18, and
                    // 18 masked with 0x93 is 18, so this body runs. Only flags that also carry
                    // 0x80 can give 0x92 and reach skipToGroupEnd. An out-of-range position throws
                    // here.
                    val next = (secondArg as List<*>)[position] as MbtiType
                    composer.startReplaceGroup(1328891959)
                    val code = next.code
                    val textColor = AppColors.textColor
                    val corner = 10f
                    val shape = RoundedCornerShape(corner.dp)
                    // The chip uses chipSelected only while the poster state's value equals this
                    // type's code under ==.
                    val chipModifier = Modifier.clip(shape).background(
                            if ((poster.value as String?) == next.code) AppColors.chipSelected else AppColors.chipBackground,
                            RoundedCornerShape(corner.dp)
                        ).border(1.dp, textColor, RoundedCornerShape(corner.dp))
                    composer.startReplaceGroup(-1633490746)
                    // The click action is remembered per poster State and MbtiType, and a new one
                    // is built when either changes.
                    val changed = composer.changed(poster) or composer.changed(next)
                    var remembered = composer.rememberedValue()
                    if (changed || remembered === Composer.Empty) {
                        remembered = SelectMbtiAction(next, poster)
                        composer.updateRememberedValue(remembered)
                    }
                    val onClick = remembered as Function0<Unit>
                    composer.endReplaceGroup()
                    composer.invokeComposable { Text(
                        code,
                        chipModifier.pressClickable(onClick = onClick).padding(vertical = 18f.dp),
                        textColor, textAlign = TextAlign.Center
                    ) }
                    composer.endReplaceGroup()
                } else {
                    // Skipping keeps the item's previous output for this group.
                    composer.skipToGroupEnd()
                }
            }

            4 -> {
                val composer = p3 as Composer
                composer.startReplaceableGroup(1890788296)
                val owner = composer.invokeComposable { LocalViewModelStoreOwner.current }
                if (owner == null) {
                    throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                }
                val factory = createViewModelFactory(owner, composer)
                composer.startReplaceableGroup(1729797275)
                val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
                // This is the same owner and group pattern as branch 1, here resolving
                // SearchViewModel.
                val viewModel = composer.invokeComposable { viewModel(SearchViewModel::class.java, owner, null, factory, extras) }
                composer.endReplaceableGroup()
                composer.endReplaceableGroup()
                val searchViewModel = viewModel as SearchViewModel
                // Collecting uiState here means each new emission recomposes this content with the
                // fresh SearchState.
                val searchState = composer.invokeComposable { searchViewModel.uiState.collectAsState() }.value as SearchState
                val function1 = firstArg as Function1<String, Unit>
                composer.startReplaceGroup(5004770)
                // Only a new SearchViewModel instance rebuilds the function reference, which names
                // updateSearchValueChange on that instance.
                val changed = composer.changedInstance(searchViewModel)
                var remembered = composer.rememberedValue()
                if (changed || remembered === Composer.Empty) {
                    val reference = DispatchFunction(
                        1, searchViewModel, SearchViewModel::class.java, "updateSearchValueChange",
                        "updateSearchValueChange(Ljava/lang/String;)V", 0, 23
                    )
                    composer.updateRememberedValue(reference)
                    remembered = reference
                }
                val valueReference = remembered as KFunction<*>
                composer.endReplaceGroup()
                SearchScreens.SearchScreen(
                    searchState,
                    null,
                    function1,
                    valueReference as Function1<String, Unit>,
                    secondArg as Function1<Movie, Unit>,
                    composer,
                    0
                )
            }
        }
        return Unit
    }
}
