package app.panel

import android.os.Bundle
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.SavedStateHandle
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
  // The route's arguments are in the entry's bundle (the entry's own savedStateHandle lacks them);
  // a handle made from them decodes the Java route with its serializer.
  val arguments = entry.arguments ?: Bundle()
  val route: CommentRoute = SavedStateHandle(arguments.keySet().associateWith { arguments.get(it) }).toRoute()
  CommentsList(
    CommentsItem(value = route.value),
    comments,
  )
}
