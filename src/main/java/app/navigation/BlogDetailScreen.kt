/*
 * Supplies the content for the blog detail destination as an object of type (AnimatedContentScope,
 * NavBackStackEntry, Composer, Int) -> Unit, whose invoke passes through the composer into the
 * composable Content. Content takes BlogDetailViewModel from Hilt and observes both its nullable
 * uiState and its paged combinedState. While uiState is null it shows a centered progress
 * indicator on the background colour. Once uiState has a value it passes that value, the paged
 * items and a set of remembered callbacks to BlogDetailContent. The string callbacks forward to
 * the constructor lambdas, the route callbacks navigate from a coroutine launched in scope, and
 * the comment callbacks call the view model with the shared Context.
 */
package app.navigation

import android.content.Context
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import app.ui.util2.invokeComposable
import androidx.navigation.NavHostController
import androidx.paging.compose.collectAsLazyPagingItems
import app.blog.BlogDetailContent
import app.movie.ui2.BlogDetailViewModel
import app.theme.BackgroundColor
import app.theme.ProgressColor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class BlogDetailScreen(
    val onFirstChanged: (String) -> Unit,
    val onSecondChanged: (String) -> Unit,
    val onThirdChanged: (String) -> Unit,
    val onFourthChanged: (String) -> Unit,
    val scope: CoroutineScope,
    val navigator: NavHostController,
    val context: Context
) : (AnimatedContentScope, NavBackStackEntry, Composer, Int) -> Unit {
    /**
     * The changed flags are not used, and both parameters are passed on unchanged to Content.
     */
    override fun invoke(contentScope: AnimatedContentScope, backStackEntry: NavBackStackEntry, composer: Composer, changed: Int) =
        composer.invokeComposable { Content(contentScope, backStackEntry) }

    @Composable
    fun Content(
        contentScope: AnimatedContentScope,
        backStackEntry: NavBackStackEntry
    ) {
        // hiltViewModel resolves through the current view model store owner, so the same instance
        // is returned across recompositions of this destination.
        val viewModel: BlogDetailViewModel = hiltViewModel()
        val state by viewModel.uiState.collectAsState()
        // Collected before the null check so the paged list survives while the detail is loading.
        val pagedItems = viewModel.combinedState.collectAsLazyPagingItems()
        // A null state chooses the loading branch after the elvis operator. A non-null state is
        // handed to BlogDetailContent as content.
        state?.let { content ->
            val onFirst: (String) -> Unit = remember(onFirstChanged) { { value -> onFirstChanged(value) } }
            val onSecond: (String) -> Unit = remember(onSecondChanged) { { value -> onSecondChanged(value) } }
            val onThird: (String) -> Unit = remember(onThirdChanged) { { value -> onThirdChanged(value) } }
            val onFourth: (String) -> Unit = remember(onFourthChanged) { { value -> onFourthChanged(value) } }
            // Route callbacks take the route as Any and call navigate inside scope.launch, so
            // navigation runs from a coroutine and not directly in the click handler. They are
            // rebuilt only when scope or navigator changes.
            val onOpenPost: (Any) -> Unit = remember(scope, navigator) {
                { route -> scope.launch { navigator.navigate(route) } }
            }
            val onOpenCategory: (Any) -> Unit = remember(scope, navigator) {
                { route -> scope.launch { navigator.navigate(route) } }
            }
            val onOpenTag: (Any) -> Unit = remember(scope, navigator) {
                { route -> scope.launch { navigator.navigate(route) } }
            }
            val onOpenAuthor: (Any) -> Unit = remember(scope, navigator) {
                { route -> scope.launch { navigator.navigate(route) } }
            }
            // Comment actions take a comment or post id and the text. Each call launches its own
            // coroutine in scope, so two quick taps start two separate requests.
            val onSendComment: (Int, String) -> Unit = remember(viewModel, scope, context) {
                { id, text -> scope.launch { viewModel.sendComment(context, id, text) } }
            }
            val onSendReply: (Int, String) -> Unit = remember(viewModel, scope, context) {
                { id, text -> scope.launch { viewModel.sendReply(context, id, text) } }
            }
            // Like and dislike pass only the id, together with the same Context, to the view
            // model.
            val onLikeComment: (Int) -> Unit = remember(viewModel, scope, context) {
                { id -> scope.launch { viewModel.likeComment(context, id) } }
            }
            val onDislikeComment: (Int) -> Unit = remember(viewModel, scope, context) {
                { id -> scope.launch { viewModel.dislikeComment(context, id) } }
            }
            // The arguments are positional, so their order must match the parameter order of
            // BlogDetailContent.
            BlogDetailContent(
                content,
                pagedItems,
                null,
                onFirst,
                onSecond,
                onThird,
                onFourth,
                onOpenPost,
                onOpenCategory,
                onOpenTag,
                onOpenAuthor,
                onSendComment,
                onSendReply,
                onLikeComment,
                onDislikeComment
            )
        } ?: run {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(BackgroundColor),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = ProgressColor)
            }
        }
    }
}
