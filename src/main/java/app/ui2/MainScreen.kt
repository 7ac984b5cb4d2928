package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.List
import androidx.compose.material.icons.filled.Menu
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import app.profile.ProfileAction
import app.state.AppState
import com.lanterex.R

/**
 * The main screen: a top bar with the menu, the inner tab graph ([AppNavGraph]: home, search,
 * section, panel) and the bottom tabs.
 *
 * The menu entries open the lists (movies, animation, Korean, Turkish, documentary, romance,
 * series), the blog, advanced search, the playlists by likes and by date, login, and through
 * [onProfileAction] each profile action: edit profile, the MBTI test, change type, log out, the
 * blog, the contact form and the artists. The tab graph's callbacks,
 * by AppNavGraph's parameter: homeScreen = a user playlist opened ([onPlaylistClick]); onHomeTap ..
 * onShareTap = movies, animation, Korean, Turkish, advanced search, playlists by likes, by date;
 * searchScreen = a search query ([onSearch]); sectionScreen = a movie opened ([onMovieClick]);
 * panelScreen = a banner opened; detailScreen = a blog post opened; onBackTap .. onDeleteTap =
 * documentary, romance, blog, series, login; profileScreen = a search result opened (movie);
 * sectionContent = [onMovieTypeRequest]; panelContent = [onProfileAction]; detailContent = a movie
 * opened; onRetry = [onMainShown]. [onOpenLink] opens a web link.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MainScreen(
    viewModel: WelcomeViewModel,
    modifier: Modifier?,
    onOpenLink: (Any?) -> Unit,
    onMovies: () -> Unit,
    onAnimation: () -> Unit,
    onKorean: () -> Unit,
    onTurkish: () -> Unit,
    onAdvanceSearch: () -> Unit,
    onLikedPlaylists: () -> Unit,
    onNewPlaylists: () -> Unit,
    onMovieClick: (Any?) -> Unit,
    onBannerClick: (Any?) -> Unit,
    onBlogClick: (Any?) -> Unit,
    onPlaylistClick: (Any?) -> Unit,
    onDocumentary: () -> Unit,
    onRomance: () -> Unit,
    onBlog: () -> Unit,
    onSeries: () -> Unit,
    onLogin: () -> Unit,
    onMovieTypeRequest: (Any?) -> Unit,
    onSearch: (Any?) -> Unit,
    onProfileAction: (Any?) -> Unit,
    onMainShown: () -> Unit
) {
    val tabController = rememberNavController()
    val context = LocalContext.current
    val appState = remember(tabController) { AppState(tabController) }
    val graph = remember(tabController) {
        AppNavGraph(
            appState, onPlaylistClick,
            onMovies, onAnimation, onKorean, onTurkish, onAdvanceSearch, onLikedPlaylists, onNewPlaylists,
            onSearch, onMovieClick, onBannerClick, onBlogClick,
            onDocumentary, onRomance, onBlog, onSeries, onLogin,
            onMovieClick, onMovieTypeRequest, onProfileAction, onMovieClick,
            viewModel, onMainShown, tabController, context
        )
    }
    var menuOpen by remember { mutableStateOf(false) }
    // One entry for each StartAction and for each profile action of RouteAction 15 that DetailScreenLambda
    // kind 1 hands in, labelled with the app's strings where it has them.
    val menu = listOf(
        stringResource(R.string.movies) to onMovies, stringResource(R.string.serial) to onSeries,
        stringResource(R.string.animation) to onAnimation, stringResource(R.string.korean) to onKorean,
        stringResource(R.string.turkish) to onTurkish, stringResource(R.string.documentary) to onDocumentary,
        stringResource(R.string.romantic) to onRomance, "وبلاگ" to onBlog,
        stringResource(R.string.advance_search) to onAdvanceSearch, "محبوب‌ترین لیست‌ها" to onLikedPlaylists,
        "جدیدترین لیست‌ها" to onNewPlaylists, stringResource(R.string.login_register) to onLogin
    )
    val profileMenu = listOf(
        stringResource(R.string.edit_profile) to ProfileAction.EditProfile, stringResource(R.string.mbti_test) to ProfileAction.Mbti,
        stringResource(R.string.change_mbti_title) to ProfileAction.ChangeMbti, "خروج از حساب" to ProfileAction.Logout,
        "وبلاگ" to ProfileAction.Blog, "تماس با ما" to ProfileAction.ConnectUs, "هنرمندان" to ProfileAction.Artist
    )
    val tabs = listOf(
        Triple("home", "خانه", Icons.Filled.Home), Triple("search", "جستجو", Icons.Filled.Search),
        Triple("section", "دسته‌ها", Icons.Filled.List), Triple("panel", "پنل", Icons.Filled.AccountCircle)
    )
    val current = tabController.currentBackStackEntryAsState().value?.destination?.route
    Scaffold(
        modifier = modifier ?: Modifier,
        topBar = {
            TopAppBar(
                title = { Text("Lanterex") },
                actions = {
                    Box {
                        IconButton(onClick = { menuOpen = true }) { Icon(Icons.Filled.Menu, contentDescription = "منو") }
                        DropdownMenu(expanded = menuOpen, onDismissRequest = { menuOpen = false }) {
                            menu.forEach { (label, action) ->
                                DropdownMenuItem(text = { Text(label) }, onClick = { menuOpen = false; action() })
                            }
                            HorizontalDivider()
                            profileMenu.forEach { (label, action) ->
                                DropdownMenuItem(text = { Text(label) }, onClick = { menuOpen = false; onProfileAction(action) })
                            }
                        }
                    }
                }
            )
        },
        bottomBar = {
            NavigationBar {
                tabs.forEach { (route, label, icon) ->
                    TabItem(route == current, label, icon) {
                        tabController.navigate(route) {
                            popUpTo(tabController.graph.findStartDestination().id) { saveState = true }
                            launchSingleTop = true
                            restoreState = true
                        }
                    }
                }
            }
        }
    ) { padding ->
        NavHost(tabController, startDestination = "home", modifier = Modifier.fillMaxSize().padding(padding), builder = graph)
    }
}

@Composable
private fun androidx.compose.foundation.layout.RowScope.TabItem(selected: Boolean, label: String, icon: ImageVector, onClick: () -> Unit) {
    NavigationBarItem(selected = selected, onClick = onClick, icon = { Icon(icon, contentDescription = label) }, label = { Text(label) })
}
