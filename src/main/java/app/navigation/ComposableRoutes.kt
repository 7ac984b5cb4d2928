package app.navigation

import app.callbacks.NestedGraphBuilder
import app.callbacks.ResultUiState
import app.callbacks.ResultViewModel
import app.catalog.CatalogViewModel
import app.archive.ArchiveViewModel
import app.compose.InfoScreen
import app.compose.MovieListScreen
import app.compose.createViewModelFactory
import app.details.DetailsUiState
import app.details.DetailsViewModel
import app.lambdas.ViewModelCallback
import app.mbti.paging.MovieTypeUiState
import app.mbti.paging.MovieTypeViewModel
import app.movie.FilterUiState
import app.movie.FilterViewModel
import app.movielist.MovieListUiState
import app.movielist.MovieListViewModel
import app.playlist2.PlaylistDetails
import app.playlist2.PlaylistViewModel
import app.selection.SelectionViewModel
import app.showcase.ShowcaseViewModel
import app.splash.SplashScreen
import app.theme.AccentColor
import app.theme.BackgroundColor
import app.ui.compose.DetailsScreen
import app.ui.compose.MovieTypeScreen
import app.ui.requests.PlaylistScreen
import app.ui.screens.AppNavHost
import app.ui.screens.SearchScreen
import app.ui.util.FilterScreen
import app.ui.util.viewModel
import com.lanterex.core.ui.navcontroller.MbtiRoute

/**
 * Content of the navigation graph destinations; [id] selects which destination is rendered.
 */
class ComposableRoutes(
    @JvmField val navigator: f8.B_2,
    @JvmField val backStack: H3.B_2,
    @JvmField val id: Int
) : U7.h {

    /**
     * Renders one destination chosen by id. Ids 0, 1, 2 and 13 show a MovieListScreen backed by
     * CatalogViewModel, ArchiveViewModel, ShowcaseViewModel and MovieListViewModel. Id 3 is
     * search, 4 and 6 are movie-type screens, 5 is a nested graph, 7 is filters, 8 is splash, 9 is
     * results, 10 is the playlist, 11 is info and 12 is details. Every branch casts composer to
     * f0.r_2, so a composer of any other type fails with ClassCastException. Every branch returns
     * G7.F_2.a, and scope and entry are never read.
     */
    override fun g(scope: Any?, entry: Any?, composer: Any?, flags: Any?): Any {
        when (id) {
            0 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                // Rendering stops with IllegalStateException when n2.a_2.a yields null; no other
                // owner is tried.
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                // An owner that is an androidx.lifecycle.k_2 supplies its own extras through d();
                // every other owner gets the shared m2.a_2.b.
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(CatalogViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                // This hard cast requires uiState to hold a non-null MovieListUiState; null or any
                // other type throws here instead of reaching MovieListScreen.
                val uiState = f0.b_2.l((model as CatalogViewModel).uiState, currentComposer).value as MovieListUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                // Both navigator and backStack take part in the check because the cached callback
                // holds the pair it was built with. Dropping either from the check would keep
                // calling into a stale one.
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                // The callback is rebuilt only when either check above returns true or the slot
                // still holds the sentinel f0.m_2.a. Otherwise the earlier RouteArgCallback
                // instance is reused, so MovieListScreen gets the same object across passes.
                if (changed || cachedNavigate === empty) {
                    // The third argument is a per-destination tag, not derived from id. It happens
                    // to equal id in branches 0 to 4, but branch 6 passes 5 and branch 7 passes 8.
                    cachedNavigate = RouteArgCallback(navigator, backStack, 0)
                    currentComposer.l0(cachedNavigate)
                }
                val onNavigate = cachedNavigate as U7.d_2
                // onBack captures the same navigator and backStack as onNavigate, so backStack
                // must stay in this check too. Otherwise a RouteCallback built with an earlier
                // backStack would be kept.
                val backChanged = A0.d_2.M(currentComposer, false, -1633490746, navigator) or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (backChanged || cachedBack === empty) {
                    cachedBack = RouteCallback(navigator, backStack, 0)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                MovieListScreen(uiState, null, onNavigate, onBack, currentComposer, 0)
                return G7.F_2.a
            }
            1 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                // Branches 0, 1 and 2 differ only in the view model class and the tags passed to
                // RouteArgCallback and RouteCallback, so a change to one usually belongs in all
                // three.
                val model = viewModel(ArchiveViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val uiState = f0.b_2.l((model as ArchiveViewModel).uiState, currentComposer).value as MovieListUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    cachedNavigate = RouteArgCallback(navigator, backStack, 1)
                    currentComposer.l0(cachedNavigate)
                }
                val onNavigate = cachedNavigate as U7.d_2
                val backChanged = A0.d_2.M(currentComposer, false, -1633490746, navigator) or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (backChanged || cachedBack === empty) {
                    cachedBack = RouteCallback(navigator, backStack, 1)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                MovieListScreen(uiState, null, onNavigate, onBack, currentComposer, 0)
                return G7.F_2.a
            }
            2 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(ShowcaseViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val uiState = f0.b_2.l((model as ShowcaseViewModel).uiState, currentComposer).value as MovieListUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    cachedNavigate = RouteArgCallback(navigator, backStack, 2)
                    currentComposer.l0(cachedNavigate)
                }
                val onNavigate = cachedNavigate as U7.d_2
                val backChanged = A0.d_2.M(currentComposer, false, -1633490746, navigator) or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (backChanged || cachedBack === empty) {
                    cachedBack = RouteCallback(navigator, backStack, 2)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                MovieListScreen(uiState, null, onNavigate, onBack, currentComposer, 0)
                return G7.F_2.a
            }
            3 -> {
                val currentComposer = composer as f0.r_2
                // No view model here. SearchScreen receives only the cached RouteArgCallback with
                // tag 3, and null for its first two arguments.
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                if (changed || cachedNavigate === f0.m_2.a) {
                    cachedNavigate = RouteArgCallback(navigator, backStack, 3)
                    currentComposer.l0(cachedNavigate)
                }
                val searchCallback = cachedNavigate as U7.d_2
                currentComposer.p(false)
                SearchScreen(null, null, searchCallback, currentComposer, 0)
                return G7.F_2.a
            }
            4 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(MovieTypeViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val movieTypeViewModel = model as MovieTypeViewModel
                val state = f0.b_2.l(movieTypeViewModel.uiState, currentComposer).value as MovieTypeUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    cachedNavigate = RouteArgCallback(navigator, backStack, 4)
                    currentComposer.l0(cachedNavigate)
                }
                val onDetailsClick = cachedNavigate as U7.d_2
                currentComposer.p(false)
                currentComposer.a0(5004770)
                // movieTypeViewModel is both the source of state and the receiver of the function
                // reference, so a different instance rebuilds the reference. navigator and
                // backStack play no part in this check.
                val viewModelChanged = currentComposer.h(movieTypeViewModel)
                var cachedReference = currentComposer.P()
                if (viewModelChanged || cachedReference === empty) {
                    // The leading 1 matches the single parameter in the descriptor; applyFilters,
                    // which has none, uses 0. The name and the descriptor string must both follow
                    // updateMovieType if it is renamed or its MovieTypeRequest parameter changes
                    // type.
                    val reference = ViewModelFunctionRef(
                        1, movieTypeViewModel, MovieTypeViewModel::class.java, "updateMovieType",
                        "updateMovieType(Lcom/lanterex/data/repository/movie/MovieTypeRequest;)V", 0, 0
                    )
                    currentComposer.l0(reference)
                    cachedReference = reference
                }
                // The reference is held as a8.f_2 and cast to U7.d_2 at the call. That cast throws
                // ClassCastException if ViewModelFunctionRef does not implement U7.d_2.
                val onLanguageSelected = cachedReference as a8.f_2
                currentComposer.p(false)
                MovieTypeScreen(state, null, onDetailsClick, onLanguageSelected as U7.d_2, currentComposer, 0)
                return G7.F_2.a
            }
            5 -> {
                val currentComposer = composer as f0.r_2
                // The nested controller is created with an empty array of H3.M_2.
                val nestedNavController = J0.c_2.E(arrayOf<H3.M_2>(), currentComposer)
                // The nested graph always starts at MbtiRoute, whatever the outer back stack
                // holds.
                val startDestination = MbtiRoute
                currentComposer.a0(-1746271574)
                // NestedGraphBuilder also captures nestedNavController, so a new controller
                // instance produces a new builder alongside any navigator or backStack change.
                val changed = currentComposer.h(navigator) or currentComposer.h(nestedNavController)
                val anyChanged = changed or currentComposer.h(backStack)
                var cachedBuilder = currentComposer.P()
                if (anyChanged || cachedBuilder === f0.m_2.a) {
                    cachedBuilder = NestedGraphBuilder(navigator, nestedNavController, backStack, 5)
                    currentComposer.l0(cachedBuilder)
                }
                val builder = cachedBuilder as U7.d_2
                currentComposer.p(false)
                AppNavHost(
                    nestedNavController, startDestination, null, null, null, null, null, null, null, builder,
                    currentComposer, 48, 2044
                )
                return G7.F_2.a
            }
            6 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(MovieTypeViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val movieTypeViewModel = model as MovieTypeViewModel
                val state = f0.b_2.l(movieTypeViewModel.uiState, currentComposer).value as MovieTypeUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    // Tag 5, not 6. Besides the last argument of the function reference (1 here, 0
                    // in branch 4), this tag is all that separates this branch from branch 4.
                    cachedNavigate = RouteArgCallback(navigator, backStack, 5)
                    currentComposer.l0(cachedNavigate)
                }
                val onDetailsClick = cachedNavigate as U7.d_2
                currentComposer.p(false)
                currentComposer.a0(5004770)
                val viewModelChanged = currentComposer.h(movieTypeViewModel)
                var cachedReference = currentComposer.P()
                if (viewModelChanged || cachedReference === empty) {
                    val reference = ViewModelFunctionRef(
                        1, movieTypeViewModel, MovieTypeViewModel::class.java, "updateMovieType",
                        "updateMovieType(Lcom/lanterex/data/repository/movie/MovieTypeRequest;)V", 0, 1
                    )
                    currentComposer.l0(reference)
                    cachedReference = reference
                }
                val onLanguageSelected = cachedReference as a8.f_2
                currentComposer.p(false)
                MovieTypeScreen(state, null, onDetailsClick, onLanguageSelected as U7.d_2, currentComposer, 0)
                return G7.F_2.a
            }
            7 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(FilterViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val filterViewModel = model as FilterViewModel
                val state = f0.b_2.l(filterViewModel.uiState, currentComposer).value as FilterUiState
                // The option lists are cast only to List<*>, so element types are not checked
                // here, and a null value throws.
                val typeOptions = f0.b_2.l(filterViewModel.typeOptions, currentComposer).value as List<*>
                val genreOptions = f0.b_2.l(filterViewModel.genreOptions, currentComposer).value as List<*>
                val countryOptions = f0.b_2.l(filterViewModel.countryOptions, currentComposer).value as List<*>
                // movies comes from N3.h.a rather than f0.b_2.l and goes to FilterScreen without a
                // cast.
                val movies = N3.h.a(filterViewModel.movies, currentComposer)

                currentComposer.a0(5004770)
                // Each filter handler is cached in its own block and rebuilt only when
                // filterViewModel changes; navigator and backStack do not affect these blocks.
                val typeChanged = currentComposer.h(filterViewModel)
                var cachedType = currentComposer.P()
                // empty is read once and shared by all the cached blocks below, including the
                // navigate block.
                val empty = f0.m_2.a
                if (typeChanged || cachedType === empty) {
                    // The final arguments run 4 to 12 in the order type, genre, country, hasDub,
                    // age, fromYear, toYear, fromImdb, toImdb, one distinct value per handler.
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onTypeChange",
                        "onTypeChange(Ljava/lang/String;)V", 0, 4
                    )
                    currentComposer.l0(reference)
                    cachedType = reference
                }
                val onTypeChange = cachedType as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val genreChanged = currentComposer.h(filterViewModel)
                var cachedGenre = currentComposer.P()
                if (genreChanged || cachedGenre === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onGenreChange",
                        "onGenreChange(Ljava/lang/String;)V", 0, 5
                    )
                    currentComposer.l0(reference)
                    cachedGenre = reference
                }
                val onGenreChange = cachedGenre as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val countryChanged = currentComposer.h(filterViewModel)
                var cachedCountry = currentComposer.P()
                if (countryChanged || cachedCountry === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onCountryChange",
                        "onCountryChange(Ljava/lang/String;)V", 0, 6
                    )
                    currentComposer.l0(reference)
                    cachedCountry = reference
                }
                val onCountryChange = cachedCountry as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val hasDubChanged = currentComposer.h(filterViewModel)
                var cachedHasDub = currentComposer.P()
                if (hasDubChanged || cachedHasDub === empty) {
                    // onHasDubChange is the only handler taking a boolean (Z in the descriptor);
                    // the rest take a String.
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onHasDubChange",
                        "onHasDubChange(Z)V", 0, 7
                    )
                    currentComposer.l0(reference)
                    cachedHasDub = reference
                }
                val onHasDubChange = cachedHasDub as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val ageChanged = currentComposer.h(filterViewModel)
                var cachedAge = currentComposer.P()
                if (ageChanged || cachedAge === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onAgeChange",
                        "onAgeChange(Ljava/lang/String;)V", 0, 8
                    )
                    currentComposer.l0(reference)
                    cachedAge = reference
                }
                val onAgeChange = cachedAge as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val fromYearChanged = currentComposer.h(filterViewModel)
                var cachedFromYear = currentComposer.P()
                if (fromYearChanged || cachedFromYear === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onFromYearChange",
                        "onFromYearChange(Ljava/lang/String;)V", 0, 9
                    )
                    currentComposer.l0(reference)
                    cachedFromYear = reference
                }
                val onFromYearChange = cachedFromYear as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val toYearChanged = currentComposer.h(filterViewModel)
                var cachedToYear = currentComposer.P()
                if (toYearChanged || cachedToYear === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onToYearChange",
                        "onToYearChange(Ljava/lang/String;)V", 0, 10
                    )
                    currentComposer.l0(reference)
                    cachedToYear = reference
                }
                val onToYearChange = cachedToYear as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val fromImdbChanged = currentComposer.h(filterViewModel)
                var cachedFromImdb = currentComposer.P()
                if (fromImdbChanged || cachedFromImdb === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onFromImdbChange",
                        "onFromImdbChange(Ljava/lang/String;)V", 0, 11
                    )
                    currentComposer.l0(reference)
                    cachedFromImdb = reference
                }
                val onFromImdbChange = cachedFromImdb as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val toImdbChanged = currentComposer.h(filterViewModel)
                var cachedToImdb = currentComposer.P()
                if (toImdbChanged || cachedToImdb === empty) {
                    val reference = ViewModelFunctionRef(
                        1, filterViewModel, FilterViewModel::class.java, "onToImdbChange",
                        "onToImdbChange(Ljava/lang/String;)V", 0, 12
                    )
                    currentComposer.l0(reference)
                    cachedToImdb = reference
                }
                val onToImdbChange = cachedToImdb as a8.f_2
                currentComposer.p(false)

                currentComposer.a0(5004770)
                val applyChanged = currentComposer.h(filterViewModel)
                var cachedApply = currentComposer.P()
                if (applyChanged || cachedApply === empty) {
                    // applyFilters takes no arguments, so the leading value is 0. Below, it is
                    // cast to U7.a_2 instead of U7.d_2.
                    val reference = ViewModelActionRef(
                        0, filterViewModel, FilterViewModel::class.java, "applyFilters", "applyFilters()V", 0, 0
                    )
                    currentComposer.l0(reference)
                    cachedApply = reference
                }
                val onApply = cachedApply as a8.f_2
                currentComposer.p(false)

                // These casts only change the static type for FilterScreen; each throws
                // ClassCastException if the reference does not implement the target type.
                val onTypeChange2 = onTypeChange as U7.d_2
                val onGenreChange2 = onGenreChange as U7.d_2
                val onCountryChange2 = onCountryChange as U7.d_2
                val onHasDubChange2 = onHasDubChange as U7.d_2
                val onAgeChange2 = onAgeChange as U7.d_2
                val onFromYearChange2 = onFromYearChange as U7.d_2
                val onToYearChange2 = onToYearChange as U7.d_2
                val onFromImdbChange2 = onFromImdbChange as U7.d_2
                val onToImdbChange2 = onToImdbChange as U7.d_2
                val onApply2 = onApply as U7.a_2
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                if (changed || cachedNavigate === empty) {
                    // Tag 8 while id is 7.
                    cachedNavigate = RouteArgCallback(navigator, backStack, 8)
                    currentComposer.l0(cachedNavigate)
                }
                val onSelectMovie = cachedNavigate as U7.d_2
                currentComposer.p(false)
                // FilterScreen takes its arguments by position, and ten of them share the type
                // U7.d_2. Swapping two of them, such as fromYear and toYear, still compiles but
                // binds the wrong handler.
                FilterScreen(
                    state,
                    typeOptions,
                    genreOptions,
                    countryOptions,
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
                    null,
                    movies,
                    currentComposer,
                    0
                )
                return G7.F_2.a
            }
            8 -> {
                val currentComposer = composer as f0.r_2
                // SplashScreen is emitted before the effect is set up, and no view model is
                // involved in this branch.
                SplashScreen(0, currentComposer)
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedEffect = currentComposer.P()
                if (changed || cachedEffect === f0.m_2.a) {
                    // RouteEffect gets null as its third argument and is rebuilt only when the
                    // navigator or backStack check returns true.
                    cachedEffect = RouteEffect(navigator, backStack, null)
                    currentComposer.l0(cachedEffect)
                }
                val effect = cachedEffect as U7.f_2
                currentComposer.p(false)
                val unit = G7.F_2.a
                // The G7.F_2.a passed here is the same object this branch returns.
                f0.b_2.f(effect, currentComposer, unit)
                return unit
            }
            9 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(ResultViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val resultViewModel = model as ResultViewModel
                val state = f0.b_2.l(resultViewModel.uiState, currentComposer).value as ResultUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    // Tag 13 while id is 9.
                    cachedNavigate = RouteArgCallback(navigator, backStack, 13)
                    currentComposer.l0(cachedNavigate)
                }
                val onSelectMovie = cachedNavigate as U7.d_2
                currentComposer.p(false)
                currentComposer.a0(5004770)
                val viewModelChanged = currentComposer.h(resultViewModel)
                var cachedAction = currentComposer.P()
                // The action is cached only against resultViewModel, so a navigator or backStack
                // change does not rebuild it.
                if (viewModelChanged || cachedAction === empty) {
                    cachedAction = ViewModelCallback(5, resultViewModel)
                    currentComposer.l0(cachedAction)
                }
                val onAction = cachedAction as U7.f_2
                currentComposer.p(false)
                // The argument order is state, null, the navigate callback, then the action.
                android.support.v4.media.session.b_2.g(state, null, onSelectMovie, onAction, currentComposer, 0)
                return G7.F_2.a
            }
            10 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(PlaylistViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                // A null playlist selects the loading box below, so PlaylistScreen is only ever
                // composed with a non-null PlaylistDetails.
                val playlist = f0.b_2.l((model as PlaylistViewModel).playlist, currentComposer).value as PlaylistDetails?
                if (playlist != null) {
                    currentComposer.a0(1495831839)
                    currentComposer.a0(-1633490746)
                    val navigatorChanged = currentComposer.h(navigator)
                    val changed = navigatorChanged or currentComposer.h(backStack)
                    var cachedNavigate = currentComposer.P()
                    if (changed || cachedNavigate === f0.m_2.a) {
                        cachedNavigate = RouteArgCallback(navigator, backStack, 14)
                        currentComposer.l0(cachedNavigate)
                    }
                    val onNavigate = cachedNavigate as U7.d_2
                    currentComposer.p(false)
                    PlaylistScreen(playlist, null, onNavigate, currentComposer, 0)
                    currentComposer.p(false)
                } else {
                    // Full-size box with a progress indicator while the data is not available yet
                    currentComposer.a0(1496213852)
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        BackgroundColor, y0.o_2.a
                    )
                    val measurePolicy = F.m_2.d(r0.c_2.t, false)
                    val keyHash = currentComposer.T
                    // For a 64-bit T this folds the high half into the low half before narrowing.
                    // For example, 0x1_00000002 becomes 2 xor 1 = 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = currentComposer.l()
                    val materializedModifier = r0.a_2.c(currentComposer, modifier)
                    val constructor = R0.j_2.b
                    currentComposer.e0()
                    if (currentComposer.S) {
                        currentComposer.k(constructor)
                    } else {
                        currentComposer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, currentComposer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, currentComposer, localMap)
                    val setCompositeKeyHash = R0.j_2.g
                    // The hash is written on the first pass (S true) or when the stored value
                    // differs from compositeKeyHash; an unchanged hash is not written again.
                    if (currentComposer.S || currentComposer.P() != compositeKeyHash) {
                        o1.i_2.u(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(R0.j_2.d, currentComposer, materializedModifier)
                    c0.x0_2.b(null, AccentColor, 0.0f, 0L, 0, currentComposer, 48, 29)
                    currentComposer.p(true)
                    currentComposer.p(false)
                }
                return G7.F_2.a
            }
            11 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (changed || cachedBack === f0.m_2.a) {
                    // RouteCallback gets tag 3 here although id is 11, and no navigate callback is
                    // built for InfoScreen.
                    cachedBack = RouteCallback(navigator, backStack, 3)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                InfoScreen(null, null, null, onBack, currentComposer, 0)
                return G7.F_2.a
            }
            12 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(DetailsViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                // A null value selects the loading box below, so DetailsScreen is only ever
                // composed with a non-null DetailsUiState.
                val state = f0.b_2.l((model as DetailsViewModel).details, currentComposer).value as DetailsUiState?
                if (state != null) {
                    currentComposer.a0(-1024375219)
                    currentComposer.a0(-1633490746)
                    val navigatorChanged = currentComposer.h(navigator)
                    val changed = navigatorChanged or currentComposer.h(backStack)
                    var cachedNavigate = currentComposer.P()
                    if (changed || cachedNavigate === f0.m_2.a) {
                        // Tag 27 while id is 12.
                        cachedNavigate = RouteArgCallback(navigator, backStack, 27)
                        currentComposer.l0(cachedNavigate)
                    }
                    val onMovieClick = cachedNavigate as U7.d_2
                    currentComposer.p(false)
                    DetailsScreen(state, null, onMovieClick, currentComposer, 0)
                    currentComposer.p(false)
                } else {
                    // Full-size box with a progress indicator while the data is not available yet
                    currentComposer.a0(-1023987440)
                    val modifier = androidx.compose.foundation.a_2.b(
                        androidx.compose.foundation.layout.c_2.c,
                        BackgroundColor, y0.o_2.a
                    )
                    val measurePolicy = F.m_2.d(r0.c_2.t, false)
                    val keyHash = currentComposer.T
                    // Same fold as in the playlist branch; for a 64-bit T, 0x1_00000002 becomes 3.
                    val compositeKeyHash = (keyHash xor (keyHash ushr 32)).toInt()
                    val localMap = currentComposer.l()
                    val materializedModifier = r0.a_2.c(currentComposer, modifier)
                    val constructor = R0.j_2.b
                    currentComposer.e0()
                    if (currentComposer.S) {
                        currentComposer.k(constructor)
                    } else {
                        currentComposer.o0()
                    }
                    f0.b_2.z(R0.j_2.f, currentComposer, measurePolicy)
                    f0.b_2.z(R0.j_2.e, currentComposer, localMap)
                    val setCompositeKeyHash = R0.j_2.g
                    if (currentComposer.S || currentComposer.P() != compositeKeyHash) {
                        o1.i_2.u(compositeKeyHash, currentComposer, compositeKeyHash, setCompositeKeyHash)
                    }
                    f0.b_2.z(R0.j_2.d, currentComposer, materializedModifier)
                    c0.x0_2.b(null, AccentColor, 0.0f, 0L, 0, currentComposer, 48, 29)
                    currentComposer.p(true)
                    currentComposer.p(false)
                }
                return G7.F_2.a
            }
            13 -> {
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(MovieListViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val uiState = f0.b_2.l((model as MovieListViewModel).uiState, currentComposer).value as MovieListUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    // This branch and the fallback use RouteSelectCallback (tags 1 and 0) instead
                    // of RouteArgCallback, and their RouteCallback tags are 18 and 19.
                    cachedNavigate = RouteSelectCallback(navigator, backStack, 1)
                    currentComposer.l0(cachedNavigate)
                }
                val onNavigate = cachedNavigate as U7.d_2
                val backChanged = A0.d_2.M(currentComposer, false, -1633490746, navigator) or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (backChanged || cachedBack === empty) {
                    cachedBack = RouteCallback(navigator, backStack, 18)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                MovieListScreen(uiState, null, onNavigate, onBack, currentComposer, 0)
                return G7.F_2.a
            }
            else -> {
                // Reached for every id outside 0 to 13, negative ids included, so an unknown id
                // renders the SelectionViewModel list instead of throwing.
                val currentComposer = composer as f0.r_2
                currentComposer.b0(1890788296)
                val viewModelStoreOwner = n2.a_2.a(currentComposer)
                    ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
                val factory = createViewModelFactory(viewModelStoreOwner, currentComposer)
                currentComposer.b0(1729797275)
                val extras: m2.c_2 = if (viewModelStoreOwner is androidx.lifecycle.k_2) viewModelStoreOwner.d() else m2.a_2.b
                val model = viewModel(SelectionViewModel::class.java, viewModelStoreOwner, factory, extras, currentComposer)
                currentComposer.p(false)
                currentComposer.p(false)
                val uiState = f0.b_2.l((model as SelectionViewModel).uiState, currentComposer).value as MovieListUiState
                currentComposer.a0(-1633490746)
                val navigatorChanged = currentComposer.h(navigator)
                val changed = navigatorChanged or currentComposer.h(backStack)
                var cachedNavigate = currentComposer.P()
                val empty = f0.m_2.a
                if (changed || cachedNavigate === empty) {
                    cachedNavigate = RouteSelectCallback(navigator, backStack, 0)
                    currentComposer.l0(cachedNavigate)
                }
                val onNavigate = cachedNavigate as U7.d_2
                val backChanged = A0.d_2.M(currentComposer, false, -1633490746, navigator) or currentComposer.h(backStack)
                var cachedBack = currentComposer.P()
                if (backChanged || cachedBack === empty) {
                    cachedBack = RouteCallback(navigator, backStack, 19)
                    currentComposer.l0(cachedBack)
                }
                val onBack = cachedBack as U7.a_2
                currentComposer.p(false)
                MovieListScreen(uiState, null, onNavigate, onBack, currentComposer, 0)
                return G7.F_2.a
            }
        }
    }
}
