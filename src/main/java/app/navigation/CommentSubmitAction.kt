/*
 * Posts a comment through BlogDetailViewModel.postComment as a three-argument callback whose
 * untyped arguments are cast according to kind: kind 0 replies to a CommentModel, and any other
 * kind comments on a BlogDetail.
 */
package app.navigation

import android.content.Context
import app.model.BlogDetail
import app.model.CommentModel
import app.movie.ui2.BlogDetailViewModel
import kotlinx.coroutines.CoroutineScope

class CommentSubmitAction(
    private val submitter: BlogDetailViewModel,
    private val scope: CoroutineScope,
    private val context: Context,
    private val kind: Int,
) : (Any?, Any?, Any?) -> Unit {

    /**
     * Arguments must be (CommentModel, String, Boolean) for kind 0 and (BlogDetail, String,
     * Boolean) otherwise; a mismatch throws ClassCastException.
     */
    override fun invoke(first: Any?, second: Any?, third: Any?) {
        when (kind) {
            0 -> {
                val parent = first as CommentModel
                val content = second as String
                val isSpoiler = third as Boolean
                val action =
                    TextActionHandler(scope, context, 2)
                // A null movieId is sent as blogId 0.
                val blogId = parent.movieId ?: 0
                // The parent's movieId (its post) is sent as blogId and its id becomes
                // parentCommentId.
                val parentCommentId = parent.id
                submitter.postComment(content, blogId, parentCommentId, isSpoiler, action)
            }
            else -> {
                val blog = first as BlogDetail
                val content = second as String
                val isSpoiler = third as Boolean
                val action =
                    TextActionHandler(scope, context, 0)
                val blogId = blog.id
                // Zero fills parentCommentId here, where the reply branch passes the parent's id.
                val parentCommentId = 0
                submitter.postComment(content, blogId, parentCommentId, isSpoiler, action)
            }
        }
    }
}
