/*
 * Turns a panel action into navigation: each of the four handled PanelAction types opens its own
 * route, carrying the action's value.
 */
package app.login

import androidx.navigation.NavController
import app.panel.CommentsItem
import app.panel.FavoriteItem
import app.panel.FilmRequestItem
import app.panel.PanelAction
import app.panel.PlayListEvent
import com.lanterex.ui.panel.CommentRoute
import com.lanterex.ui.panel.FavoriteRoute
import com.lanterex.ui.panel.PlayListRoute
import com.lanterex.ui.panel.RequestFilmRoute

class NavCallback(
    private val navigator: NavController
) :(PanelAction)-> Unit {
    override fun invoke(r :PanelAction ) {
        // Each branch navigates with default options, so repeated actions push repeated entries.
        // An action of any other type does nothing.
        when(r){
            is FilmRequestItem-> navigator.navigate(
                route = RequestFilmRoute(r.value)
            )
            is PlayListEvent-> navigator.navigate(
                route = PlayListRoute(r.value)
            )
            is FavoriteItem-> navigator.navigate(
                route = FavoriteRoute(r.value)
            )
            is CommentsItem-> navigator.navigate(
                route = CommentRoute(r.value)
            )
        }
    }
}
