/*
 * A (CommentModel) -> Unit callback that asks the BlogDetailViewModel to change the comment's like
 * status, handing it the comment id, a reaction string and a TextActionHandler that shares this
 * scope and context.
 */
package app.navigation

import android.content.Context
import app.movie.ui2.BlogDetailViewModel
import app.model.CommentModel
import kotlinx.coroutines.CoroutineScope

class ReactionHandler(
    @JvmField val reactions: BlogDetailViewModel,
    @JvmField val scope: CoroutineScope,
    @JvmField val context: Context,
    @JvmField val caseIndex: Int
) : (CommentModel) -> Unit {

    override fun invoke(comment: CommentModel) {
        when (caseIndex) {
            // With caseIndex 0 it sends "like" with text case 1, and any other value sends
            // "dislike" with text case 3.
            0 -> reactions.changeLikeStatus(comment.id, TextActionHandler(scope, context, 1), "like")
            else -> reactions.changeLikeStatus(comment.id, TextActionHandler(scope, context, 3), "dislike")
        }
    }
}
