package app.state

import androidx.navigation.NavHostController

/**
 * The main screen's state handed to the home tab: the controller of the inner tab graph
 * (home, search, section, panel), so the home feed can switch tabs.
 */
class AppState(val tabController: NavHostController)
