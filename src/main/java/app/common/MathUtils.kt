package app.common

import androidx.navigation.NavHostController
import com.lanterex.core.ui.navcontroller.PagingGenrRoute
import com.lanterex.core.ui.navcontroller.PagingRoute
import com.lanterex.core.ui.navcontroller.PagingSeriesRoute
import com.lanterex.core.ui.navcontroller.PagingTop250
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.data.repository.movie.MovieTypeRequest.*

object MathUtils {

    /**
     * Opens the list for [type]: the main lists (movies, series, korean ...) by type, the two top
     * 250 lists, the movie genres and the series genres each have their own route. SEARCH has no
     * list of its own and opens nothing.
     */
    @JvmStatic
    fun navigateToMovies(type: MovieTypeRequest, navigator: NavHostController) {
        when (type) {
            MOVIES, SERIES, KOREAN, TURKISH, PERSIAN, ROMANCE, DOCUMENTARY, ANIMATION ->
                navigator.navigate(PagingRoute(type))
            SERIES_TOP_250, FILM_TOP_250 -> navigator.navigate(PagingTop250(type))
            CRIME, DRAMA, HISTORICAL, WAR, ACTION, ADVENTURE, SCIFI, MYSTERY, HORROR, FANTASY, COMEDY, FAMILY,
            MUSICAL, DETECTIVE, SHORT, SPORTS, REALITY, SPORTS_SHOW, TALK_SHOW, GAME_SHOW, MUSIC, WESTERN, COUP,
            NOIR -> navigator.navigate(PagingGenrRoute(type))
            CRIME_SERIES, DRAMA_SERIES, THRILLER_SERIES, DOCUMENTARY_SERIES, HISTORICAL_SERIES, WAR_SERIES,
            ACTION_SERIES, ADVENTURE_SERIES, SCIFI_SERIES, MYSTERY_SERIES, HORROR_SERIES, FANTASY_SERIES,
            ROMANCE_SERIES, ANIMATION_SERIES, COMEDY_SERIES, FAMILY_SERIES, MUSICAL_SERIES, DETECTIVE_SERIES,
            SHORT_SERIES, SPORTS_SERIES, REALITY_TV_SERIES, SPORTS_SHOW_SERIES, TALK_SHOW_SERIES,
            GAME_SHOW_SERIES, MUSIC_SERIES, WESTERN_SERIES, COUP_SERIES, NOIR_SERIES ->
                navigator.navigate(PagingSeriesRoute(type))
            else -> Unit
        }
    }
}
