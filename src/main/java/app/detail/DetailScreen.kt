package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.paging.compose.collectAsLazyPagingItems
import app.model.Actor
import app.model.CommentModel
import app.model.Director
import app.model.Movie
import app.model.MovieDetail
import app.model.MovieGenres
import app.theme.AppColors
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.api.movie.model.PlayItemDto
import com.lanterex.data.api.movie.model.PlayLinkDto
import com.lanterex.data.repository.movie.MovieTypeRequest
import com.lanterex.data.repository.movie.buildDownloadTabs

/**
 * The movie page: header (poster, title, badges, rates), like / dislike / watchlist, play links
 * (seasons and qualities), downloads, subtitle search, trailer, genres, cast, related titles and
 * comments. The ad state decides whether a picked link opens at once or waits behind a video ad.
 * The callbacks come in the order DetailScreenLambda (kind 2) passes them; the comments come from
 * the page's DetailViewModel.
 */
@Composable
fun DetailScreen(
    widgetColor: Color,
    downloadState: DownloadState,
    movie: MovieDetail,
    modifier: Modifier?,
    onOpenMovie: (Movie) -> Unit,
    onOpenGenre: (MovieTypeRequest) -> Unit,
    onOpenMbti: (String) -> Unit,
    onPlay: (String?, String?, String?) -> Unit,
    onOpenLink: (String?) -> Unit,
    onDownload: (String) -> Unit,
    onOpenActor: (Actor) -> Unit,
    onOpenDirector: (Director) -> Unit,
    onLike: (MovieDetail) -> Unit,
    onDislike: (MovieDetail) -> Unit,
    onSave: (MovieDetail) -> Unit,
    onUnsave: (MovieDetail) -> Unit,
    onLikeComment: (CommentModel) -> Unit,
    onDislikeComment: (CommentModel) -> Unit,
    onLogin: () -> Unit,
    onSubscribe: () -> Unit,
    onPostComment: (MovieDetail, String, Boolean) -> Unit,
    onReply: (CommentModel, String, Boolean) -> Unit,
) {
    val context = LocalContext.current
    // The page's view model already exists in this back-stack entry (DetailScreenLambda made it).
    val comments = hiltViewModel<DetailViewModel>().comments.collectAsLazyPagingItems()
    val clipboard = LocalClipboardManager.current
    // The picked link waits here behind a video ad; without one the link opens at once.
    val playback = remember(downloadState) { mutableStateOf(downloadState) }
    val showFilmDownloads = remember { mutableStateOf(false) }
    val showSeriesDownloads = remember { mutableStateOf(false) }
    val commentText = remember { mutableStateOf("") }
    val spoiler = remember { mutableStateOf(false) }
    val replyTo = remember { mutableStateOf<CommentModel?>(null) }
    val playLinks = movie.playLinks.orEmpty().filterIsInstance<PlayLinkDto>()
    val seasons = playLinks.mapNotNull { it.seasonName }
    val season = remember(movie.id) { mutableStateOf(seasons.firstOrNull().orEmpty()) }

    LazyColumn(
        modifier = (modifier ?: Modifier).fillMaxSize().background(AppColors.background),
        contentPadding = androidx.compose.foundation.layout.PaddingValues(12.dp),
        verticalArrangement = Arrangement.spacedBy(10.dp)
    ) {
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                AsyncImage(
                    model = movie.coverPoster,
                    contentDescription = movie.title,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier.size(120.dp, 180.dp).clip(RoundedCornerShape(12.dp))
                )
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(movie.title.orEmpty(), color = AppColors.text)
                    Text("IMDb ${movie.meta?.imdb.orEmpty()}", color = widgetColor)
                    listOfNotNull(movie.duration, movie.ageOfMovie, movie.year, movie.madeBy)
                        .filter { it.isNotBlank() }
                        .forEach { Text(it, color = AppColors.text) }
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        if (movie.isDubbed) Badge("دوبله", widgetColor)
                        if (movie.isCurtain) Badge("پرده ای", widgetColor)
                        if (movie.isPlaying) Badge("در حال پخش", widgetColor)
                        if (movie.isEnded) Badge("پایان یافته", widgetColor)
                    }
                }
            }
        }
        item { Text(movie.description.orEmpty(), color = AppColors.text) }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                ActionButton("پسندیدم ${movie.likeCount}", widgetColor) { onLike(movie) }
                ActionButton("نپسندیدم ${movie.disLikeCount}", widgetColor) { onDislike(movie) }
                Text(movie.like, color = AppColors.text)
                if (movie.isLikeLoading || movie.isSaveLoading) CircularProgressIndicator(color = widgetColor, modifier = Modifier.size(20.dp))
            }
        }
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                if (movie.isSavedByUser) ActionButton("حذف از لیست تماشا", widgetColor) { onUnsave(movie) }
                else ActionButton("افزودن به لیست تماشا", widgetColor) { onSave(movie) }
                if (!movie.trailUrl.isNullOrBlank()) ActionButton("تریلر", widgetColor, CallbackRunner(onOpenLink, movie, 0)::invoke)
            }
        }
        // ---- play links: a movie's qualities, or a series' seasons and episodes ----
        if (seasons.isEmpty()) {
            items(playLinks) { link ->
                val item = PlayItemDto(link.playLink.orEmpty(), link.fasubLink, link.ensubLink, link.typeLink, link.qualityLink)
                LinkRow("پخش ${link.qualityLink.orEmpty()} ${linkTypeLabel(link.typeLink)}", widgetColor,
                    PlayItemClickAction(playback.value, item, onPlay, playback))
            }
        } else {
            item {
                val index = seasons.indexOf(season.value)
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    TextButton(onClick = ListItemSetter(index > 0, seasons, index, season, 0)::invoke) { Text("<", color = widgetColor) }
                    Text(season.value, color = AppColors.text)
                    TextButton(onClick = ListItemSetter(index < seasons.lastIndex, seasons, index, season, 1)::invoke) { Text(">", color = widgetColor) }
                }
            }
            items(playLinks.firstOrNull { it.seasonName == season.value }?.items.orEmpty()) { episode ->
                LinkRow("${episode.part.orEmpty()} ${episode.qualityLink.orEmpty()}", widgetColor,
                    PlayItemClickAction(playback.value, episode, onPlay, playback))
            }
        }
        (playback.value as? SuccessResult)?.let { ad ->
            item { AdBox(ad, widgetColor, onPlay, playback) }
        }
        // ---- downloads (login and subscription are checked first) ----
        item {
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                ActionButton("دانلود", widgetColor,
                    FormSubmitAction(movie, context, playback.value, showFilmDownloads, showSeriesDownloads)::invoke)
                ActionButton("زیرنویس (subsource)", widgetColor, SearchLinkLauncher(movie, context, 0)::invoke)
                ActionButton("زیرنویس (subf2m)", widgetColor, SearchLinkLauncher(movie, context, 1)::invoke)
            }
        }
        // A signed-out user is offered the login page, a user without a subscription the plans.
        if (!movie.isAllowToDownload) item { TextButton(onClick = onLogin) { Text("ورود به حساب کاربری", color = widgetColor) } }
        else if (movie.isSubscriptionEnabled) item { TextButton(onClick = onSubscribe) { Text("خرید اشتراک", color = widgetColor) } }
        if (showFilmDownloads.value || showSeriesDownloads.value) {
            val downloads = buildDownloadTabs(playLinks, movie.downloads.orEmpty().filterIsInstance<DlBoxDto>())
                .second.values.flatten()
            items(downloads) { download ->
                Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                    Text("${download.label.orEmpty()} ${download.quality} ${download.size}", color = AppColors.text,
                        modifier = Modifier.weight(1f))
                    TextButton(onClick = { onDownload(download.link) }) { Text("دانلود", color = widgetColor) }
                    TextButton(onClick = DownloadLinkAction(download, clipboard, context, 0)) { Text("کپی لینک", color = widgetColor) }
                    if (download.subtitleFa != null || download.subtitleEn != null) {
                        TextButton(onClick = DownloadLinkAction(download, clipboard, context, 1)) { Text("زیرنویس", color = widgetColor) }
                    }
                }
            }
        }
        // ---- genres, cast, related ----
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                items(movie.genres.orEmpty().filterIsInstance<MovieGenres>()) { genre ->
                    // A genre with a list of its own opens that list.
                    Badge(genre.name, widgetColor, Modifier.clickable {
                        MovieTypeRequest.entries.firstOrNull { it.apiValue == genre.name }?.let(onOpenGenre)
                    })
                }
            }
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(movie.directors.orEmpty().filterIsInstance<Director>()) { director ->
                    Person(director.name, director.url) { onOpenDirector(director) }
                }
                items(movie.actors.orEmpty().filterIsInstance<Actor>()) { actor ->
                    Person(actor.name, actor.url) { onOpenActor(actor) }
                }
            }
        }
        item {
            LazyRow(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                items(movie.suggestMovie.orEmpty().filterIsInstance<Movie>()) { related ->
                    Person(related.title, related.poster) { onOpenMovie(related) }
                }
            }
        }
        // ---- comments ----
        item {
            Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
                replyTo.value?.let { Text("پاسخ به ${it.user.name}", color = widgetColor, modifier = Modifier.clickable { replyTo.value = null }) }
                OutlinedTextField(value = commentText.value, onValueChange = { commentText.value = it },
                    modifier = Modifier.fillMaxWidth(), label = { Text("دیدگاه شما") })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(checked = spoiler.value, onCheckedChange = { spoiler.value = it })
                    Text("اسپویل", color = AppColors.text, modifier = Modifier.weight(1f))
                    ActionButton("ارسال", widgetColor) {
                        val target = replyTo.value
                        if (target == null) onPostComment(movie, commentText.value, spoiler.value)
                        else onReply(target, commentText.value, spoiler.value)
                        commentText.value = ""
                        replyTo.value = null
                    }
                }
            }
        }
        items(comments.itemCount) { index ->
            comments[index]?.let { comment ->
                CommentRow(comment, widgetColor, onLikeComment, onDislikeComment) { replyTo.value = comment }
            }
        }
    }
}

/** The text shown for a link's type: "sub", "dub" or unknown. */
private fun linkTypeLabel(type: String?): String = when (type) {
    "sub" -> " زیرنویس "
    "dub" -> " دوبله "
    else -> " نامشخص "
}

@Composable
private fun AdBox(
    ad: SuccessResult,
    color: Color,
    onPlay: (String?, String?, String?) -> Unit,
    playback: MutableState<DownloadState>,
) {
    // Whether the video ad has been played for the link waiting behind it.
    val adPlayed = remember(ad.url) { mutableStateOf(false) }
    Column(verticalArrangement = Arrangement.spacedBy(6.dp)) {
        AsyncImage(
            model = ad.data.posterUrl,
            contentDescription = null,
            contentScale = ContentScale.Crop,
            modifier = Modifier.fillMaxWidth().height(120.dp).clip(RoundedCornerShape(12.dp))
        )
        // A link picked behind a video ad: the ad plays first, then the link.
        if (ad.url != null) {
            if (!adPlayed.value) {
                ActionButton("پخش تبلیغ", color) {
                    onPlay(ad.data.videoLink, null, null)
                    adPlayed.value = true
                }
            } else {
                ActionButton("پخش", color) {
                    onPlay(ad.url, if (ad.subtitle == null) ad.dub else null, ad.subtitle)
                    playback.value = ad.copy(url = null, subtitle = null, dub = null)
                }
            }
        }
    }
}

@Composable
private fun CommentRow(
    comment: CommentModel,
    color: Color,
    onLike: (CommentModel) -> Unit,
    onDislike: (CommentModel) -> Unit,
    onReply: () -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(AppColors.linkGradient, RoundedCornerShape(8.dp)).padding(8.dp)) {
        Text("${comment.user.name} ${comment.time}", color = color)
        comment.replyName?.takeIf { it.isNotBlank() }?.let { Text("پاسخ به $it", color = AppColors.text) }
        Text(if (comment.hasSpoil) "(اسپویل) ${comment.content}" else comment.content, color = AppColors.text)
        Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            TextButton(onClick = { onLike(comment) }) { Text("👍 ${comment.likeCount}", color = color) }
            TextButton(onClick = { onDislike(comment) }) { Text("👎 ${comment.disLikeCount}", color = color) }
            TextButton(onClick = onReply) { Text("پاسخ", color = color) }
        }
    }
}

@Composable
private fun Person(name: String, image: String, onClick: () -> Unit) {
    Column(modifier = Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(model = image, contentDescription = name, contentScale = ContentScale.Crop,
            modifier = Modifier.size(80.dp, 110.dp).clip(RoundedCornerShape(8.dp)))
        Text(name, color = AppColors.text)
    }
}

@Composable
private fun LinkRow(label: String, color: Color, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(8.dp)).background(AppColors.linkGradient)
        .clickable(onClick = onClick).padding(12.dp)) {
        Text(label, color = color)
    }
}

@Composable
private fun ActionButton(label: String, color: Color, onClick: () -> Unit) {
    Button(onClick = onClick, colors = ButtonDefaults.buttonColors(containerColor = color)) {
        Text(label, color = AppColors.background)
    }
}

@Composable
private fun Badge(label: String, color: Color, modifier: Modifier = Modifier) {
    Text(label, color = AppColors.background,
        modifier = modifier.background(color, RoundedCornerShape(6.dp)).padding(horizontal = 6.dp, vertical = 2.dp))
}
