/*
 * Renders the content of one navigation destination, chosen by the id fixed when the object is
 * built, and is invoked as a composable lambda with an animation scope, back-stack entry, Composer
 * and change flags. Each call runs one branch of a single when, which does all its work through
 * the passed Composer. A typical branch resolves a view model from the current
 * ViewModelStoreOwner, turns its state flows into Compose state, builds or reuses callback objects
 * held in the composer's remembered slots, and passes state and callbacks to a screen composable.
 * Callbacks that navigate capture coroutineScope and navController and are rebuilt when either
 * instance changes, while callbacks bound to a view model are rebuilt only when that view model
 * instance changes. Each group a branch opens is closed in the same branch, and the slots inside
 * each group are read and written in the same order on every pass.
 */
package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.Navigator
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import androidx.paging.compose.collectAsLazyPagingItems
import app.callbacks.NestedGraphBuilder
import app.callbacks.ResultUiState
import app.callbacks.ResultViewModel
import app.catalog.CatalogViewModel
import app.archive.ArchiveViewModel
import app.compose.InfoScreen
import app.compose.MovieListScreen
import app.compose.createViewModelFactory
import app.details.DetailsViewModel
import app.mbti.paging.MbtiPagingUiState
import app.mbti.paging.MbtiPagingViewModel
import app.model.UserPlaylist
import app.movie.AdvanceSearchUiState
import app.movie.AdvanceSearchViewModel
import app.movielist.MovieListUiState
import app.movielist.MovieListViewModel
import app.playlist2.PlayListDetailUiState
import app.plans.PlansUiModel
import app.playlist2.PlayListDetailViewModel
import app.playlist2.PlaylistListScreen
import app.selection.SelectionViewModel
import app.showcase.ShowcaseViewModel
import app.splash.SplashScreen
import app.theme.AccentColor
import app.theme.BackgroundColor
import app.ui.compose.DetailsScreen
import app.ui.compose.MovieTypeScreen
import app.ui.requests.MovieRequestCard
import app.ui.screens.SearchScreen
import app.ui.util.MovieFilterPanel
import androidx.lifecycle.viewmodel.compose.viewModel
import app.ui.util2.invokeComposable
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlin.reflect.KFunction
import kotlinx.coroutines.CoroutineScope
import com.lanterex.core.ui.navcontroller.MbtiRoute

/**
 * Content of the navigation graph destinations; [id] selects which destination is rendered.
 */
class ComposableRoutes(
    @JvmField val coroutineScope: CoroutineScope,
    @JvmField val navController: NavHostController,
    @JvmField val id: Int
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {

    /**
     * Renders one destination chosen by id. Ids 0, 1, 2 and 13 show a MovieListScreen backed by
     * CatalogViewModel, ArchiveViewModel, ShowcaseViewModel and MovieListViewModel. Id 3 is the
     * MBTI type list, 4 and 6 are movie-type screens, 5 is a nested graph, 7 is filters, 8 is splash, 9 is
     * results, 10 is the playlist, 11 is info and 12 is details. Every branch returns Unit, and
     * scope and entry are never read.
     */
    override fun invoke(scope: AnimatedContentScope, entry: NavBackStackEntry, composer: Composer, flags: Int) {
        // id is a val set at construction, so a given instance runs the same branch on every call.
        // Values 0 through 13 have their own branches; any other value, negative ones included,
        // reaches the final branch with SelectionViewModel and ItemActionHandler tag 0.
        when (id) {
            0 -> {
                // composer already has type Composer, so this cast always succeeds and only binds
                // the name currentComposer, which every branch uses for its group, slot and
                // composable calls.
                val currentComposer = composer as Composer
                // Outer group around the owner lookup and factory creation. It is matched by the
                // second of the two end calls after viewModel, so the inner group opened before
                // the extras must close first.
                currentComposer.startReplaceableGroup(1890788296)
                // Rendering stops with IllegalStateException when no owner is provided; no other
                // owner is tried.
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                // The factory built from this owner and the current composer is passed to
                // viewModel as its factory argument; the key passed there is null, so the library
                // keys the stored instance by class.
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                // An owner that is a HasDefaultViewModelProviderFactory supplies its own extras;
                // every other owner gets the shared CreationExtras.Empty.
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // With this owner and class, the lifecycle library returns the CatalogViewModel
                // already held in the owner's ViewModelStore and creates one through factory and
                // extras only when none is stored, so repeated passes get the same instance while
                // the owner lives.
                val model = currentComposer.invokeComposable { viewModel(CatalogViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                // These two end calls match the two start calls above; dropping either leaves a
                // group open, and the group structure would no longer match between passes.
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // collectAsState subscribes to the uiState flow while this content stays in
                // composition and returns a State whose value is read here, so each emitted value
                // leads to a new pass. The value is cast to MovieListUiState, and any other type
                // throws ClassCastException.
                val uiState = currentComposer.invokeComposable { (model as CatalogViewModel).uiState.collectAsState() }.value as MovieListUiState
                // Group for the navigate callback. The same key opens every callback group in this
                // class that is keyed on coroutineScope and navController; inside it, the instance
                // checks and rememberedValue read slots in a fixed order.
                currentComposer.startReplaceGroup(-1633490746)
                // This check and the next are joined with the non-short-circuit or, so both
                // changedInstance calls run on every pass. Each call reads and updates its own
                // slot, and skipping one would shift the slot that rememberedValue reads below.
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                // Both coroutineScope and navController take part in the check because the cached callback
                // holds the pair it was built with. Dropping either from the check would keep
                // calling into a stale one.
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                // On the first pass this slot holds Composer.Empty; later it holds whatever
                // updateRememberedValue stored, so the object read here is the handler built on an
                // earlier pass.
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                // The callback is rebuilt only when either check above returns true or the slot
                // still holds the sentinel Composer.Empty. Otherwise the earlier RouteActionHandler
                // instance is reused, so MovieListScreen gets the same object across passes.
                if (changed || cachedNavigate === empty) {
                    // Tag 0 goes to RouteActionHandler here; across the other branches the tags it
                    // receives are 1, 2, 3, 4, 5, 8, 13, 14 and 27, so no two branches pass the
                    // same one.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 0)
                    // Writes the new handler into the slot that rememberedValue read, so the next
                    // pass finds it there instead of Composer.Empty.
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                // At run time this cast checks only that the object is a Function1; parameter and
                // return types are erased, so a mismatch there is not caught here.
                val onNavigate = cachedNavigate as (Any?) -> Unit
                // onBack captures the same coroutineScope and navController as onNavigate, so navController
                // must stay in this check too. Otherwise a EffectStarter built with an earlier
                // navController would be kept.
                currentComposer.endReplaceGroup(); currentComposer.startReplaceGroup(-1633490746)
                // The back callback repeats both instance checks in a group of its own, so its
                // slots stay separate from the navigate callback's even though they test the same
                // two objects.
                val backChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (backChanged || cachedBack === empty) {
                    // EffectStarter gets the same tag, 0, as this branch's RouteActionHandler;
                    // branches 1 and 2 likewise pass their own id to both.
                    cachedBack = EffectStarter(coroutineScope, navController, 0)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                // Checked at run time as Function0; MovieListScreen receives it as its fourth
                // argument.
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                // MovieListScreen receives the collected state, null for its second argument and
                // the two remembered callbacks. Because the callbacks keep their identity until
                // coroutineScope or navController changes, they do not by themselves differ
                // between passes.
                currentComposer.invokeComposable { MovieListScreen(uiState, null, onNavigate, onBack) }
                // Each branch ends with its own return, so no code after the when runs.
                return
            }
            1 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Branches 0, 1 and 2 differ only in the view model class and the tags passed to
                // RouteActionHandler and EffectStarter, so a change to one usually belongs in all
                // three.
                val model = currentComposer.invokeComposable { viewModel(ArchiveViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // Same flow collection as the catalog branch, but the model is cast to
                // ArchiveViewModel; its uiState must also yield a MovieListUiState or the cast
                // throws.
                val uiState = currentComposer.invokeComposable { (model as ArchiveViewModel).uiState.collectAsState() }.value as MovieListUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // Tag 1 matches this branch's id.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 1)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onNavigate = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup(); currentComposer.startReplaceGroup(-1633490746)
                val backChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (backChanged || cachedBack === empty) {
                    // EffectStarter also gets 1 here.
                    cachedBack = EffectStarter(coroutineScope, navController, 1)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.invokeComposable { MovieListScreen(uiState, null, onNavigate, onBack) }
                return
            }
            2 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // ShowcaseViewModel is resolved the same way; under one owner it is a separate
                // instance from the catalog and archive models, because the store keys each
                // instance by class.
                val model = currentComposer.invokeComposable { viewModel(ShowcaseViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                val uiState = currentComposer.invokeComposable { (model as ShowcaseViewModel).uiState.collectAsState() }.value as MovieListUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // Tag 2 for both callbacks in this branch, matching the id.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 2)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onNavigate = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup(); currentComposer.startReplaceGroup(-1633490746)
                val backChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (backChanged || cachedBack === empty) {
                    cachedBack = EffectStarter(coroutineScope, navController, 2)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.invokeComposable { MovieListScreen(uiState, null, onNavigate, onBack) }
                return
            }
            3 -> {
                val currentComposer = composer as Composer
                // No view model here. SearchScreen receives only the cached RouteActionHandler with
                // tag 3, and null for its first two arguments.
                currentComposer.startReplaceGroup(-1633490746)
                // Same two-instance check as the other navigate groups; with no view model lookup,
                // this group is the only one this branch opens.
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                // Compared with Composer.Empty directly rather than through a local, with the same
                // effect: a fresh handler is built on the first pass.
                if (changed || cachedNavigate === Composer.Empty) {
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 3)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val searchCallback = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                // SearchScreen is composed after the callback group closes, so its own groups do
                // not nest inside that group.
                currentComposer.invokeComposable { SearchScreen(null, null, searchCallback) }
                return
            }
            4 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // MbtiPagingViewModel is resolved with the same owner, factory and extras steps as
                // the list branches.
                val model = currentComposer.invokeComposable { viewModel(MbtiPagingViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // Cast once into a typed local, which is then used both for the state flow and as
                // the receiver of the method reference below.
                val movieTypeViewModel = model as MbtiPagingViewModel
                // The collected value must be an MbtiPagingUiState or the cast throws.
                val state = currentComposer.invokeComposable { movieTypeViewModel.uiState.collectAsState() }.value as MbtiPagingUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // Tag 4 for the navigate handler; branch 6 builds the same screen with tag 5.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 4)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onDetailsClick = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                // Second group in this branch, under a different key from the navigate group,
                // holding the cached method reference.
                currentComposer.startReplaceGroup(5004770)
                // movieTypeViewModel is both the source of state and the receiver of the function
                // reference, so a different instance rebuilds the reference. coroutineScope and
                // navController play no part in this check.
                val viewModelChanged = currentComposer.changedInstance(movieTypeViewModel)
                var cachedReference = currentComposer.rememberedValue()
                if (viewModelChanged || cachedReference === empty) {
                    // Built with arity 1, the view model as receiver, its class, the method name
                    // and the JVM descriptor of a method taking one MovieTypeRequest and returning
                    // void; the last two values here are 0 and 0, while branch 6 passes 0 and 1.
                    val reference = DispatchFunction(
                        1, movieTypeViewModel, MbtiPagingViewModel::class.java, "updateMovieType",
                        "updateMovieType(Lcom/lanterex/data/repository/movie/MovieTypeRequest;)V", 0, 0
                    )
                    // Stored in the slot before the local is reassigned; the next pass reads this
                    // same object back.
                    currentComposer.updateRememberedValue(reference)
                    cachedReference = reference
                }
                // The reference is held as a KFunction and cast to a function type at the call.
                // That cast throws ClassCastException if DispatchFunction does not implement it.
                val onLanguageSelected = cachedReference as KFunction<*>
                currentComposer.endReplaceGroup()
                // MovieTypeScreen gets state, null, the navigate handler and the method reference,
                // which the cast types as a one-argument function taking a MovieTypeRequest.
                currentComposer.invokeComposable { MovieTypeScreen(state, null, onDetailsClick, onLanguageSelected as (MovieTypeRequest) -> Unit) }
                return
            }
            5 -> {
                val currentComposer = composer as Composer
                // The nested controller is created with an empty array of Navigator.
                val nestedNavController = currentComposer.invokeComposable { rememberNavController(*arrayOf<Navigator<*>>()) }
                // MbtiRoute is passed as the start destination of the nested host.
                val startDestination = MbtiRoute
                // This group uses its own key and checks three instances: coroutineScope,
                // nestedNavController and navController.
                currentComposer.startReplaceGroup(-1746271574)
                // NestedGraphBuilder also captures nestedNavController, so a new controller
                // instance produces a new builder alongside any coroutineScope or navController change.
                val changed = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(nestedNavController)
                // All three checks run on every pass because of the non-short-circuit or, which
                // keeps their slots aligned.
                val anyChanged = changed or currentComposer.changedInstance(navController)
                var cachedBuilder = currentComposer.rememberedValue()
                if (anyChanged || cachedBuilder === Composer.Empty) {
                    // NestedGraphBuilder receives both controllers and tag 5.
                    cachedBuilder = NestedGraphBuilder(coroutineScope, nestedNavController, navController, 5)
                    currentComposer.updateRememberedValue(cachedBuilder)
                }
                // At run time the cast checks for Function1, since a function type with a receiver
                // erases to one that takes the receiver as its parameter.
                val builder = cachedBuilder as NavGraphBuilder.() -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.invokeComposable {
                    // The nested NavHost navigates on nestedNavController, while the outer
                    // navController reaches the graph only through the builder.
                    NavHost(nestedNavController, startDestination, builder = builder)
                }
                return
            }
            6 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Same class as in branch 4, so under one ViewModelStoreOwner both branches
                // receive the same instance.
                val model = currentComposer.invokeComposable { viewModel(MbtiPagingViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                val movieTypeViewModel = model as MbtiPagingViewModel
                val state = currentComposer.invokeComposable { movieTypeViewModel.uiState.collectAsState() }.value as MbtiPagingUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // Tag 5 here, while branch 4 passes 4 for the same screen; NestedGraphBuilder
                    // in branch 5 also gets 5, but it is a different class.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 5)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onDetailsClick = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.startReplaceGroup(5004770)
                val viewModelChanged = currentComposer.changedInstance(movieTypeViewModel)
                var cachedReference = currentComposer.rememberedValue()
                if (viewModelChanged || cachedReference === empty) {
                    // Same method reference as in branch 4 except for the final value, which is 1
                    // here.
                    val reference = DispatchFunction(
                        1, movieTypeViewModel, MbtiPagingViewModel::class.java, "updateMovieType",
                        "updateMovieType(Lcom/lanterex/data/repository/movie/MovieTypeRequest;)V", 0, 1
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedReference = reference
                }
                val onLanguageSelected = cachedReference as KFunction<*>
                currentComposer.endReplaceGroup()
                currentComposer.invokeComposable { MovieTypeScreen(state, null, onDetailsClick, onLanguageSelected as (MovieTypeRequest) -> Unit) }
                return
            }
            7 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // AdvanceSearchViewModel is resolved like the others and then read through four
                // state flows and one paging flow.
                val model = currentComposer.invokeComposable { viewModel(AdvanceSearchViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                val filterViewModel = model as AdvanceSearchViewModel
                // The main filter state must be an AdvanceSearchUiState or the cast throws.
                val state = currentComposer.invokeComposable { filterViewModel.advanceSearchStateFlow.collectAsState() }.value as AdvanceSearchUiState
                // The option lists (countries, genres, ages) are cast to List<String>, so element types are not
                // checked here, and a null value throws.
                val countryOptions = currentComposer.invokeComposable { filterViewModel.countriesStateFlow.collectAsState() }.value as List<String>
                val genreOptions = currentComposer.invokeComposable { filterViewModel.genresStateFlow.collectAsState() }.value as List<String>
                val ageOptions = currentComposer.invokeComposable { filterViewModel.agesStateFlow.collectAsState() }.value as List<String>
                // movies comes from collectAsLazyPagingItems, not collectAsState, and goes to the panel without a
                // cast.
                val movies = currentComposer.invokeComposable { filterViewModel.searchResults.collectAsLazyPagingItems() }

                // First of nine groups under the same key, each holding one method reference bound
                // to filterViewModel; their order must stay fixed across passes, since groups with
                // the same key are matched by position.
                currentComposer.startReplaceGroup(5004770)
                // Each filter handler is cached in its own block and rebuilt only when
                // filterViewModel changes; coroutineScope and navController do not affect these blocks.
                val typeChanged = currentComposer.changedInstance(filterViewModel)
                var cachedType = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (typeChanged || cachedType === empty) {
                    // Arity 1 with a String parameter per the descriptor; the final value is 4,
                    // and the handlers that follow use 5 through 12 in order.
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onTypeChange",
                        "onTypeChange(Ljava/lang/String;)V", 0, 4
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedType = reference
                }
                val onTypeChange = cachedType as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val genreChanged = currentComposer.changedInstance(filterViewModel)
                var cachedGenre = currentComposer.rememberedValue()
                if (genreChanged || cachedGenre === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onGenreChange",
                        "onGenreChange(Ljava/lang/String;)V", 0, 5
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedGenre = reference
                }
                val onGenreChange = cachedGenre as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val countryChanged = currentComposer.changedInstance(filterViewModel)
                var cachedCountry = currentComposer.rememberedValue()
                if (countryChanged || cachedCountry === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onCountryChange",
                        "onCountryChange(Ljava/lang/String;)V", 0, 6
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedCountry = reference
                }
                val onCountryChange = cachedCountry as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val hasDubChanged = currentComposer.changedInstance(filterViewModel)
                var cachedHasDub = currentComposer.rememberedValue()
                if (hasDubChanged || cachedHasDub === empty) {
                    // Unlike its neighbours, this descriptor, (Z)V, names a boolean parameter
                    // rather than a String.
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onHasDubChange",
                        "onHasDubChange(Z)V", 0, 7
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedHasDub = reference
                }
                val onHasDubChange = cachedHasDub as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val ageChanged = currentComposer.changedInstance(filterViewModel)
                var cachedAge = currentComposer.rememberedValue()
                if (ageChanged || cachedAge === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onAgeChange",
                        "onAgeChange(Ljava/lang/String;)V", 0, 8
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedAge = reference
                }
                val onAgeChange = cachedAge as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val fromYearChanged = currentComposer.changedInstance(filterViewModel)
                var cachedFromYear = currentComposer.rememberedValue()
                if (fromYearChanged || cachedFromYear === empty) {
                    // The year and IMDb handlers come in from/to pairs, with final values 9 and
                    // 10, then 11 and 12.
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onFromYearChange",
                        "onFromYearChange(Ljava/lang/String;)V", 0, 9
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedFromYear = reference
                }
                val onFromYearChange = cachedFromYear as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val toYearChanged = currentComposer.changedInstance(filterViewModel)
                var cachedToYear = currentComposer.rememberedValue()
                if (toYearChanged || cachedToYear === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onToYearChange",
                        "onToYearChange(Ljava/lang/String;)V", 0, 10
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedToYear = reference
                }
                val onToYearChange = cachedToYear as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val fromImdbChanged = currentComposer.changedInstance(filterViewModel)
                var cachedFromImdb = currentComposer.rememberedValue()
                if (fromImdbChanged || cachedFromImdb === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onFromImdbChange",
                        "onFromImdbChange(Ljava/lang/String;)V", 0, 11
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedFromImdb = reference
                }
                val onFromImdbChange = cachedFromImdb as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val toImdbChanged = currentComposer.changedInstance(filterViewModel)
                var cachedToImdb = currentComposer.rememberedValue()
                if (toImdbChanged || cachedToImdb === empty) {
                    val reference = DispatchFunction(
                        1, filterViewModel, AdvanceSearchViewModel::class.java, "onToImdbChange",
                        "onToImdbChange(Ljava/lang/String;)V", 0, 12
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedToImdb = reference
                }
                val onToImdbChange = cachedToImdb as KFunction<*>
                currentComposer.endReplaceGroup()

                currentComposer.startReplaceGroup(5004770)
                val applyChanged = currentComposer.changedInstance(filterViewModel)
                var cachedApply = currentComposer.rememberedValue()
                if (applyChanged || cachedApply === empty) {
                    // applyFilters takes no arguments, so the leading value is 0. Below, it is
                    // cast to () -> Unit instead of (Any?) -> Unit.
                    val reference = DispatchingAction(
                        0, filterViewModel, AdvanceSearchViewModel::class.java, "applyFilters", "applyFilters()V", 0, 0
                    )
                    currentComposer.updateRememberedValue(reference)
                    cachedApply = reference
                }
                // Held as a KFunction like the others, then cast separately below.
                val onApply = cachedApply as KFunction<*>
                currentComposer.endReplaceGroup()

                // These casts only change the static type for MovieFilterPanel; each throws
                // ClassCastException if the reference does not implement the target type.
                val onTypeChange2 = onTypeChange as (Any?) -> Unit
                val onGenreChange2 = onGenreChange as (Any?) -> Unit
                val onCountryChange2 = onCountryChange as (Any?) -> Unit
                val onHasDubChange2 = onHasDubChange as (Any?) -> Unit
                val onAgeChange2 = onAgeChange as (Any?) -> Unit
                val onFromYearChange2 = onFromYearChange as (Any?) -> Unit
                val onToYearChange2 = onToYearChange as (Any?) -> Unit
                val onFromImdbChange2 = onFromImdbChange as (Any?) -> Unit
                val onToImdbChange2 = onToImdbChange as (Any?) -> Unit
                // onApply is the only handler cast to Function0, matching its zero arity; the
                // other nine become Function1.
                val onApply2 = onApply as () -> Unit
                // The navigate handler is cached after the nine filter groups, in its own group
                // under the shared navigate key.
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                if (changed || cachedNavigate === empty) {
                    // Tag 8 for this branch's navigate handler, which reaches the panel as
                    // onSelectMovie.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 8)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onSelectMovie = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                // MovieFilterPanel takes its arguments by position, and ten of them share the type
                // (Any?) -> Unit. Swapping two of them, such as fromYear and toYear, still compiles but
                // binds the wrong handler.
                currentComposer.invokeComposable { MovieFilterPanel(
                    state,
                    countryOptions,
                    genreOptions,
                    ageOptions,
                    onTypeChange2,
                    onGenreChange2,
                    onCountryChange2,
                    onHasDubChange2,
                    onAgeChange2,
                    onFromYearChange2,
                    onToYearChange2,
                    onFromImdbChange2,
                    onToImdbChange2,
                    onApply2,
                    onSelectMovie,
                    Modifier,
                    movies
                ) }
                return
            }
            8 -> {
                val currentComposer = composer as Composer
                // SplashScreen is composed first, before the group holding the effect lambda.
                currentComposer.invokeComposable { SplashScreen() }
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedEffect = currentComposer.rememberedValue()
                // Checked against Composer.Empty directly; on the first pass this is always true.
                if (changed || cachedEffect === Composer.Empty) {
                    // LaunchNavigationJob gets null as its third argument and is rebuilt only when the
                    // coroutineScope or navController check returns true.
                    cachedEffect = LaunchNavigationJob(coroutineScope, navController, null)
                    currentComposer.updateRememberedValue(cachedEffect)
                }
                // Cast to a suspend lambda with a CoroutineScope receiver, the block type
                // LaunchedEffect takes.
                val effect = cachedEffect as suspend CoroutineScope.() -> Unit
                currentComposer.endReplaceGroup()
                // LaunchedEffect keyed on Unit starts its block once when this content enters
                // composition and does not restart on later passes, because the key never changes.
                // A LaunchNavigationJob rebuilt after a coroutineScope or navController change is
                // therefore not launched unless the effect leaves and re-enters composition.
                val unit = Unit
                // The Unit passed here is the same object this branch returns.
                currentComposer.invokeComposable { LaunchedEffect(unit, effect) }
                // Returns Unit explicitly; the declared result is Unit either way.
                return unit
            }
            9 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // ResultViewModel supplies both the list state and the like toggle.
                val model = currentComposer.invokeComposable { viewModel(ResultViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                val resultViewModel = model as ResultViewModel
                // The state must be a ResultUiState or the cast throws.
                val state = currentComposer.invokeComposable { resultViewModel.uiState.collectAsState() }.value as ResultUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // Tag 13 for this branch's navigate handler.
                    cachedNavigate = RouteActionHandler(coroutineScope, navController, 13)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onSelectMovie = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup()
                currentComposer.startReplaceGroup(5004770)
                // Keyed on resultViewModel only, in a group under the same key used for the method
                // references in branches 4, 6 and 7.
                val viewModelChanged = currentComposer.changedInstance(resultViewModel)
                var cachedAction = currentComposer.rememberedValue()
                // The action is cached only against resultViewModel, so a coroutineScope or navController
                // change does not rebuild it.
                if (viewModelChanged || cachedAction === empty) {
                    // A bound reference is a new object each time it is created, so caching it
                    // keeps one instance across passes while resultViewModel is unchanged.
                    cachedAction = resultViewModel::toggleLike
                    currentComposer.updateRememberedValue(cachedAction)
                }
                // Checked at run time as Function2; its type takes a UserPlaylist and a Boolean.
                val onAction = cachedAction as (UserPlaylist, Boolean) -> Unit
                currentComposer.endReplaceGroup()
                // PlaylistListScreen gets state, null, the navigate handler and the toggle.
                currentComposer.invokeComposable { PlaylistListScreen(state, null, onSelectMovie, onAction) }
                return
            }
            10 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // Resolved with the same owner steps; only its uiState is read.
                val model = currentComposer.invokeComposable { viewModel(PlayListDetailViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // A null playlist selects the loading box below, so MovieRequestCard is only ever
                // composed with a non-null PlayListDetailUiState.
                val playlist = currentComposer.invokeComposable { (model as PlayListDetailViewModel).uiState.collectAsState() }.value as PlayListDetailUiState?
                if (playlist != null) {
                    // The loaded and loading paths open groups with different keys, so switching
                    // between them replaces the group's contents instead of reusing slots meant
                    // for the other path. While loading, no handler exists; when data arrives the
                    // slot starts as Composer.Empty and the handler is built then.
                    currentComposer.startReplaceGroup(1495831839)
                    // Nested navigate group inside the loaded-path group; its end call comes
                    // before the outer one.
                    currentComposer.startReplaceGroup(-1633490746)
                    val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                    val changed = navigatorChanged or currentComposer.changedInstance(navController)
                    var cachedNavigate = currentComposer.rememberedValue()
                    if (changed || cachedNavigate === Composer.Empty) {
                        // Tag 14 for this screen's handler.
                        cachedNavigate = RouteActionHandler(coroutineScope, navController, 14)
                        currentComposer.updateRememberedValue(cachedNavigate)
                    }
                    val onNavigate = cachedNavigate as (Any?) -> Unit
                    currentComposer.endReplaceGroup()
                    // playlist is smart-cast to non-null inside this branch; MovieRequestCard also
                    // receives the plain Modifier and the handler.
                    currentComposer.invokeComposable { MovieRequestCard(playlist, Modifier, onNavigate) }
                    currentComposer.endReplaceGroup()
                } else {
                    // Full-size box with a progress indicator while the data is not available yet
                    currentComposer.startReplaceGroup(1496213852)
                    // fillMaxSize comes before background, so the background covers the whole
                    // available area.
                    val modifier = Modifier.fillMaxSize().background(BackgroundColor, RectangleShape)
                    currentComposer.invokeComposable {
                        // The indicator is centred in the box and drawn in AccentColor over
                        // BackgroundColor.
                        Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AccentColor) }
                    }
                    currentComposer.endReplaceGroup()
                }
                return
            }
            11 -> {
                val currentComposer = composer as Composer
                // One callback group here, for the back action; no view model is resolved.
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (changed || cachedBack === Composer.Empty) {
                    // EffectStarter gets tag 3 here although id is 11, and no navigate callback is
                    // built for InfoScreen.
                    cachedBack = EffectStarter(coroutineScope, navController, 3)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                // Checked at run time as Function0.
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                // Unlike the other branches, InfoScreen is called directly with currentComposer
                // and 0 as its trailing arguments rather than through invokeComposable; its first
                // three arguments are null and onBack is fourth.
                InfoScreen(null, null, null, onBack, currentComposer, 0)
                return
            }
            12 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // DetailsViewModel is read through its details flow rather than a uiState flow.
                val model = currentComposer.invokeComposable { viewModel(DetailsViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // A null value selects the loading box below, so DetailsScreen is only ever
                // composed with a non-null PlansUiModel.
                val state = currentComposer.invokeComposable { (model as DetailsViewModel).details.collectAsState() }.value as PlansUiModel?
                if (state != null) {
                    // As in branch 10, the loaded and loading paths use distinct group keys, so
                    // the cached handler exists only while state is non-null.
                    currentComposer.startReplaceGroup(-1024375219)
                    currentComposer.startReplaceGroup(-1633490746)
                    val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                    val changed = navigatorChanged or currentComposer.changedInstance(navController)
                    var cachedNavigate = currentComposer.rememberedValue()
                    if (changed || cachedNavigate === Composer.Empty) {
                        // Tag 27 for the details handler.
                        cachedNavigate = RouteActionHandler(coroutineScope, navController, 27)
                        currentComposer.updateRememberedValue(cachedNavigate)
                    }
                    val onMovieClick = cachedNavigate as (Any?) -> Unit
                    currentComposer.endReplaceGroup()
                    // state is smart-cast to PlansUiModel here.
                    currentComposer.invokeComposable { DetailsScreen(state, null, onMovieClick) }
                    currentComposer.endReplaceGroup()
                } else {
                    // Full-size box with a progress indicator while the data is not available yet
                    currentComposer.startReplaceGroup(-1023987440)
                    // Same full-size loading layout as branch 10.
                    val modifier = Modifier.fillMaxSize().background(BackgroundColor, RectangleShape)
                    currentComposer.invokeComposable {
                        Box(modifier, contentAlignment = Alignment.Center) { CircularProgressIndicator(color = AccentColor) }
                    }
                    currentComposer.endReplaceGroup()
                }
                return
            }
            13 -> {
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                // MovieListViewModel feeds the same MovieListScreen as branches 0 to 2.
                val model = currentComposer.invokeComposable { viewModel(MovieListViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                val uiState = currentComposer.invokeComposable { (model as MovieListViewModel).uiState.collectAsState() }.value as MovieListUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // This branch and the fallback use ItemActionHandler (tags 1 and 0) instead
                    // of RouteActionHandler, and their EffectStarter tags are 18 and 19.
                    cachedNavigate = ItemActionHandler(coroutineScope, navController, 1)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                // ItemActionHandler is also checked only as a Function1 by this cast.
                val onNavigate = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup(); currentComposer.startReplaceGroup(-1633490746)
                val backChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (backChanged || cachedBack === empty) {
                    cachedBack = EffectStarter(coroutineScope, navController, 18)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                // Same screen call as branches 0 to 2, with this branch's state and handlers.
                currentComposer.invokeComposable { MovieListScreen(uiState, null, onNavigate, onBack) }
                return
            }
            else -> {
                // Reached for every id not matched above; resolves SelectionViewModel and builds
                // its callbacks in the same order as branch 13.
                val currentComposer = composer as Composer
                currentComposer.startReplaceableGroup(1890788296)
                val viewModelStoreOwner = currentComposer.invokeComposable { LocalViewModelStoreOwner.current }
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.startReplaceableGroup(1729797275)
                val extras: CreationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) viewModelStoreOwner.defaultViewModelCreationExtras else CreationExtras.Empty
                val model = currentComposer.invokeComposable { viewModel(SelectionViewModel::class.java, viewModelStoreOwner, null, factory, extras) }
                currentComposer.endReplaceGroup()
                currentComposer.endReplaceGroup()
                // SelectionViewModel's uiState must also yield a MovieListUiState or the cast
                // throws.
                val uiState = currentComposer.invokeComposable { (model as SelectionViewModel).uiState.collectAsState() }.value as MovieListUiState
                currentComposer.startReplaceGroup(-1633490746)
                val navigatorChanged = currentComposer.changedInstance(coroutineScope)
                val changed = navigatorChanged or currentComposer.changedInstance(navController)
                var cachedNavigate = currentComposer.rememberedValue()
                val empty = Composer.Empty
                if (changed || cachedNavigate === empty) {
                    // ItemActionHandler gets tag 0 here, while branch 13 passes 1.
                    cachedNavigate = ItemActionHandler(coroutineScope, navController, 0)
                    currentComposer.updateRememberedValue(cachedNavigate)
                }
                val onNavigate = cachedNavigate as (Any?) -> Unit
                currentComposer.endReplaceGroup(); currentComposer.startReplaceGroup(-1633490746)
                val backChanged = currentComposer.changedInstance(coroutineScope) or currentComposer.changedInstance(navController)
                var cachedBack = currentComposer.rememberedValue()
                if (backChanged || cachedBack === empty) {
                    cachedBack = EffectStarter(coroutineScope, navController, 19)
                    currentComposer.updateRememberedValue(cachedBack)
                }
                val onBack = cachedBack as () -> Unit
                currentComposer.endReplaceGroup()
                // Composes the same screen as branch 13 with this branch's state and handlers.
                currentComposer.invokeComposable { MovieListScreen(uiState, null, onNavigate, onBack) }
                return
            }
        }
    }
}
