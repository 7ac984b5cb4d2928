/*
 * Draws one movie's detail screen as a single Box whose children stack in the order written, so
 * the header image sits underneath and the rounded Card is drawn over everything else. Every value
 * shown is read from the passed MovieDetail. The screen's only local state is the pair of like and
 * dislike flags near the bottom. Other taps go to the caller's callbacks, mostly with the current
 * item, and the download button also hands the caller-owned expandedState and sheetState holders
 * to onDownloadClick. The lower card hands its whole body to DetailsSheetContent.
 */
package app.detail

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.VerticalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.blur
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.innerShadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.shadow.Shadow
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpOffset
import androidx.compose.ui.unit.dp
import app.components.IconTextButton
import app.model.MovieDetail
import app.modifier.noRippleClickable
import app.theme.AccentColor
import app.theme.BackgroundColor
import app.theme.BorderColor
import app.theme.CardBackground
import app.theme.PrimaryColor
import app.theme.SecondaryColor
import app.theme.TextPrimary
import app.theme.TextSecondary
import app.theme.Typography
import coil3.compose.AsyncImage

/**
 * Details item content: blurred poster header, rating row, poster with info column
 * and status badges, release/like row and the bottom card.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun DetailsContent(
    item: MovieDetail,
    onPlay: (MovieDetail) -> Unit,
    state: DownloadState,
    onSelect: (MovieDetail) -> Unit,
    expandedState: MutableState<Boolean>,
    sheetState: MutableState<Boolean>,
    onShare: (MovieDetail) -> Unit,
    onSave: (MovieDetail) -> Unit,
    onDownload: (MovieDetail) -> Unit,
    onRate: (MovieDetail) -> Unit,
    onReport: (MovieDetail) -> Unit,
    onBack: (MovieDetail) -> Unit,
    onOpenCast: (MovieDetail) -> Unit,
    onOpenTrailer: (MovieDetail) -> Unit,
    onOpenReviews: (MovieDetail) -> Unit,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit,
    content: @Composable (MovieDetail) -> Unit
) {
    // Each later child of this Box is drawn on top of the earlier ones, so moving a block changes
    // what covers what. The Card is last and sits above the header, poster row and bottom chips
    // wherever they overlap.
    Box {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(380.dp)
        ) {
            // onState is wrapped in remember keyed on item, so the same lambda is reused across
            // recompositions and rebuilt only when a different MovieDetail arrives. Each Coil
            // loading-state change is forwarded, together with that item, to onPosterStateChanged.
            AsyncImage(
                model = item.posterUrl,
                contentDescription = "",
                modifier = Modifier
                    .fillMaxWidth()
                    .height(380.dp),
                onState = remember(item) { { imageState -> onPosterStateChanged(item, imageState) } },
                contentScale = ContentScale.Crop
            )
        }
        // Dimmed, blurred layer over the header image
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(BackgroundColor.copy(alpha = 0.5f))
                .blur(26.dp)
        )
        // The padding modifiers add up in order. The text starts 16 + 12 + 8 = 36dp from the left
        // edge and 50 + 4 = 54dp from the top, and the right side gets 12 + 8 = 20dp. align only
        // positions the row inside the outer Box and adds no spacing.
        Row(
            modifier = Modifier
                .padding(start = 16.dp, top = 50.dp)
                .padding(horizontal = 12.dp)
                .align(Alignment.TopStart)
                .padding(horizontal = 8.dp, vertical = 4.dp),
            horizontalArrangement = Arrangement.spacedBy(4.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The rating is inserted through a string template as it is, so a rating of 8 renders
            // as 8/10; no rounding or formatting happens here.
            Text(
                text = "${item.meta.rating}/10",
                color = TextPrimary,
                style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
            Text(
                text = stringResource(ils.R.string.star),
                modifier = Modifier
                    .background(AccentColor, RoundedCornerShape(8.dp))
                    .padding(horizontal = 8.dp, vertical = 2.dp),
                color = BackgroundColor,
                style = Typography.bodyMedium.copy(fontWeight = FontWeight.Bold)
            )
        }
        // The poster and the info column sit side by side with 8dp between them, centred
        // vertically on the outer Box rather than placed below the header.
        Row(
            modifier = Modifier
                .padding(start = 12.dp)
                .align(Alignment.CenterStart),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // The clip and the border use the same 12dp rounded shape, so the cropped poster, the
            // play button and the shadow overlay are all cut to matching corners.
            Box(
                modifier = Modifier
                    .width(140.dp)
                    .height(200.dp)
                    .clip(RoundedCornerShape(12.dp))
                    .border(1.dp, BorderColor, RoundedCornerShape(12.dp))
            ) {
                AsyncImage(
                    model = item.imageUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .width(140.dp)
                        .height(200.dp),
                    contentScale = ContentScale.Crop
                )
                // The click handler is remembered on onPlay and item, so a new item or callback
                // rebuilds it instead of calling an old capture. Because the padding comes after
                // the clickable modifier, the 8dp ring inside the circle is part of the tap area.
                Icon(
                    painter = painterResource(2131231021),
                    contentDescription = null,
                    modifier = Modifier
                        .align(Alignment.Center)
                        .clip(CircleShape)
                        .background(PrimaryColor.copy(alpha = 0.26f), CircleShape)
                        .border(1.dp, TextPrimary, CircleShape)
                        .noRippleClickable(onClick = remember(onPlay, item) { { onPlay(item) } })
                        .padding(8.dp),
                    tint = TextPrimary
                )
                // This overlay is added last, so it covers both the poster and the play icon.
                // fillMaxSize makes it match the 140 by 200dp poster box.
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .innerShadow(
                            RoundedCornerShape(0.dp),
                            Shadow(
                                radius = 15.dp,
                                color = Color.Black,
                                spread = 12.dp,
                                offset = DpOffset(0.dp, 40.dp)
                            )
                        )
                )
            }
            Column(
                modifier = Modifier.padding(vertical = 16.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                // Only two lines of description are shown; with the default overflow, longer text
                // is clipped rather than ellipsized.
                Text(
                    text = item.description,
                    color = TextPrimary,
                    maxLines = 2,
                    style = Typography.bodySmall
                )
                // heightIn caps the chip area at 90dp however many genres wrap onto new lines.
                // Every chip tap reports the whole item through onSelect, not the tapped genre.
                FlowRow(modifier = Modifier.heightIn(max = 90.dp)) {
                    FlowChipsContent.Container(genres = item.meta.genres, onClick = { onSelect(item) })
                }
                Spacer(modifier = Modifier.height(2.dp))
                // The context is read here during composition because LocalContext.current is a
                // composable read and cannot be called inside the click lambda below.
                val context = LocalContext.current
                // The click lambda is keyed on item, context and state, so a changed DownloadState
                // produces a handler that sees the new value. onDownloadClick receives the
                // caller's expandedState and sheetState holders, so any write it makes to them
                // reaches every reader of those same instances.
                IconTextButton(
                    text = stringResource(2131886655),
                    iconSize = 24.dp,
                    contentPadding = PaddingValues(horizontal = 12.dp, vertical = 4.dp),
                    shape = RoundedCornerShape(8.dp),
                    textStyle = Typography.titleSmall.copy(fontWeight = FontWeight.Bold),
                    contentColor = TextPrimary,
                    icon = ils.R.drawable.download_done,
                    onClick = remember(item, context, state) {
                        { onDownloadClick(item, context, state, expandedState, sheetState) }
                    }
                )

                // The four flag rows are independent. Any combination of isDubbed, isCurtain,
                // isPlaying and isEnded shows its own row in this fixed order, and when none is
                // set the column ends after the download button. All four rows use the same icon
                // and differ only in their fixed label.
                if (item.isDubbed) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = ils.R.drawable.add_circle_outline),
                            contentDescription = "",
                            tint = TextPrimary
                        )
                        Text(
                            text = "دوبله",
                            color = TextPrimary,
                            style = Typography.bodyMedium
                        )
                    }
                }
                if (item.isCurtain) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = ils.R.drawable.add_circle_outline),
                            contentDescription = "",
                            tint = TextPrimary
                        )
                        Text(
                            text = "نسخه پرده",
                            color = TextPrimary,
                            style = Typography.bodyMedium
                        )
                    }
                }
                if (item.isPlaying) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = ils.R.drawable.add_circle_outline),
                            contentDescription = "",
                            tint = TextPrimary
                        )
                        Text(
                            text = "درحال پخش",
                            color = TextPrimary,
                            style = Typography.bodyMedium
                        )
                    }
                }
                if (item.isEnded) {
                    Row(
                        horizontalArrangement = Arrangement.spacedBy(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(id = ils.R.drawable.add_circle_outline),
                            contentDescription = "",
                            tint = TextPrimary
                        )
                        Text(
                            text = "تمام شده",
                            color = TextPrimary,
                            style = Typography.bodyMedium
                        )
                    }
                }
            }
        }
        // contentKey makes AnimatedContent compare items by posterUrl, so the transition runs only
        // when the poster URL changes. An item with other fields changed but the same URL is shown
        // without animation.
        AnimatedContent(
            targetState = item,
            modifier = Modifier
                .padding(start = 65.dp, top = 190.dp)
                .align(Alignment.CenterStart),
            contentKey = remember { { detail: MovieDetail -> detail.posterUrl } }
        ) { targetItem ->
            DetailHeader(item = targetItem, onShare = onShare, onSave = onSave)
        }
        // IntrinsicSize.Min bounds the row to the smallest height its children need. This gives
        // the VerticalDivider inside, which fills the available height, a finite height that
        // matches the chips instead of the remaining space of the outer Box.
        Row(
            modifier = Modifier
                .align(Alignment.BottomStart)
                .padding(start = 12.dp, bottom = 32.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.spacedBy(10.dp)
        ) {
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(PrimaryColor.copy(alpha = 0.26f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 12.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Icon(
                    painter = painterResource(2131230842),
                    contentDescription = "",
                    modifier = Modifier.size(16.dp),
                    tint = TextSecondary
                )
                Text(
                    text = item.year,
                    color = TextSecondary,
                    style = Typography.labelSmall
                )
            }
            Row(
                modifier = Modifier
                    .clip(RoundedCornerShape(12.dp))
                    .background(PrimaryColor.copy(alpha = 0.26f), RoundedCornerShape(12.dp))
                    .padding(horizontal = 8.dp, vertical = 8.dp),
                horizontalArrangement = Arrangement.spacedBy(6.dp)
            ) {
                // Both flags are remembered without keys, so they keep their values when a
                // different item is passed into the same composition. As plain remember, they are
                // lost if the composition is recreated. Nothing here reads them from or writes
                // them to MovieDetail.
                val liked = remember { mutableStateOf(false) }
                val disliked = remember { mutableStateOf(false) }
                Icon(
                    painter = painterResource(2131230842),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .noRippleClickable(onClick = remember(onDownload, item) {
                            {
                                // Toggling this flag clears the other one, so at most one of liked
                                // and disliked is true. Tapping the same icon twice returns both
                                // to false, and the callback fires on every tap, whether the tap
                                // sets or clears the flag.
                                liked.value = !liked.value
                                disliked.value = false
                                onDownload(item)
                            }
                        })
                        .background(
                            if (liked.value) PrimaryColor else Color.Transparent,
                            RoundedCornerShape(4.dp)
                        ),
                    tint = TextPrimary
                )
                VerticalDivider()
                Icon(
                    painter = painterResource(2131230841),
                    contentDescription = "",
                    modifier = Modifier
                        .size(16.dp)
                        .noRippleClickable(onClick = remember(onRate, item) {
                            {
                                // This mirrors the first icon: flipping disliked clears liked, and
                                // the background below turns SecondaryColor only while disliked is
                                // true.
                                disliked.value = !disliked.value
                                liked.value = false
                                onRate(item)
                            }
                        })
                        .background(
                            if (disliked.value) SecondaryColor else Color.Transparent,
                            RoundedCornerShape(4.dp)
                        ),
                    tint = TextPrimary
                )
            }
        }
        // The top padding stops the card from starting higher than 360dp below the top of the
        // outer Box. With BottomCenter alignment it can therefore overlap at most the last 20dp of
        // the 380dp header, and shorter content leaves it lower.
        Card(
            modifier = Modifier
                .padding(top = 360.dp)
                .align(Alignment.BottomCenter)
                .fillMaxWidth(),
            shape = RoundedCornerShape(topStart = 24.dp, topEnd = 24.dp),
            colors = CardDefaults.cardColors(containerColor = CardBackground)
        ) {
            // Arguments are passed by position, and most callbacks share the type (MovieDetail) ->
            // Unit. Reordering DetailsSheetContent's parameters would still compile while wiring
            // the wrong callback to each action.
            DetailsSheetContent(
                item,
                state,
                onReport,
                onBack,
                onOpenCast,
                onOpenTrailer,
                onOpenReviews,
                onDismiss,
                onConfirm,
                content
            )
        }
    }
}
