package app.lambdas

import android.content.Context
import android.widget.Toast
import app.detail.DetailViewModel
import app.model.CommentModel
import app.model.MovieDetail
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The detail page's comment senders, picked by kind: 0 posts a comment on the movie, 1 replies to
 * a comment. Both take (target, text, spoiler) and show the result message as a toast.
 */
class EditProfilePart(
    private val model: DetailViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int
) : (Any?, Any?, Any?) -> Unit {

    override fun invoke(target: Any?, text: Any?, spoiler: Any?) {
        val onResult: (String) -> Unit = { message ->
            scope.launch(Dispatchers.Main) { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
        }
        when (kind) {
            0 -> model.submitComment(text as String, (target as MovieDetail).id, 0, spoiler as Boolean, onResult)
            else -> {
                val comment = target as CommentModel
                scope.launch {
                    model.postComment(comment.movieId ?: 0, onResult, text as String, 0, spoiler as Boolean, comment.id)
                }
            }
        }
    }
}
