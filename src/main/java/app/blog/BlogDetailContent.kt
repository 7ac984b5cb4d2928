/*
 * Renders a blog post and its paged comments in one LazyColumn. Two remembered states tie the
 * parts together. CommentRow sets the reply target when "reply" is tapped, and CommentBox reads
 * that target and the draft text, then clears both after sending. Every action goes up through the
 * callbacks: share buttons pass the post's link, related titles pass a DetailRoute, and comment
 * actions pass comment ids.
 */
package app.blog

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import androidx.core.text.HtmlCompat
import androidx.paging.compose.LazyPagingItems
import app.model.BlogDetail
import app.model.CommentModel
import app.theme.AppColors
import app.theme.AppTypography
import app.theme.ScreenBackground
import coil.compose.AsyncImage
import com.lanterex.core.ui.navcontroller.DetailRoute

/**
 * A blog post: picture, title, author and date, categories and tags, the text, related titles,
 * share links (Telegram, WhatsApp, Twitter, Facebook get the post's link), and the comments with
 * their replies, likes and a box to write a comment or a reply.
 */
@Composable
fun BlogDetailContent(
    detail: BlogDetail,
    comments: LazyPagingItems<CommentModel>,
    modifier: Modifier?,
    onShareTelegram: (String) -> Unit,
    onShareWhatsApp: (String) -> Unit,
    onShareTwitter: (String) -> Unit,
    onShareFacebook: (String) -> Unit,
    onOpenPost: (Any) -> Unit,
    onOpenCategory: (Any) -> Unit,
    onOpenTag: (Any) -> Unit,
    onOpenAuthor: (Any) -> Unit,
    onSendComment: (Int, String) -> Unit,
    onSendReply: (Int, String) -> Unit,
    onLikeComment: (Int) -> Unit,
    onDislikeComment: (Int) -> Unit
) {
    // The comment box answers the post, or the comment chosen with "reply".
    val replyTo = remember { mutableStateOf<CommentModel?>(null) }
    // The draft is kept with remember, not rememberSaveable, so it survives recomposition but not
    // a configuration change.
    val text = remember { mutableStateOf("") }
    // A null modifier falls back to the plain Modifier.
    LazyColumn(
        modifier = (modifier ?: Modifier).fillMaxSize().background(ScreenBackground).padding(horizontal = 12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            AsyncImage(
                model = detail.thumbnail,
                contentDescription = detail.title,
                contentScale = ContentScale.Crop,
                modifier = Modifier.fillMaxWidth().height(200.dp).clip(RoundedCornerShape(12.dp))
            )
        }
        item { Text(detail.title, color = AppColors.TextPrimary, style = AppTypography.titleLarge) }
        item { Text("${detail.author.name} · ${detail.date}", color = AppColors.TextSecondary, style = AppTypography.bodySmall) }
        item {
            // Categories appear as they are and tags get a "#" prefix, so the tag "drama" shows as
            // "#drama".
            Labels(detail.categories.map { it.name } + detail.tags.map { "#${it.name}" })
        }
        // The HTML body becomes plain text in compact mode. trim drops the blank lines that block
        // tags leave at the start and end.
        item {
            Text(
                HtmlCompat.fromHtml(detail.content, HtmlCompat.FROM_HTML_MODE_COMPACT).toString().trim(),
                color = AppColors.TextPrimary,
                style = AppTypography.bodyMedium
            )
        }
        // Each button passes the same detail.link, and its callback does the sharing.
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
                TextButton(onClick = { onShareTelegram(detail.link) }) { Text("Telegram") }
                TextButton(onClick = { onShareWhatsApp(detail.link) }) { Text("WhatsApp") }
                TextButton(onClick = { onShareTwitter(detail.link) }) { Text("Twitter") }
                TextButton(onClick = { onShareFacebook(detail.link) }) { Text("Facebook") }
            }
        }
        // Tapping a related title passes a DetailRoute carrying that movie's id to onOpenPost.
        items(detail.related.size) { index ->
            val movie = detail.related[index]
            Text(
                movie.title,
                color = AppColors.Accent,
                style = AppTypography.bodyMedium,
                modifier = Modifier.fillMaxWidth().clickable { onOpenPost(DetailRoute(id = movie.id)) }.padding(vertical = 4.dp)
            )
        }
        // A new comment gets detail.id added as its first argument. A reply passes through with
        // the parent comment's id.
        item { CommentBox(text, replyTo, onSendComment = { onSendComment(detail.id, it) }, onSendReply = onSendReply) }
        // Reading comments[index] lets the pager fetch further pages. A placeholder that is still
        // null renders nothing.
        items(comments.itemCount) { index ->
            val comment = comments[index] ?: return@items
            // Setting replyTo makes CommentBox show the "↩ name" line and send its next text as a
            // reply.
            CommentRow(comment, onReply = { replyTo.value = comment }, onLike = onLikeComment, onDislike = onDislikeComment)
        }
    }
}

@Composable
private fun Labels(labels: List<String>) {
    // The labels sit in a single Row that does not wrap.
    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
        labels.forEach {
            Text(
                it,
                color = AppColors.TextPrimary,
                style = AppTypography.bodySmall,
                modifier = Modifier.clip(RoundedCornerShape(8.dp)).background(AppColors.Surface).padding(horizontal = 8.dp, vertical = 4.dp)
            )
        }
    }
}

@Composable
private fun CommentBox(
    text: MutableState<String>,
    replyTo: MutableState<CommentModel?>,
    onSendComment: (String) -> Unit,
    onSendReply: (Int, String) -> Unit
) {
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        // Tapping the reply line clears the target, so the next send goes to the post.
        replyTo.value?.let { parent ->
            Text("↩ ${parent.user.name}", color = AppColors.TextSecondary, style = AppTypography.bodySmall,
                modifier = Modifier.clickable { replyTo.value = null })
        }
        OutlinedTextField(value = text.value, onValueChange = { text.value = it }, modifier = Modifier.fillMaxWidth())
        // Both states are cleared after sending, so the following send starts empty and targets
        // the post.
        TextButton(onClick = {
            // The server answers an empty text with its own message, shown as a toast.
            val parent = replyTo.value
            if (parent == null) onSendComment(text.value) else onSendReply(parent.id, text.value)
            text.value = ""
            replyTo.value = null
        }) { Text("ارسال", color = AppColors.Accent) }
    }
}

@Composable
private fun CommentRow(comment: CommentModel, onReply: () -> Unit, onLike: (Int) -> Unit, onDislike: (Int) -> Unit) {
    // Comments with a replyName are indented 24 instead of 8 to mark them as replies.
    Column(
        modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(10.dp)).background(AppColors.Surface)
            .padding(start = if (comment.replyName != null) 24.dp else 8.dp, end = 8.dp, top = 8.dp, bottom = 8.dp),
        verticalArrangement = Arrangement.spacedBy(4.dp)
    ) {
        Text("${comment.user.name} · ${comment.time}", color = AppColors.TextSecondary, style = AppTypography.bodySmall)
        Text(comment.content, color = AppColors.TextPrimary, style = AppTypography.bodyMedium)
        Row(horizontalArrangement = Arrangement.spacedBy(4.dp)) {
            // The counts shown come from the loaded comment, and nothing here changes them after a
            // tap.
            TextButton(onClick = { onLike(comment.id) }) { Text("👍 ${comment.likeCount}") }
            TextButton(onClick = { onDislike(comment.id) }) { Text("👎 ${comment.disLikeCount}") }
            TextButton(onClick = onReply) { Text("پاسخ") }
        }
    }
}
