package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.paging.PagingData
import app.compose.AppHelpers
import app.model.CommentModel
import app.model.MovieDetail
import kotlinx.coroutines.flow.Flow

/**
 * The title page (DetailScreenLambda kind 2): the title's comments, the video-ad state and the
 * loaded title, with the page's callbacks in the order kind 2 passes them, drawn by
 * AppHelpers.CommentsSection.
 */
@Composable
fun DetailScreen(
    comments: Flow<PagingData<CommentModel>>,
    status: DownloadState,
    movie: MovieDetail,
    modifier: Modifier?,
    onOpenMovie: (Any?) -> Any?,
    onOpenGenre: (Any?) -> Any?,
    onOpenMbti: (Any?) -> Any?,
    onPlay: (Any?, Any?, Any?) -> Any?,
    onOpenLink: (Any?) -> Any?,
    onDownload: (Any?) -> Any?,
    onOpenActor: (Any?) -> Any?,
    onOpenDirector: (Any?) -> Any?,
    onLike: (Any?) -> Any?,
    onDislike: (Any?) -> Any?,
    onSave: (Any?) -> Any?,
    onUnsave: (Any?) -> Any?,
    onLikeComment: (Any?) -> Any?,
    onDislikeComment: (Any?) -> Any?,
    onLogin: () -> Any?,
    onSubscribe: () -> Any?,
    onPostComment: (Any?, Any?, Any?) -> Any?,
    onReply: (Any?, Any?, Any?) -> Any?,
) = AppHelpers.CommentsSection(
    comments, status, movie, modifier, onOpenMovie, onOpenGenre, onOpenMbti, onPlay, onOpenLink, onDownload,
    onOpenActor, onOpenDirector, onLike, onDislike, onSave, onUnsave, onLikeComment, onDislikeComment, onLogin,
    onSubscribe, onPostComment, onReply, currentComposer, 0
)
