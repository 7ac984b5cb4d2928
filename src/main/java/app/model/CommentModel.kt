/*
 * Holds one comment: author, optional reply target, title and movie, text, time, vote counts and
 * spoiler flag.
 */
package app.model

data class CommentModel(
    val id: Int,
    val user: UserModel,
    val replyName: String?,
    val title: String?,
    val movieId: Int?,
    val content: String,
    val time: String,
    val likeCount: Int,
    val hasSpoil: Boolean,
    val disLikeCount: Int,
    val user_action: String?
)
