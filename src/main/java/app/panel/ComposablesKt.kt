/*
 * Jetpack Compose screens for an account panel: a paged list of the user's comments, a paged grid
 * of Movie tiles, an account summary with a subscription ring, stat cards and an info block, and a
 * payment route. Paged data arrives as LazyPagingItems or as a Flow of PagingData. The
 * LazyListScope and LazyGridScope extensions at the end turn each loaded item into a PostCard or a
 * MediaCard. AccountScreen reads only a PanelScreenUiState and builds SubscriptionProgress,
 * StatCard and InfoEntry from it. PaymentRoute follows a view model's state flow, showing a
 * spinner or an error text, or launching a view intent. Click callbacks pass the tapped item
 * straight out to the caller, and no composable here keeps state of its own beyond scroll state.
 */
package app.panel

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.util.Log

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.PagingData
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import app.model.CommentModel
import app.model.Movie
import app.model.UserModel

import app.ui.compose.UiUtils.Companion.AppButton

import app.ui.modifier.ShadowSpec
import app.ui.modifier.pressClickable
import app.ui.modifier.shadowOverlay

import app.paging.hasResults
import app.paging.isEmptyResult
import app.paging.isLoadingResult

import app.payment.PaymentReady
import app.payment.PaymentRequestViewModel
import app.payment.RequestError
import app.payment.RequestState

import app.theme.AppColors
import app.theme.AppTypography

import com.lanterex.data.api.user.CommentDto

import kotlinx.coroutines.flow.Flow
import com.lanterex.R

/**
 * A compile-time constant, so its value is inlined at every place that reads it.
 */
const val DEFAULT_STATE = 0

/**
 * Draws a title from header.titleResId and then one body chosen by the app.paging helpers. They
 * are tested in the order empty, loading, has-results, and the first that holds wins. If none
 * holds, only the title is drawn.
 */
@Composable
fun CommentsList(
    header: CommentsItem,
    comments: LazyPagingItems<*>,
    modifier: Modifier = Modifier,
    onCommentClick: (Any?) -> Unit = {},
) {
    // The background comes before the padding, so the padded margin is painted with
    // AppColors.Background as well.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        // This fixed 60dp gap above the title is the same one that GridSection and AccountScreen
        // use.
        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(header.titleResId),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.bodyLarge
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The empty check comes before the loading check, so a result that reports both shows the
        // message and not the spinner.
        if (comments.isEmptyResult()) {
            // fillMaxSize gives the Box all the room the Column has left, so the message is
            // centred in the rest of the screen.
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "\u0645\u0648\u0627\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextSecondary,
                    style = AppTypography.titleLarge
                )
            }
        } else if (comments.isLoadingResult()) {
            // Same full-size Box as the empty case, here holding a centred spinner.
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.Accent
                )
            }
        } else if (comments.hasResults()) {
            // The rows are spaced 8dp apart. Each row comes from commentItems, which skips indexes
            // whose item is not yet loaded.
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // onCommentClick is passed through unchanged, so callers get whatever commentItems
                // hands it.
                commentItems(comments, onCommentClick)
            }
        }
    }
}

/**
 * The same header layout as CommentsList, over a fixed-column grid of MediaCard tiles built from
 * uiModel.favorites.
 */
@Composable
fun GridSection(
    uiModel: FavoriteItem,
    modifier: Modifier = Modifier,
    onEdit: (Any?) -> Unit,
    onSave: (Any?) -> Unit,
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(uiModel.titleResId),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.bodyLarge
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The cast is unchecked because of type erasure. favorites must really emit PagingData of
        // Movie, or the mismatch only fails later, when a grid item is read as a Movie.
        @Suppress("UNCHECKED_CAST")
        val items = (uiModel.favorites as Flow<PagingData<Movie>>).collectAsLazyPagingItems()
        // This is read from LocalConfiguration, so a rotation recomposes the grid with the new
        // column count.
        val isPortrait =
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

        // Portrait gives 3 columns and any other orientation gives 5. For example,
        // ORIENTATION_LANDSCAPE gives 5, and so does ORIENTATION_UNDEFINED.
        val gridColumns = if (isPortrait) 3 else 5
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns),
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // onSave and onEdit keep their order here. gridItems wires the first to a tap on the
            // whole card and the second to the corner icon.
            gridItems(items, onSave, onEdit)
        }
    }
}

/**
 * One labelled fact: a 16dp icon and a bold title in a row, with the value in smaller secondary
 * text below.
 */
@Composable
fun InfoEntry(titleRes: Int, iconRes: Int, value: String, modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The empty contentDescription marks the icon as decorative, so accessibility services
            // read only the title and the value.
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = AppColors.TextPrimary
            )
            Text(
                text = stringResource(titleRes),
                color = AppColors.TextPrimary,
                style = AppTypography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        Text(
            text = value,
            color = AppColors.TextSecondary,
            style = AppTypography.bodySmall
        )
    }
}

/**
 * A rounded Surface card showing item.value with its title beside a tinted circular icon. The card
 * itself is not clickable; only the full-width button below it calls onClick with the same
 * PanelAction.
 */
@Composable
fun StatCard(item: PanelAction, modifier: Modifier = Modifier, onClick: (PanelAction) -> Unit) {
    // The clip and the background use the same 12dp shape, so the content and the fill share
    // rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 16.dp, vertical = 12.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The background is applied before padding(6.dp), so the item.backgroundColor circle
            // reaches 6dp past the icon on every side.
            Icon(
                painter = painterResource(item.iconResId),
                contentDescription = "",
                modifier = Modifier
                    .background(item.backgroundColor, CircleShape)
                    .padding(6.dp),
                tint = AppColors.TextPrimary
            )
            Column {
                // Whatever type value has, it is shown through toString on a single line.
                Text(
                    text = item.value.toString(),
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    style = AppTypography.bodyLarge
                )
                Text(
                    text = stringResource(item.titleResId),
                    color = AppColors.TextSecondary,
                    maxLines = 1,
                    style = AppTypography.bodySmall
                )
            }
        }

        // Action Button
        AppButton(
            stringResource(R.string.see_all),
            Modifier.fillMaxWidth(),
            true,
            false,
            true,
            0.dp,
            0.dp,
            PaddingValues(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
            Arrangement.spacedBy(6.dp),
            RoundedCornerShape(12.dp),
            0.3.dp,
            AppTypography.bodyMedium.copy(textAlign = TextAlign.Center),
            AppColors.Surface,
            AppColors.TextSecondary,
            null,
            null,
            onClick = { onClick(item) }
        )
    }
}

/**
 * The modifier here has no default, so callers must pass one. The whole column scrolls vertically:
 * optional subscription ring, one StatCard per panel, then an info card.
 */
@Composable
fun AccountScreen(state: PanelScreenUiState, modifier: Modifier, onStatClick: (PanelAction) -> Unit) {
    // verticalScroll comes before padding, so the padding scrolls with the content.
    // rememberScrollState keeps the scroll position across recompositions.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(R.string.panel_title),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.bodyLarge
        )

        Spacer(modifier = Modifier.height(24.dp))

        // When subscriptionEnabled is false, the ring and its 16dp gap are both left out, and the
        // stat cards move up.
        if (state.subscriptionEnabled) {
            // vipStatus is passed as isActive, which chooses the ring colour and the caption text
            // in SubscriptionProgress.
            SubscriptionProgress(state.vipStatus, state.vipRemaining, state.vipTotalDays)
            Spacer(modifier = Modifier.height(16.dp))
        }

        // The cards follow the order of state.panels, each followed by 16dp. An empty list draws
        // no cards but still keeps the 32dp gap below.
        state.panels.forEach { stat ->
            StatCard(stat, onClick = onStatClick)
            Spacer(modifier = Modifier.height(16.dp))
        }

        Spacer(modifier = Modifier.height(32.dp))

        // The info card uses the same 12dp shape for clip and background as StatCard, so it looks
        // the same.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.Surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The header text and the divider share one row, spaced 4dp apart and centred
            // vertically.
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.info_header),
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    style = AppTypography.bodyMedium
                )
                HorizontalDivider()
            }

            Spacer(modifier = Modifier.height(12.dp))

            // Two columns 32dp apart, each stacking two InfoEntry items 16dp apart. Each entry
            // shows the state string as given, and an empty string gives an empty value line.
            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    InfoEntry(R.string.register_date, R.drawable.ic_calendar, state.registerDate)
                    InfoEntry(R.string.last_activity, R.drawable.ic_time, state.lastActivity)
                }
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    // The account_name entry displays state.ip.
                    InfoEntry(R.string.account_name, R.drawable.ic_network, state.ip)
                    InfoEntry(R.string.type_label, R.drawable.ic_person, state.mbtiType)
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            // align(CenterHorizontally) centres this line inside the info card's Column, whatever
            // the width of the entries above.
            Text(
                text = " \u0648\u0631\u0698\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 : 1.6.3",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.TextPrimary
            )
        }

        // A trailing 86dp at the end of the scrolled content.
        Spacer(modifier = Modifier.height(86.dp))
    }
}

/**
 * Recomposes on every emission of viewModel.state. Each state picks the content to show, and
 * PaymentReady triggers a side action instead.
 */
@Composable
fun PaymentRoute(
    viewModel: PaymentRequestViewModel,
    onDone: (Any?) -> Unit
) {
    // collectAsState starts with the flow's current value and updates on each new emission.
    val uiState = viewModel.state.collectAsState()
    val context: Context = LocalContext.current

    // There are four branches. PaymentReady composes no UI of its own, so the screen shows nothing
    // while the intent launches.
    when (uiState.value) {
        is PaymentReady -> {
            // State.value cannot be smart-cast after the is check, so it is read and cast again
            // here.
            val url = (uiState.value as PaymentReady).url
            // ACTION_VIEW with the parsed url lets the system choose an app that handles that URI.
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            Log.i("ACETEST", "PaymentRoute: opening payment url")
            // If no installed app can handle the URI, startActivity throws
            // ActivityNotFoundException.
            context.startActivity(intent)
        }

        is RequestError -> {
            // The error state's toString is shown as plain text.
            Text(uiState.value.toString(), color = AppColors.TextPrimary)
        }

        // The requesting and loading states share one full-screen centred spinner over the
        // background colour.
        RequestState.RequestingState,
        RequestState.LoadingState,
            -> {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(AppColors.Background),
                contentAlignment = Alignment.Center
            ) {
                CircularProgressIndicator(color = AppColors.Accent)
            }
        }
    }
}

/**
 * A 120 by 180dp poster tile. A tap anywhere on the tile calls onSaveClick with the item, and a
 * tap on the corner icon calls onCancelClick with it.
 */
@Composable
fun MediaCard(
    item: Movie,
    onSaveClick: (Movie) -> Unit,
    onCancelClick: (Movie) -> Unit,
) {
    // width(IntrinsicSize.Min) sizes the outer Box to its content's minimum intrinsic width, so it
    // wraps the fixed-size poster.
    Box(
        modifier = Modifier
            .pressClickable(onClick = { onSaveClick(item) })
            .width(IntrinsicSize.Min)
    ) {
        // The clip comes before the border, so the image is cut to the rounded corners and the 1dp
        // border follows the same shape.
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
        ) {
            // ContentScale.Crop scales the poster to fill all of 120 by 180dp, cutting off
            // whatever overflows, so a 16:9 image loses its sides.
            AsyncImage(
                model = item.poster,
                contentDescription = "",
                modifier = Modifier
                    .width(120.dp)
                    .height(180.dp),
                contentScale = ContentScale.Crop
            )

            // Later children of a Box are drawn on top, so this overlay covers the poster, and the
            // remove icon and title are drawn over it in turn.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .shadowOverlay(RoundedCornerShape(0.dp), ShadowSpec(15, 12.dp, 40, Color.Black))
            )

            // Close button in the top corner
            Icon(
                painter = painterResource(R.drawable.ic_remove),
                contentDescription = "",
                modifier = Modifier
                    .padding(horizontal = 8.dp, vertical = 8.dp)
                    .align(Alignment.TopEnd)
                    .clip(CircleShape)
                    .background(AppColors.IconAccent.copy(alpha = 0.2f), CircleShape)
                    .pressClickable(onClick = { onCancelClick(item) })
                    .padding(4.dp),
                tint = AppColors.IconAccent
            )

            // The 34dp strip fades from transparent to the background colour behind the title. The
            // background is applied before the padding, so the gradient covers the whole strip.
            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(34.dp)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(Color.Transparent, AppColors.Background)))
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp)
            ) {
                // The title stays on one centred line, and longer titles end in an ellipsis.
                Text(
                    text = item.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.bodySmall
                )
            }
        }
    }
}

/**
 * A comment card with an avatar, a clickable title, the author and time, a like and dislike box,
 * and the full content below. Only the title calls onDetailClick.
 */
@Composable
fun PostCard(
    post: CommentModel,
    modifier: Modifier = Modifier,
    onDetailClick: (CommentModel) -> Unit
) {
    // post.user is read without a null check, so CommentModel must carry a user.
    val user = post.user

    // The clip and background use the same 12dp shape, and the card height is its minimum
    // intrinsic height.
    Column(
        modifier = modifier
            .clip(RoundedCornerShape(12.dp))
            .fillMaxWidth()
            .height(IntrinsicSize.Min)
            .background(AppColors.Surface, RoundedCornerShape(12.dp))
            .padding(horizontal = 12.dp, vertical = 8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp)
    ) {
        Row(
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // User Avatar
            Box(
                modifier = Modifier
                    .size(46.dp)
                    .clip(CircleShape)
                    .border(1.dp, AppColors.Border, CircleShape)
            ) {
                // The avatar comes from user.profileUrl, is cropped to a 46dp circle and has the
                // same shadow overlay as MediaCard.
                AsyncImage(
                    model = user.profileUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .shadowOverlay(RoundedCornerShape(0.dp), ShadowSpec(15, 12.dp, 40, Color.Black))
                )
            }

            Column {
                // A null post.title is replaced by an empty string before formatting into
                // R.string.post_title. The title is focusable and clickable, and wraps to at most
                // two lines.
                Text(
                    text = stringResource(R.string.post_title, post.title ?: ""),
                    modifier = Modifier
                        .focusable()
                        .pressClickable(onClick = { onDetailClick(post) }),
                    color = AppColors.TextPrimary,
                    maxLines = 2,
                    style = AppTypography.bodyLarge
                )

                // SpaceBetween pushes the author and time to the start edge and the like box to
                // the end edge.
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        Text(
                            text = user.name,
                            color = AppColors.TextSecondary,
                            maxLines = 1,
                            style = AppTypography.bodySmall
                        )
                        // A fixed 24dp gap between the author name and the time.
                        Spacer(modifier = Modifier.width(24.dp))
                        Text(
                            text = post.time,
                            color = AppColors.TextSecondary,
                            maxLines = 1,
                            style = AppTypography.bodySmall
                        )
                    }

                    // height(IntrinsicSize.Min) bounds this row to its tallest child, so the
                    // VerticalDivider, which fills the available height, matches the icons instead
                    // of stretching.
                    Row(
                        modifier = Modifier
                            .background(AppColors.Background, RoundedCornerShape(12.dp))
                            .height(IntrinsicSize.Min)
                            .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(R.drawable.ic_like),
                            contentDescription = "",
                            tint = AppColors.IconTint
                        )
                        // The like count sits beside the like icon and the dislike count beside
                        // its own icon, with the divider between them.
                        Text(text = post.likeCount.toString(), color = AppColors.TextSecondary)
                        VerticalDivider()
                        Text(text = post.disLikeCount.toString(), color = AppColors.TextSecondary)
                        Icon(
                            painter = painterResource(R.drawable.ic_dislike),
                            contentDescription = "",
                            tint = AppColors.IconTint
                        )
                    }
                }
            }
        }

        // There is no maxLines limit, so long content makes the card taller.
        Text(
            text = post.content,
            color = AppColors.TextPrimary,
            style = AppTypography.bodyMedium
        )
    }
}

/**
 * progress is remainingDays divided by totalDays, and the 0 check guards against division by zero.
 * For 12 of 30 days the ring shows 0.4 and the text 40%. For totalDays 0 both show 0. The value is
 * not clamped, so 45 of 30 days gives 150%.
 */
@Composable
fun SubscriptionProgress(
    isActive: Boolean,
    remainingDays: Int,
    totalDays: Int,
    modifier: Modifier = Modifier,
) {
    val progress = if (totalDays > 0) {
        remainingDays.toFloat() / totalDays
    } else {
        0f
    }
    // toInt truncates toward zero, so 10 of 30 days gives 33.33 and shows 33%.
    val percent = (100 * progress).toInt()

    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AppColors.Surface)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The ring and the percent share one 80dp Box, and contentAlignment centres the text
        // inside the ring.
        Box(
            modifier = Modifier.size(80.dp),
            contentAlignment = Alignment.Center
        ) {
            // Background ring
            CircularProgressIndicator(
                progress = { 1f },
                modifier = Modifier.size(80.dp),
                color = AppColors.TextPrimary.copy(alpha = 0.1f),
                strokeWidth = 6.dp,
                trackColor = Color.Transparent
            )
            // Drawn after the full faint ring, this arc with round caps covers the remaining
            // share. It is the accent colour when active and a half-alpha grey otherwise.
            CircularProgressIndicator(
                progress = { progress },
                modifier = Modifier.size(80.dp),
                color = if (isActive) AppColors.Accent else AppColors.TextPrimary.copy(alpha = 0.5f),
                strokeWidth = 6.dp,
                strokeCap = StrokeCap.Round
            )
            Text(
                text = "$percent%",
                color = AppColors.TextPrimary,
                fontWeight = FontWeight.Bold,
                style = AppTypography.bodyMedium
            )
        }

        // The caption depends on isActive. Only the active text includes remainingDays.
        Text(
            text = if (isActive) {
                "$remainingDays \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647"
            } else {
                "\u0641\u0627\u0642\u062f \u0627\u0634\u062a\u0631\u0627\u06a9"
            },
            color = AppColors.TextPrimary,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTypography.bodyLarge
        )
    }
}


/**
 * The rows of CommentsList: each of the user's comments (user/comments) as a PostCard titled with
 * the post it was left on. A tap on the title hands the comment to onCommentClick.
 */
fun LazyListScope.commentItems(comments: LazyPagingItems<*>, onCommentClick: (Any?) -> Unit) {
    // Reading comments[index] also tells Paging which item is being viewed, which lets it load
    // nearby pages. The list must hold CommentDto values, since any other element type fails the
    // cast.
    items(comments.itemCount) { index ->
        val comment = comments[index] as CommentDto? ?: return@items
        // Builds a display model from the DTO. The user has id 0, an empty email and the author's
        // name, and the other fields the DTO does not carry get fixed zeros, false and nulls.
        val post = CommentModel(comment.id, UserModel(0, "", email = "", name = comment.authorName), null,
            comment.postTitle, comment.postId, comment.content, comment.date, 0, false, 0, null)
        // The callback receives the original CommentDto, not the CommentModel built above.
        PostCard(post, onDetailClick = { onCommentClick(comment) })
    }
}

/**
 * The tiles of GridSection: a tap on a title calls onSave with it, its corner icon onEdit.
 */
fun LazyGridScope.gridItems(items: LazyPagingItems<Movie>, onSave: (Any?) -> Unit, onEdit: (Any?) -> Unit) {
    // Indexes whose item is still null, such as unloaded placeholders, return early and draw
    // nothing.
    items(items.itemCount) { index ->
        val item = items[index] ?: return@items
        // onSave becomes onSaveClick for taps on the whole tile, and onEdit becomes onCancelClick
        // for the corner icon. Callbacks typed (Any?) -> Unit are accepted where (Movie) -> Unit
        // is expected.
        MediaCard(item, onSave, onEdit)
    }
}
