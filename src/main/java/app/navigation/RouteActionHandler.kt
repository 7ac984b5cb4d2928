/*
 * Turns a UI callback payload into a navigation or data-store action, chosen by an index fixed
 * when the handler is built. invoke casts the payload to the type that index expects, such as
 * Movie, String, MbtiType, ProfileAction or PlanDto. It then launches the matching suspend block
 * on the given scope with Dispatchers.Main. Each block is built from the NavHostController and the
 * payload, and does the actual work. invoke returns as soon as the block is launched, so
 * navigation happens after the call. Index 15 branches again on a ProfileAction, and one of its
 * cases changes stored preferences instead of navigating.
 */
package app.navigation

import androidx.navigation.NavHostController
import app.model.Actor
import app.model.Banner
import app.model.ContentItem
import app.model.Director
import app.model.Movie
import app.model.UserPlaylist
import app.profile.ProfileAction
import app.datastore.dataStore
import app.user.UserRepository
import androidx.datastore.preferences.core.edit
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * index picks one fixed behaviour for the life of the instance. scope owns every coroutine the
 * handler starts, so cancelling scope also cancels any navigation still pending.
 */
class RouteActionHandler(
    private val scope: CoroutineScope,
    private val host: NavHostController,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * A payload of the wrong type for the current index throws ClassCastException before anything
     * is launched. A null payload throws too, because every cast targets a non-null type.
     */
    override fun invoke(payload: Any?): Unit {
        when (index) {
            0 -> {
                val m = payload as Movie
                // The block is built from host and the payload and launched on Dispatchers.Main,
                // where NavHostController calls must run. Every other branch repeats this pattern.
                scope.launch(Dispatchers.Main, block = DetailRouteEffect(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            1 -> {
                val m = payload as Movie
                // Indexes 0, 1, 2, 4, 5, 8, 14, 16, 17 and 22, and the else branch, all take a
                // Movie. They differ only in which block opens the screen, so the index chosen by
                // the caller decides where a Movie leads.
                scope.launch(Dispatchers.Main, block = DetailRouteEffectThree(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            2 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailRouteEffectFive(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            3 -> {
                val type = payload as MbtiType
                // This is the only branch that takes an MbtiType. Indexes 12 and 23 receive the
                // MBTI type as a plain String.
                scope.launch(Dispatchers.Main, block = MbtiRouteEffect(host, type, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            4 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailRouteEffectSix(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            5 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailRouteNavigation(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            6 -> {
                val m = payload as ContentItem
                // This branch takes a ContentItem, unlike index 17, which also reaches a
                // blog-named block but passes a Movie.
                scope.launch(Dispatchers.Main, block = BlogDetailNavigation(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            7 -> {
                val cast = payload as CastDto
                // This branch takes the API's CastDto directly, while index 24 takes the app's
                // Actor model.
                scope.launch(Dispatchers.Main, block = ActorDetailNavigation(host, cast, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            8 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailIdNavigation(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            9 -> {
                // Indexes 9, 10, 11, 12, 21 and 23 all cast to String. Passing a String to the
                // wrong one of these does not fail the cast; it navigates with the wrong meaning.
                val endpoint = payload as String
                scope.launch(Dispatchers.Main, block = NavigateDetailByName(host, endpoint, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            10 -> {
                val name = payload as String
                scope.launch(Dispatchers.Main, block = NavigateDirectorDetail(host, name, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            11 -> {
                val actorName = payload as String
                scope.launch(Dispatchers.Main, block = NavigateActorDetailByName(host, actorName, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            12 -> {
                val type = payload as String
                scope.launch(Dispatchers.Main, block = NavigatePagingMbti(host, type, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            13 -> {
                val ref = payload as UserPlaylist
                // Indexes 13 and 19 both take a UserPlaylist but launch different blocks.
                scope.launch(Dispatchers.Main, block = NavigateToPlayListDetailRef(host, ref, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            14 -> {
                val item = payload as Movie
                scope.launch(Dispatchers.Main, block = NavigateToDetail(host, item, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            15 -> {
                // This branches on the enum ordinal, not on named constants. Reordering or
                // inserting ProfileAction constants silently changes which screen each action
                // opens. Ordinal 3 logs out: the stored user is removed, nothing else.
                when ((payload as ProfileAction).ordinal) {
                    0 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToEditProfile(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    1 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToMbtiNavAlt(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    2 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToChangeMbti(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    3 -> {
                        // Every key listed in UserRepository.userKeys is removed inside one
                        // DataStore edit call, so they are cleared together in a single
                        // transaction.
                        scope.launch(Dispatchers.Main) { host.context.dataStore.edit { prefs -> UserRepository.userKeys.forEach { prefs.remove(it) } } }
                    }
                    4 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToBlogAlt(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    5 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToConnectUsFromProfile(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    6 -> {
                        scope.launch(Dispatchers.Main, block = NavigateToArtistPage(host, null) as suspend CoroutineScope.() -> Unit)
                    }
                    else -> {
                        // no-op
                    }
                }
                return Unit
            }
            16 -> {
                val film = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailRouteEffectTwo(host, film, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            17 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = NavigateToBlogDetail(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            18 -> {
                val b = payload as Banner
                // This is the only branch that takes a Banner.
                scope.launch(Dispatchers.Main, block = NavigateToDetailById(host, b, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            19 -> {
                val ref = payload as UserPlaylist
                scope.launch(Dispatchers.Main, block = NavigateToPlayListDetailById(host, ref, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            20 -> {
                val t = payload as MovieTypeRequest
                // The argument order differs here: the MovieTypeRequest comes before host, as it
                // also does for index 26.
                scope.launch(Dispatchers.Main, block = NavigateToRequestedMovies(t, host, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            21 -> {
                val q = payload as String
                scope.launch(Dispatchers.Main, block = NavigateToSearchPage(host, q, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            22 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main, block = DetailRouteEffectFour(host, m, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            23 -> {
                val t = payload as String
                scope.launch(Dispatchers.Main, block = PagingMbtiNavigation(host, t, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            24 -> {
                val actor = payload as Actor
                scope.launch(Dispatchers.Main, block = NavigateActorDetailById(host, actor, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            25 -> {
                val director = payload as Director
                // This is the only branch that takes a Director.
                scope.launch(Dispatchers.Main, block = NavigateActorDetailByNumber(host, director, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            26 -> {
                val t = payload as MovieTypeRequest
                scope.launch(Dispatchers.Main, block = MovieTypeRequestAction(t, host, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
            27 -> {
                val plan = payload as PlanDto
                // This is the only branch that takes a PlanDto.
                scope.launch(Dispatchers.Main, block = NavigatePaymentPlan(host, plan, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }

            else -> {
                // Every index not listed above, including negative ones and values above 27, lands
                // here and expects a Movie.
                val movie = payload as Movie
                scope.launch(Dispatchers.Main, block = NavigateDetailById(host, movie, null) as suspend CoroutineScope.() -> Unit)
                return Unit
            }
        }
    }
}
