package app.navigation

import app.model.Actor
import app.model.Banner
import app.model.Director
import app.model.Movie
import app.model.UserPlaylist
import app.profile.ProfileAction
import com.lanterex.data.api.movie.model.CastDto
import com.lanterex.data.api.user.PlanDto
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.ui.section.mbtitype.MbtiType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * One callback class whose behaviour is chosen by index. Each index expects one payload type and
 * launches exactly one navigation. Several indices take a plain String, so only the index tells
 * them apart.
 */
class RouteActionHandler(
    private val scope: CoroutineScope,
    private val host: H3.B_2,
    private val index: Int
) : (Any?) -> Unit {

    /**
     * Payload casts are to non-null types and are not checked against the index. A null or
     * mismatched payload throws ClassCastException or NullPointerException here, before anything
     * is launched.
     */
    override fun invoke(payload: Any?): Unit {
        when (index) {
            0 -> {
                val m = payload as Movie
                // The navigation runs later on Dispatchers.Main inside the given scope. invoke
                // returns at once, and if the scope is cancelled the navigation never happens.
                scope.launch(Dispatchers.Main) { DetailRouteEffect(host, m) }
                return Unit
            }
            1 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteEffectThree(host, m) }
                return Unit
            }
            2 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteEffectFive(host, m) }
                return Unit
            }
            3 -> {
                val type = payload as MbtiType
                scope.launch(Dispatchers.Main) { MbtiRouteEffect(host, type) }
                return Unit
            }
            4 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteEffectSix(host, m) }
                return Unit
            }
            5 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteNavigation(host, m) }
                return Unit
            }
            6 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { BlogDetailNavigation(host, m) }
                return Unit
            }
            7 -> {
                val cast = payload as CastDto
                scope.launch(Dispatchers.Main) { ActorDetailNavigation(host, cast) }
                return Unit
            }
            8 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailIdNavigation(host, m) }
                return Unit
            }
            9 -> {
                val endpoint = payload as String
                scope.launch(Dispatchers.Main) { NavigateDetailByName(host, endpoint) }
                return Unit
            }
            10 -> {
                val name = payload as String
                scope.launch(Dispatchers.Main) { NavigateDirectorDetail(host, name) }
                return Unit
            }
            11 -> {
                val actorName = payload as String
                scope.launch(Dispatchers.Main) { NavigateActorDetailByName(host, actorName) }
                return Unit
            }
            12 -> {
                val type = payload as String
                scope.launch(Dispatchers.Main) { NavigatePagingMbti(host, type) }
                return Unit
            }
            13 -> {
                val ref = payload as UserPlaylist
                scope.launch(Dispatchers.Main) { NavigateToPlayListDetailRef(host, ref) }
                return Unit
            }
            14 -> {
                val item = payload as Movie
                scope.launch(Dispatchers.Main) { NavigateToDetail(host, item) }
                return Unit
            }
            15 -> {
                // This branches on the enum ordinal, not on named constants. Reordering or
                // inserting ProfileAction constants silently changes which screen each action
                // opens. Ordinals other than 1, 4, 5 and 6 do nothing.
                when ((payload as ProfileAction).ordinal) {
                    1 -> {
                        scope.launch(Dispatchers.Main) { NavigateToMbtiNavAlt(host) }
                    }
                    4 -> {
                        scope.launch(Dispatchers.Main) { NavigateToBlogAlt(host) }
                    }
                    5 -> {
                        scope.launch(Dispatchers.Main) { NavigateToConnectUs2(host) }
                    }
                    6 -> {
                        scope.launch(Dispatchers.Main) { NavigateToArtistPage(host) }
                    }
                    else -> {
                        // no-op
                    }
                }
                return Unit
            }
            16 -> {
                val film = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteEffectTwo(host, film) }
                return Unit
            }
            17 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { NavigateToBlogDetail(host, m) }
                return Unit
            }
            18 -> {
                val b = payload as Banner
                scope.launch(Dispatchers.Main) { NavigateToDetailById(host, b) }
                return Unit
            }
            19 -> {
                val ref = payload as UserPlaylist
                scope.launch(Dispatchers.Main) { NavigateToPlayListDetailById(host, ref) }
                return Unit
            }
            20 -> {
                val t = payload as MovieTypeRequest
                // The argument order is (payload, host) here, unlike most branches, which pass
                // host first.
                scope.launch(Dispatchers.Main) { NavigateToRequestedMovies(t, host) }
                return Unit
            }
            21 -> {
                val q = payload as String
                scope.launch(Dispatchers.Main) { NavigateToSearchPage(host, q) }
                return Unit
            }
            22 -> {
                val m = payload as Movie
                scope.launch(Dispatchers.Main) { DetailRouteEffectFour(host, m) }
                return Unit
            }
            23 -> {
                val t = payload as String
                scope.launch(Dispatchers.Main) { PagingMbtiNavigation(host, t) }
                return Unit
            }
            24 -> {
                val actor = payload as Actor
                scope.launch(Dispatchers.Main) { NavigateActorDetailById(host, actor) }
                return Unit
            }
            25 -> {
                val director = payload as Director
                scope.launch(Dispatchers.Main) { NavigateActorDetailByNumber(host, director) }
                return Unit
            }
            26 -> {
                val t = payload as MovieTypeRequest
                // Same (payload, host) argument order as index 20.
                scope.launch(Dispatchers.Main) { MovieTypeRequestAction(t, host) }
                return Unit
            }
            27 -> {
                val plan = payload as PlanDto
                scope.launch(Dispatchers.Main) { NavigatePaymentPlan(host, plan) }
                return Unit
            }

            else -> {
                // Every index outside 0–27 lands here and must be given a Movie, otherwise the
                // cast throws.
                val movie = payload as Movie
                scope.launch(Dispatchers.Main) { NavigateDetailById(host, movie) }
                return Unit
            }
        }
    }
}
