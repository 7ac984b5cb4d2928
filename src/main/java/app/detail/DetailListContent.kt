/*
 * Builds the title page's lazy list as a fixed sequence of items drawn from one MovieDetail, with
 * the paged comments appended at the end. Clicks reach the constructor's callbacks either
 * directly, with the movie or the tapped object, or through small action objects: CallbackRunner
 * for the trailer, FormSubmitAction for the download button, SearchLinkLauncher for the subtitle
 * sites and MultiActionLambda for posting a comment. Three private composables at the end give the
 * buttons, badges and cast cards their shared look. The file opts in to the experimental layout
 * API for FlowRow.
 */
@file:OptIn(ExperimentalLayoutApi::class)

package app.detail

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import app.compose.AppHelpers
import app.model.Actor
import app.model.CommentModel
import app.model.Director
import app.model.MediaType
import app.model.Movie
import app.model.MovieDetail
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import app.model.MovieGenres
import app.movie.ui2.MultiActionLambda
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.compose.UiUtils
import coil.compose.AsyncImage
import com.lanterex.data.api.movie.model.DlBoxDto
import com.lanterex.data.repository.movie.MovieTypeRequest
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * The title page's list (CommentsSection's LazyColumn content): header, votes, watchlist, trailer,
 * the play-and-download button that opens the link overlays, the downloads, genres and MBTI types, cast, related
 * titles, the comment box and the comments. The constructor takes what
 * CommentsSection hands on, in its order.
 */
class DetailListContent(
    private val comments: LazyPagingItems<CommentModel>,
    private val movie: MovieDetail,
    private val onOpenLink: (Any?) -> Any?,
    private val ads: DownloadState,
    private val onOpenGenre: (Any?) -> Any?,
    private val filmLinksVisible: MutableState<Any?>,
    private val seriesLinksVisible: MutableState<Any?>,
    private val onUnsave: (Any?) -> Any?,
    private val onLikeComment: (Any?) -> Any?,
    private val onSave: (Any?) -> Any?,
    private val onDislikeComment: (Any?) -> Any?,
    private val onDownload: (Any?) -> Any?,
    private val onOpenMovie: (Any?) -> Any?,
    private val onOpenMbti: (Any?) -> Any?,
    private val onOpenActor: (Any?) -> Any?,
    private val onOpenDirector: (Any?) -> Any?,
    private val onLogin: () -> Any?,
    private val onSubscribe: () -> Any?,
    private val onReply: (Any?, Any?, Any?) -> Any?,
    private val onLike: (Any?) -> Any?,
    private val onDislike: (Any?) -> Any?,
    private val onPostComment: (Any?, Any?, Any?) -> Any?,
) : (LazyListScope) -> Unit {

    /**
     * Entries appear in call order; the download area always adds exactly one of three items, and
     * the loading placeholder adds one only during a refresh.
     */
    override fun invoke(scope: LazyListScope) = with(scope) {
        item {
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(12.dp)) {
                // Coil loads coverPoster into a fixed 120 by 180 dp card, cropped to fill it, with
                // the title as its content description.
                AsyncImage(movie.coverPoster, movie.title, Modifier.size(120.dp, 180.dp).clip(RoundedCornerShape(12.dp)),
                    contentScale = ContentScale.Crop)
                Column(verticalArrangement = Arrangement.spacedBy(4.dp)) {
                    Text(movie.title.orEmpty(), color = AppColors.text, style = AppTypography.titleMedium)
                    // A missing meta or IMDb value leaves the label with an empty score rather
                    // than failing.
                    Text("IMDb ${movie.meta?.imdb.orEmpty()}", color = AppColors.accent)
                    // Null and blank facts are dropped; for example a year and a duration with a
                    // blank age and maker give two lines.
                    listOfNotNull(movie.year, movie.duration, movie.ageOfMovie, movie.madeBy).filter { it.isNotBlank() }
                        .forEach { Text(it, color = AppColors.text, style = AppTypography.bodySmall) }
                    // Each flag adds its own badge independently, so anywhere from none to all
                    // four can show.
                    Row(horizontalArrangement = Arrangement.spacedBy(6.dp)) {
                        if (movie.isDubbed) Badge("دوبله")
                        if (movie.isCurtain) Badge("پرده ای")
                        if (movie.isPlaying) Badge("در حال پخش")
                        if (movie.isEnded) Badge("پایان یافته")
                    }
                }
            }
        }
        item { Text(movie.description.orEmpty(), Modifier.padding(horizontal = 12.dp), color = AppColors.text) }
        item {
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The counts go into the labels, and both buttons hand the whole MovieDetail to
                // onLike or onDislike.
                Button("پسندیدم ${movie.likeCount}") { onLike(movie) }
                Button("نپسندیدم ${movie.disLikeCount}") { onDislike(movie) }
                Text(movie.like, color = AppColors.text)
            }
        }
        item {
            // The context is read in the item's composable scope and handed to FormSubmitAction
            // for use when the button is clicked.
            val context = LocalContext.current
            Row(Modifier.padding(horizontal = 12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The saved flag picks one of the two buttons, so only the matching callback can
                // be reached.
                if (movie.isSavedByUser) Button("حذف از لیست تماشا") { onUnsave(movie) } else Button("افزودن به لیست تماشا") { onSave(movie) }
                // The trailer button only appears for a non-blank trailUrl; its click runs a
                // CallbackRunner built from onOpenLink, the movie and kind 0.
                if (!movie.trailUrl.isNullOrBlank()) Button("تریلر", CallbackRunner(onOpenLink as (Any?) -> Unit, movie, 0)::invoke)
                // Signed out or without a subscription this only shows a toast; otherwise it opens
                // the film's links or the series' episodes.
                Button("دانلود", remember(movie, ads) {
                    // Remembered per movie and ad state, so one action object is reused across
                    // recompositions until either of them changes.
                    FormSubmitAction(movie, context, ads, filmLinksVisible, seriesLinksVisible)
                }::invoke)
            }
        }
        item {
            val context = LocalContext.current
            Row(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // The two buttons differ only in the index handed to SearchLinkLauncher, 0 or 1.
                Button("زیرنویس (subsource)", SearchLinkLauncher(movie, context, 0)::invoke)
                Button("زیرنویس (subf2m)", SearchLinkLauncher(movie, context, 1)::invoke)
            }
        }
        // A signed-out user is offered the login page, a user without a subscription the plans;
        // the others get the download sources.
        if (!movie.isAllowToDownload) item { Button("ورود به حساب کاربری") { onLogin() } }
        else if (movie.isSubscriptionEnabled) item { Button("خرید اشتراک") { onSubscribe() } }
        else item {
            // Only DlBoxDto entries are kept, and a null downloads list becomes an empty one.
            val boxes = movie.downloads.orEmpty().filterIsInstance<DlBoxDto>()
            // Series titles go to showMergedSeasons, every other kind to showDownloads; both
            // receive onDownload.
            if (movie.postType == MediaType.Series) AppHelpers.showMergedSeasons(boxes, onDownload, currentComposer)
            else AppHelpers.showDownloads(boxes, onDownload, currentComposer)
        }
        item {
            FlowRow(Modifier.padding(horizontal = 12.dp)) {
                FlowChipsContent(movie) { tag ->
                    // A genre opens that genre's list of the title's own kind (film or series).
                    val series = movie.postType == MediaType.Series
                    // A genre matches only an entry with the same API value and the right suffix:
                    // a series title needs a name ending in _SERIES, a film one without it; with
                    // no match the tap does nothing.
                    MovieTypeRequest.entries.firstOrNull { it.apiValue == tag.name && it.name.endsWith("_SERIES") == series }
                        ?.let { onOpenGenre(it) }
                }
                // The title's MBTI types, drawn by the same chips; a tap opens that type's titles.
                val types = movie.types.mapNotNull { ((it as? JsonObject)?.get("name") as? JsonPrimitive)?.content }
                // Entries that are not objects with a primitive name are skipped; the rest become
                // MovieGenres with id 0 in a copy of the movie, so the genre chips draw them and a
                // tap sends the type's name.
                FlowChipsContent(movie.copy(genres = types.map { MovieGenres(0, it) })) { onOpenMbti(it.name) }
            }
        }
        item {
            LazyRow(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Directors come before actors in the one row; entries of other types are filtered
                // out, and a tap passes the person object itself.
                items(movie.directors.orEmpty().filterIsInstance<Director>()) { Person(it.name, it.url) { onOpenDirector(it) } }
                items(movie.actors.orEmpty().filterIsInstance<Actor>()) { Person(it.name, it.url) { onOpenActor(it) } }
            }
        }
        item {
            LazyRow(Modifier.padding(12.dp), horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                // Suggested titles that are not Movie instances are dropped; a card's click hands
                // its movie to onOpenMovie.
                items(movie.suggestMovie.orEmpty().filterIsInstance<Movie>()) { UiUtils.FeatureCard(it) { m -> onOpenMovie(m) } }
            }
        }
        item {
            // The draft text and the spoiler flag are remembered inside this item, so they last
            // only as long as the item stays composed.
            val text = remember { mutableStateOf("") }
            val spoiler = remember { mutableStateOf(false) }
            Column(Modifier.padding(12.dp)) {
                OutlinedTextField(text.value, { text.value = it }, Modifier.fillMaxWidth(), label = { Text("دیدگاه شما") })
                Row(verticalAlignment = Alignment.CenterVertically) {
                    Checkbox(spoiler.value, { spoiler.value = it })
                    Text("اسپویل", Modifier.weight(1f), color = AppColors.text)
                    Button("ارسال") {
                        // MultiActionLambda gets the two states themselves along with
                        // onPostComment and the movie; the field is emptied right after the call
                        // returns, while the spoiler flag keeps its value.
                        MultiActionLambda(onPostComment, movie, text, spoiler, 0)()
                        text.value = ""
                    }
                }
            }
        }
        // Only a refresh load adds the placeholder; appending further pages adds no extra item
        // here.
        if (comments.loadState.refresh is LoadState.Loading) item(content = LazyItemPlaceholder)
        // Keyed by comment id: a card's spoiler reveal and reply form stay with its comment when the list refreshes.
        items(comments.itemCount, key = comments.itemKey { it.id }) { index ->
            comments[index]?.let {
                // Indexing the paging items can return null for a slot whose page is not loaded
                // yet, and such a slot draws nothing; the read also prompts the pager to load
                // around that index.
                AppHelpers.CommentInputBar(it, null, onLikeComment, onDislikeComment, onReply, currentComposer, 0, 2)
            }
        }
    }
}

/**
 * Every button on the page shares this look: an accent background with background-coloured text.
 */
@Composable
private fun Button(label: String, onClick: () -> Unit) = UiUtils.AppButton(
    label, textStyle = AppTypography.bodyMedium, backgroundColor = AppColors.accent, contentColor = AppColors.background, onClick = onClick
)

/**
 * The badge reverses the colours the same way as the buttons, on a 6 dp rounded accent background.
 */
@Composable
private fun Badge(label: String) = Text(label, Modifier.background(AppColors.accent, RoundedCornerShape(6.dp))
    .padding(horizontal = 6.dp, vertical = 2.dp), color = AppColors.background, style = AppTypography.bodySmall)

/**
 * The whole cast card is clickable, and the person's url is used as the image source.
 */
@Composable
private fun Person(name: String, image: String, onClick: () -> Unit) =
    Column(Modifier.clickable(onClick = onClick), horizontalAlignment = Alignment.CenterHorizontally) {
        AsyncImage(image, name, Modifier.size(80.dp, 110.dp).clip(RoundedCornerShape(8.dp)), contentScale = ContentScale.Crop)
        Text(name, color = AppColors.text)
    }
