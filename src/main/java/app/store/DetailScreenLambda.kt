package app.store

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavHostController
import app.callbacks.MenuAction
import app.callbacks.MenuCallback
import app.detail.DetailScreen
import app.detail.DetailViewModel
import app.download.DownloadHelper
import app.callbacks.DownloadAction
import app.lambdas.EditProfilePart
import app.lambdas.UpdateProfileContinuation
import app.movie.ui.CallbackAdapter
import app.navigation.EffectStarter
import app.navigation.RouteActionHandler
import app.panel.DashBoardScreen
import app.theme.AppColors
import app.ui.util2.invokeComposable
import app.ui2.MainScreen
import app.ui2.WelcomeNavigator
import app.ui2.WelcomeViewModel
import app.work.DispatchLambda
import com.lanterex.core.ui.navcontroller.DetailRoute
import kotlinx.coroutines.CoroutineScope

/**
 * One class serves six renderings, chosen by kind. The five untyped fields mean something
 * different for each kind, so each branch casts them to its own types; for example, owner is the
 * view model for kind 1 and the coroutine scope for kind 2. If the constructor is given a field
 * that does not match its kind, the cast in that branch throws ClassCastException the first time g
 * runs.
 */
class DetailScreenLambda(
    @JvmField val owner: Any?,
    @JvmField val callback: Any?,
    @JvmField val source: Any?,
    @JvmField val flags: Any?,
    @JvmField val extra: Any?,
    @JvmField val kind: Int
) : Function4<Any?, Any?, Any?, Any?, Any?> {

    /**
     * Fixes kind to 1. The parameter order differs from the primary constructor: extra comes
     * before flags here but is passed after it, so each value still lands in the field that kind 1
     * reads.
     */
    constructor(
        owner: WelcomeViewModel,
        callback: Function1<*, *>,
        source: CoroutineScope,
        extra: NavHostController,
        flags: MutableState<Boolean>
    ) : this(owner, callback, source, flags, extra, 1)

    /**
     * p3 is always cast to the composer. p1 is not read, and p2 only by kinds 3 and 4. Every
     * branch ends at the same return, so invoke always yields unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val unit = Unit
        when (kind) {
            1 -> {
                val composer = p3 as Composer

                val navController = extra as NavHostController
                val scope = source as CoroutineScope
                val viewModel = owner as WelcomeViewModel
                val onNavigate = callback as Function1<Any?, Any?>
                val mainShown = flags as MutableState<Any?>
                composer.invokeComposable {
                    // Each action is remembered for the scope and controller it captures.
                    @Composable fun start(id: Int) = remember(scope, navController) { EffectStarter(scope, navController, id) } as () -> Unit
                    @Composable fun route(id: Int) = remember(scope, navController) { RouteActionHandler(scope, navController, id) }
                    MainScreen(
                        viewModel,
                        null,
                        remember(onNavigate) { CallbackAdapter(onNavigate, 10) } as (Any?) -> Unit,
                        start(4), start(5), start(6), start(7), start(8), start(9), start(10),
                        route(16), route(18), route(17), route(19),
                        start(11), start(12), start(13), start(14), start(15),
                        route(20),
                        // A search query opens the search page; a title's id (the panel's
                        // favourites) opens that title.
                        remember(scope, navController) {
                            val search = RouteActionHandler(scope, navController, 21)
                            val open: (Any?) -> Unit = { value ->
                                val id = (value as? String)?.toIntOrNull()
                                if (id != null) navController.navigate(DetailRoute(id = id)) else search(value)
                            }
                            open
                        },
                        route(15),
                        remember(scope) { DispatchLambda(scope, mainShown, 12) as () -> Unit }
                    )
                }
            }

            2 -> {
                val composer = p3 as Composer

                val storage = flags as DownloadHelper
                val launcher = source as Function3<Any?, Any?, Any?, Unit>
                val navController = callback as NavHostController
                val context = extra as Context
                val scope = owner as CoroutineScope

                composer.invokeComposable {
                    val model = hiltViewModel<DetailViewModel>()
                    // A null movie draws the loading box. The detail content is composed only after
                    // the flow emits a non-null value.
                    val movie = model.movie.collectAsState().value
                    if (movie == null) {
                        Box(Modifier.fillMaxSize().background(AppColors.background), contentAlignment = Alignment.Center) {
                            CircularProgressIndicator(color = AppColors.accent)
                        }
                    } else {
                        val resourceStatus = model.downloadState.collectAsState().value
                        // Each action is remembered for what it captures; the six one-tap actions and
                        // the two comment forms share the view model, scope and context.
                        @Composable fun route(id: Int) = remember(scope, navController) { RouteActionHandler(scope, navController, id) }
                        @Composable fun start(id: Int) = remember(scope, navController) { EffectStarter(scope, navController, id) } as () -> Unit
                        @Composable fun tap(id: Int) = remember(model, scope, context) { UpdateProfileContinuation(model, scope, context, id) }
                        @Composable fun form(id: Int) = remember(model, scope, context) { EditProfilePart(model, scope, context, id) }
                        // Positional: the fourth argument is always null, and the callbacks must
                        // keep this exact order.
                        DetailScreen(
                            model.widgetColor,
                            resourceStatus,
                            movie,
                            null,
                            route(22),
                            route(26),
                            route(23),
                            remember(scope, launcher) { MenuAction(scope, launcher, 3) },
                            remember(scope, launcher) { MenuCallback(scope, launcher, 15) },
                            remember(storage) { DownloadAction(17, storage) } as (String) -> Unit,
                            route(24),
                            route(25),
                            tap(0), tap(1), tap(2), tap(3), tap(4), tap(5),
                            start(16),
                            start(17),
                            form(0),
                            form(1)
                        )
                    }
                }
            }

            else -> {
                val composer = p3 as Composer

                val context = extra as Context
                val navController = flags as NavHostController
                val callbackAdapter = source as Function0<Unit>
                val viewModel = owner as WelcomeViewModel

                // A signed-in user gets the dashboard with callback. Otherwise the
                // WelcomeNavigator effect sends the user home with the login toast.
                composer.invokeComposable {
                    val user = viewModel.currentUser.collectAsState().value
                    if (user != null) {
                        DashBoardScreen(null, null, null, callback as Function1<Any?, Unit>)
                    } else {
                        val navigator = remember(callbackAdapter, navController, context) {
                            WelcomeNavigator(callbackAdapter, navController, context)
                        }
                        LaunchedEffect(Unit) { navigator.start() }
                    }
                }
            }
        }
        // Every kind returns unit.
        return unit
    }
}
