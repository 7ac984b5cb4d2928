package app.navigation

import android.content.Context
import app.movie.ui2.BlogDetailViewModel
import app.model.CommentModel
import G7.F_2
import U7.d_2
import f8.B_2

class ReactionHandler(
    @JvmField val reactions: BlogDetailViewModel,
    @JvmField val scope: B_2,
    @JvmField val context: Context,
    @JvmField val caseIndex: Int
) : d_2<CommentModel> {

    override fun invoke(comment: CommentModel): Any {
        // caseIndex 0 sends "like" and any other value sends "dislike", paired with
        // TextActionHandler case 1 or 3 respectively.
        when (caseIndex) {
            0 -> reactions.changeLikeStatus(comment.id, TextActionHandler(scope, context, 1), "like")
            else -> reactions.changeLikeStatus(comment.id, TextActionHandler(scope, context, 3), "dislike")
        }
        return F_2.a
    }
}
