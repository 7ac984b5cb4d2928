package app.panel

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.toRoute
import androidx.paging.compose.collectAsLazyPagingItems
import app.comment.CommentViewModel
import com.lanterex.ui.panel.CommentRoute

/**
 * Only the count comes from the route; the comment list itself is the view model's paged flow.
 */
val CommentRouteScreen: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { entry ->
  val channelViewModel: CommentViewModel = hiltViewModel()
  val comments = channelViewModel.comments.collectAsLazyPagingItems()
  val route: CommentRoute = entry.savedStateHandle.toRoute()
  CommentListPanel(
    CommentItem2(value = route.value),
    comments,
    null,
    null,
  )
}
