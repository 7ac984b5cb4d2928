package app.lambdas

import android.content.Context
import android.widget.Toast
import app.detail.DetailViewModel
import app.detail.LikeCommentAction
import app.detail.LikePostAction
import app.model.CommentModel
import app.model.MovieDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail page's one-tap actions, picked by kind: 0 like and 1 dislike the movie, 2 add it to
 * and 3 remove it from the watchlist, 4 like and 5 dislike a comment. Each result message is shown
 * as a toast.
 */
class DetailTapAction(
    private val model: DetailViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        // Results may arrive on the IO dispatcher; the toast is shown from the page's scope.
        val onResult: (String) -> Unit = { message ->
            scope.launch(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
        when (kind) {
            0 -> scope.launch { LikePostAction(model, onResult, (value as MovieDetail).id, "like")() }
            1 -> scope.launch { LikePostAction(model, onResult, (value as MovieDetail).id, "dislike")() }
            2 -> model.addToWatchlist((value as MovieDetail).id, onResult, "add")
            3 -> model.removeFromWatchlist((value as MovieDetail).id, onResult, "remove")
            4 -> scope.launch { LikeCommentAction(model, onResult, (value as CommentModel).id, "like")() }
            else -> scope.launch { LikeCommentAction(model, onResult, (value as CommentModel).id, "dislike")() }
        }
    }
}
