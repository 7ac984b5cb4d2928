package app.blog.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.compose.createViewModelFactory
import app.model.Movie
import app.search.SearchState
import app.search.SearchViewModel
import app.search.ui.SearchScreens
import app.ui.util2.invokeComposable
import kotlin.reflect.KFunction

/**
 * The main screen's "search" tab content (index 4 of the merged ScreenContent, whose other indexes
 * stay out of the build in ScreenContent.kt). firstArg is the query callback and secondArg is the
 * item callback. p3 is the Composer.
 */
class ScreenContent(val firstArg: Function1<*, *>, val secondArg: Function1<*, *>) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /** Only index 4 is built here. */
    val index: Int = 4

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?,
        p4: Any?
    ): Any? {
        val composer = p3 as Composer
        composer.startReplaceableGroup(1890788296)
        val owner = composer.invokeComposable { LocalViewModelStoreOwner.current }
        if (owner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        }
        val factory = createViewModelFactory(owner, composer)
        composer.startReplaceableGroup(1729797275)
        val extras = if (owner is HasDefaultViewModelProviderFactory) owner.defaultViewModelCreationExtras else CreationExtras.Empty
        val viewModel = composer.invokeComposable { viewModel(SearchViewModel::class.java, owner, null, factory, extras) }
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
        val searchViewModel = viewModel as SearchViewModel
        val searchState = composer.invokeComposable { searchViewModel.uiState.collectAsState() }.value as SearchState
        val function1 = firstArg as Function1<String, Unit>
        composer.startReplaceGroup(5004770)
        val changed = composer.changedInstance(searchViewModel)
        var remembered = composer.rememberedValue()
        if (changed || remembered === Composer.Empty) {
            val reference = searchViewModel::updateSearchValueChange
            composer.updateRememberedValue(reference)
            remembered = reference
        }
        val valueReference = remembered as KFunction<*>
        composer.endReplaceGroup()
        // firstArg is passed as the query callback. secondArg is cast to Function1 as the
        // item callback and fails if it is anything else.
        SearchScreens.SearchScreen(
            searchState,
            null,
            function1,
            valueReference as Function1<String, Unit>,
            secondArg as Function1<Movie, Unit>,
            composer,
            0
        )
        return Unit
    }
}
