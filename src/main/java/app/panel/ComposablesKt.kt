package app.panel

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Build
import android.util.Log
import android.widget.EdgeEffect

import androidx.collection.mutableScatterMapOf
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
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
import androidx.compose.foundation.lazy.grid.GridCells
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
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems

import coil.compose.AsyncImage

import components.AppButton

import model.FeedPost
import model.MediaItem

import modifiers.pressClickable

import paging.hasLoadedItems
import paging.isEmptyResult
import paging.isLoadingFirstPage

import payment.PaymentUiState
import payment.PaymentViewModel

import theme.AppColors
import theme.AppTypography

import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Locale
import java.util.logging.Logger

import kotlin.math.abs
import kotlin.math.exp
import kotlin.math.ln
import kotlin.math.max
import kotlin.math.roundToInt

import z.L_2

const val DEFAULT_STATE = 0

@Composable
fun CommentsList(
    header: SectionHeader,
    comments: LazyPagingItems<*>,
    modifier: Modifier = Modifier,
    onCommentClick: (Any?) -> Unit = {},
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(header.titleRes),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.j
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The checks run in this order. When none holds, the section shows only the header and
        // spacers.
        if (comments.isEmptyResult()) {
            Box(modifier = Modifier.fillMaxSize()) {
                Text(
                    text = "\u0645\u0648\u0627\u0631\u062f\u06cc \u06cc\u0627\u0641\u062a \u0646\u0634\u062f!",
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextSecondary,
                    style = AppTypography.g
                )
            }
        } else if (comments.isLoadingFirstPage()) {
            Box(modifier = Modifier.fillMaxSize()) {
                CircularProgressIndicator(
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.Accent
                )
            }
        } else if (comments.hasLoadedItems()) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(8.dp)
            ) {
                commentItems(comments, onCommentClick)
            }
        }
    }
}

@Composable
fun <T> CrossfadeBox(
    targetState: T,
    modifier: Modifier = Modifier,
    transitionSpec: FiniteAnimationSpec<Float> = tween(),
    label: String = "Crossfade",
) {
    val transition = updateTransition(targetState, label)
    CrossfadeTransition(transition, modifier, transitionSpec)
}

/**
 * Every state that is still fading stays in items, and each is drawn under key(contentKey).
 * Replacing a state with the same key therefore keeps its composition slot instead of starting a
 * second copy.
 */
@Composable
fun <T> CrossfadeTransition(
    transitionState: Transition<T>,
    modifier: Modifier = Modifier,
    transitionSpec: FiniteAnimationSpec<Float> = tween(),
    contentKey: (T) -> Any? = { it },
) {
    // The list starts with the current state, so the first frame shows it directly with nothing to
    // fade from.
    val items = remember {
        mutableStateListOf<T>().apply { add(transitionState.currentState) }
    }
    val itemContents = remember { mutableScatterMapOf<T, @Composable () -> Unit>() }

    val targetState = transitionState.targetState
    if (transitionState.currentState == targetState) {
        // Once current equals target the fade is over. The guard stops the state list from being
        // mutated on every recomposition, since each mutation would schedule another one.
        if (items.size != 1 || items[0] != targetState) {
            // Transition finished: keep only the target item
            items.removeAll { it != targetState }
            // Clearing the map means the target is missing from it below, which forces the lambdas
            // to be rebuilt for the shortened list.
            itemContents.clear()
        }
    }

    if (!itemContents.contains(targetState)) {
        // With items [A, B] and a target B2 sharing B's key, B is replaced in place to give [A,
        // B2]. A new key is appended instead.
        val index = items.indexOfFirst { contentKey(it) == contentKey(targetState) }
        if (index == -1) {
            items.add(targetState)
        } else {
            items[index] = targetState
        }
        // The map is rebuilt wholesale so it holds exactly one lambda per entry in items and none
        // for removed states.
        itemContents.clear()
        for (i in 0 until items.size) {
            val item = items[i]
            itemContents[item] = { CrossfadeItem(transitionState, transitionSpec, item) }
        }
    }

    Box(modifier = modifier) {
        for (i in 0 until items.size) {
            val item = items[i]
            // List order is drawing order, so the newest state is drawn on top.
            key(contentKey(item)) {
                itemContents[item]?.invoke()
            }
        }
    }
}

@Composable
fun GridSection(
    uiModel: GridSectionUiModel,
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
            text = stringResource(uiModel.titleRes),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.j
        )

        Spacer(modifier = Modifier.height(10.dp))

        // The paging flow is collected here, inside the section, rather than passed in as items.
        val items = uiModel.items.collectAsLazyPagingItems()
        val isPortrait =
            LocalConfiguration.current.orientation == Configuration.ORIENTATION_PORTRAIT

        // Three columns in portrait, and five for any other orientation value.
        val gridColumns = if (isPortrait) 3 else 5
        LazyVerticalGrid(
            columns = GridCells.Fixed(gridColumns),
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            gridItems(items, onSave, onEdit)
        }
    }
}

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
            Icon(
                painter = painterResource(iconRes),
                contentDescription = "",
                modifier = Modifier.size(16.dp),
                tint = AppColors.TextPrimary
            )
            Text(
                text = stringResource(titleRes),
                color = AppColors.TextPrimary,
                style = AppTypography.k.copy(fontWeight = g1.t_2.v)
            )
        }
        Text(
            text = value,
            color = AppColors.TextSecondary,
            style = AppTypography.l
        )
    }
}

@Composable
fun StatCard(item: StatItem, modifier: Modifier = Modifier, onClick: (StatItem) -> Unit) {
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
            Icon(
                painter = painterResource(item.iconRes),
                contentDescription = "",
                modifier = Modifier
                    .background(item.iconBackground, CircleShape)
                    .padding(6.dp),
                tint = AppColors.TextPrimary
            )
            Column {
                Text(
                    text = item.value.toString(),
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    style = AppTypography.j
                )
                Text(
                    text = stringResource(item.labelRes),
                    color = AppColors.TextSecondary,
                    maxLines = 1,
                    style = AppTypography.l
                )
            }
        }

        // Action Button
        AppButton(
            stringResource(2131886725),
            Modifier.fillMaxWidth(),
            true,
            false,
            true,
            0f,
            0f,
            PaddingValues(start = 10.dp, top = 12.dp, end = 10.dp, bottom = 12.dp),
            null,
            RoundedCornerShape(12.dp),
            0.3f,
            AppTypography.k.copy(textAlign = TextAlign.Center),
            AppColors.Surface,
            AppColors.TextSecondary,
            null,
            null,
            onClick = { onClick(item) }
        )
    }
}

@Composable
fun AccountScreen(state: AccountUiState, modifier: Modifier, onStatClick: (StatItem) -> Unit) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppColors.Background)
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 12.dp, vertical = 8.dp)
    ) {
        Spacer(modifier = Modifier.height(60.dp))

        Text(
            text = stringResource(2131886651),
            color = AppColors.TextPrimary,
            maxLines = 1,
            style = AppTypography.j
        )

        Spacer(modifier = Modifier.height(24.dp))

        if (state.showSubscription) {
            SubscriptionProgress(state.isSubscriptionActive, state.remainingDays, state.totalDays)
            Spacer(modifier = Modifier.height(16.dp))
        }

        // Every card, including the last, is followed by 16dp, and 32dp more is added after the
        // loop.
        state.stats.forEach { stat ->
            StatCard(stat, onClick = onStatClick)
            Spacer(modifier = Modifier.height(16.dp))
        }

        Spacer(modifier = Modifier.height(32.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(12.dp))
                .background(AppColors.Surface, RoundedCornerShape(12.dp))
                .padding(horizontal = 16.dp, vertical = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(2131886380),
                    color = AppColors.TextPrimary,
                    maxLines = 1,
                    style = AppTypography.k
                )
                HorizontalDivider()
            }

            Spacer(modifier = Modifier.height(12.dp))

            Row(horizontalArrangement = Arrangement.spacedBy(32.dp)) {
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    InfoEntry(2131886688, 2131231226, state.leftTopValue)
                    InfoEntry(2131886394, 2131231145, state.leftBottomValue)
                }
                Column(verticalArrangement = Arrangement.spacedBy(16.dp)) {
                    InfoEntry(2131886382, 2131231208, state.rightTopValue)
                    InfoEntry(2131886835, 2131231217, state.rightBottomValue)
                }
            }

            Spacer(modifier = Modifier.height(12.dp))

            Text(
                text = " \u0648\u0631\u0698\u0646 \u0628\u0631\u0646\u0627\u0645\u0647 : 1.6.3",
                modifier = Modifier.align(Alignment.CenterHorizontally),
                color = AppColors.TextPrimary
            )
        }

        Spacer(modifier = Modifier.height(86.dp))
    }
}

@Composable
fun PaymentRoute(
    viewModel: PaymentViewModel,
    onDone: (Any?) -> Unit
) {
    val uiState = viewModel.uiState.collectAsState()
    val context: Context = LocalContext.current

    when (uiState.value) {
        is PaymentUiState.Ready -> {
            val url = (uiState.value as PaymentUiState.Ready).url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            Log.i("ACETEST", "PaymentRoute: opening payment url")
            context.startActivity(intent)
        }

        is PaymentUiState.Error -> {
            Text(uiState.value.toString(), color = AppColors.TextPrimary)
        }

        PaymentUiState.AutoPaying,
        PaymentUiState.Creating,
        PaymentUiState.Loading,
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

@Composable
fun MediaCard(
    item: MediaItem,
    onSaveClick: (MediaItem) -> Unit,
    onCancelClick: (MediaItem) -> Unit,
) {
    // A tap anywhere on the card saves. The corner icon has its own handler, which cancels.
    Box(
        modifier = Modifier
            .pressClickable(onClick = { onSaveClick(item) })
            .width(IntrinsicSize.Min)
    ) {
        Box(
            modifier = Modifier
                .width(120.dp)
                .height(180.dp)
                .align(Alignment.Center)
                .clip(RoundedCornerShape(12.dp))
                .border(1.dp, AppColors.Border, RoundedCornerShape(12.dp))
        ) {
            AsyncImage(
                model = item.imageUrl,
                contentDescription = "",
                modifier = Modifier
                    .width(120.dp)
                    .height(180.dp),
                contentScale = P0.i_2.a
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .innerShadow(RoundedCornerShape(0.dp), E0.e_2(15, 12f, 40, y0.s_2.b))
            )

            // Close button in the top corner
            Icon(
                painter = painterResource(2131230995),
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

            Box(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .height(34.dp)
                    .fillMaxWidth()
                    .background(Brush.verticalGradient(listOf(y0.s_2.h, AppColors.Background)))
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp)
            ) {
                Text(
                    text = item.title,
                    modifier = Modifier.align(Alignment.Center),
                    color = AppColors.TextPrimary,
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = AppTypography.l
                )
            }
        }
    }
}

@Composable
fun PostCard(
    post: FeedPost,
    modifier: Modifier = Modifier,
    onDetailClick: (FeedPost) -> Unit
) {
    val user = post.user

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
                AsyncImage(
                    model = user.avatarUrl,
                    contentDescription = "",
                    modifier = Modifier
                        .size(46.dp)
                        .clip(CircleShape),
                    contentScale = P0.i_2.a
                )

                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .innerShadow(RoundedCornerShape(0.dp), E0.e_2(15, 12f, 40, y0.s_2.b))
                )
            }

            Column {
                // Only the title is clickable for details, not the whole card. A null title is
                // formatted as an empty string.
                Text(
                    text = stringResource(2131886829, post.title ?: ""),
                    modifier = Modifier
                        .focusable()
                        .pressClickable(onClick = { onDetailClick(post) }),
                    color = AppColors.TextPrimary,
                    maxLines = 2,
                    style = AppTypography.j
                )

                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = F.i_2.e,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Row {
                        Text(
                            text = user.name,
                            color = AppColors.TextSecondary,
                            maxLines = 1,
                            style = AppTypography.l
                        )
                        Spacer(modifier = Modifier.width(24.dp))
                        Text(
                            text = post.subtitle,
                            color = AppColors.TextSecondary,
                            maxLines = 1,
                            style = AppTypography.l
                        )
                    }

                    Row(
                        modifier = Modifier
                            .background(AppColors.Background, RoundedCornerShape(12.dp))
                            .height(IntrinsicSize.Min)
                            .outline(1.dp, RoundedCornerShape(12.dp))
                            .padding(horizontal = 8.dp, vertical = 4.dp),
                        horizontalArrangement = Arrangement.spacedBy(4.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        Icon(
                            painter = painterResource(2131230842),
                            contentDescription = "",
                            tint = AppColors.IconTint
                        )
                        // The down count sits left of the divider and the up count right of it,
                        // each beside its own icon.
                        Text(text = post.downCount.toString(), color = AppColors.TextSecondary)
                        VerticalDivider()
                        Text(text = post.upCount.toString(), color = AppColors.TextSecondary)
                        Icon(
                            painter = painterResource(2131230841),
                            contentDescription = "",
                            tint = AppColors.IconTint
                        )
                    }
                }
            }
        }

        Text(
            text = post.summary,
            color = AppColors.TextPrimary,
            style = AppTypography.k
        )
    }
}

@Composable
fun SubscriptionProgress(
    isActive: Boolean,
    remainingDays: Int,
    totalDays: Int,
    modifier: Modifier = Modifier,
) {
    // A totalDays of zero or less gives 0 instead of dividing by zero. Progress is not clamped, so
    // remainingDays above totalDays gives more than 100%.
    val progress = if (totalDays > 0) {
        remainingDays.toFloat() / totalDays
    } else {
        0f
    }
    // toInt truncates: 2 of 3 days shows 66%.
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
                trackColor = y0.s_2.h
            )
            // Drawn over the full ring so only the remaining share is coloured.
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
                fontWeight = g1.t_2.v,
                style = AppTypography.k
            )
        }

        Text(
            text = if (isActive) {
                "$remainingDays \u0631\u0648\u0632 \u0628\u0627\u0642\u06cc \u0645\u0627\u0646\u062f\u0647"
            } else {
                "\u0641\u0627\u0642\u062f \u0627\u0634\u062a\u0631\u0627\u06a9"
            },
            color = AppColors.TextPrimary,
            fontWeight = g1.t_2.v,
            textAlign = TextAlign.Center,
            style = AppTypography.j
        )
    }
}

/**
 * Estimates how far a fling of this velocity would travel. The velocity is handed to the edge
 * effect only when that distance is no more than the z.v_2.b value times edgeEffectLength. The
 * return value is the velocity consumed, or 0 when nothing was absorbed.
 */
fun absorbFling(edgeEffect: EdgeEffect, velocity: Float, edgeEffectLength: Float, density: o1.c_2): Float {
    val physicalCoefficient = (density.b() * 386.0878f * 160.0f * 0.84f).toDouble()
    // The sign is dropped here, so both directions give the same distance.
    val deceleration = (abs(velocity) * 0.35f).toDouble()
    val friction = L_2.a * physicalCoefficient
    // A zero velocity makes this log negative infinity, and exp of that gives a flingDistance of
    // exactly 0.
    val log = ln(deceleration / friction)
    val flingDistance = (exp(L_2.b / L_2.c * log) * friction).toFloat()
    val sdk = Build.VERSION.SDK_INT
    // Below API 31 the threshold is 0 times the length, so this branch is taken only when the
    // computed distance is not positive, as it is for a zero velocity.
    if (flingDistance <= (if (sdk >= 31) z.v_2.b(edgeEffect) else 0.0f) * edgeEffectLength) {
        // onAbsorb takes an Int, so the velocity is rounded rather than truncated: 2.6 becomes 3.
        val roundedVelocity = velocity.roundToInt()
        if (sdk >= 31) {
            edgeEffect.onAbsorb(roundedVelocity)
            return velocity
        }
        // Before API 31, onAbsorb is skipped while the effect is still running, yet the velocity
        // is still reported as consumed.
        if (edgeEffect.isFinished) {
            edgeEffect.onAbsorb(roundedVelocity)
        }
        return velocity
    }
    return 0.0f
}

fun logTaskMessage(logger: Logger, task: x8.a_2, queue: x8.c_2, message: String) {
    // The message is left-aligned and padded to 22 characters so the task column lines up. Longer
    // messages are kept whole.
    logger.fine(queue.b + " " + String.format("%-22s", message) + ": " + task.a)
}

/**
 * Decodes the first length bytes, shrinking by powers of two when maxSize is not -1, then rotates
 * according to the EXIF orientation. Throws when the bytes cannot be decoded.
 */
@Throws(IOException::class)
fun decodeBitmap(data: ByteArray, length: Int, maxSize: Int): Bitmap {
    var rotation = 0
    var orientation = 1
    val options: BitmapFactory.Options?
    if (maxSize != -1) {
        options = BitmapFactory.Options()
        // The bounds-only pass reads the dimensions without allocating pixels.
        options.inJustDecodeBounds = true
        BitmapFactory.decodeByteArray(data, 0, length, options)
        var largestSide = max(options.outWidth, options.outHeight)
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // With a largest side of 3000 and maxSize 1000, the side goes 3000 to 1500 to 750 and
        // inSampleSize ends at 4. The result can be smaller than maxSize but never larger.
        while (largestSide > maxSize) {
            options.inSampleSize *= 2
            largestSide /= 2
        }
    } else {
        options = null
    }
    // A null options object decodes at full resolution.
    val bitmap = BitmapFactory.decodeByteArray(data, 0, length, options)
    if (options != null) {
        options.inSampleSize = 1
    }
    if (bitmap == null) {
        throw q2.N_2.a(IllegalStateException(), "Could not decode image data")
    }
    // EXIF is read from the whole array, not only the first length bytes. use closes the stream
    // even if parsing throws.
    val exif = ByteArrayInputStream(data).use { stream -> e2.g_2(stream) }
    val orientationAttribute = exif.c("Orientation")
    // A missing tag or a non-numeric value leaves orientation at 1, so no rotation is applied.
    if (orientationAttribute != null) {
        try {
            orientation = orientationAttribute.e(exif.f)
        } catch (e: NumberFormatException) {
        }
    }
    // Any value not listed, including 1 and 2, leaves rotation at 0.
    when (orientation) {
        3, 4 -> rotation = 180
        5, 8 -> rotation = 270
        6, 7 -> rotation = 90
    }
    if (rotation != 0) {
        val matrix = Matrix()
        matrix.postRotate(rotation.toFloat())
        // Returns a new rotated bitmap. The decoded one is not recycled here.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
    }
    return bitmap
}

fun isSameValue(first: Long, second: Long): Boolean {
    return first == second
}

/**
 * Picks the unit by magnitude and rounds half away from zero. Negative values subtract half before
 * dividing because Long division truncates toward zero: -1_500 gives -2 µs. The cut-offs sit at
 * 999_500 so a value that would round to 1000 moves to the next unit: 999_499 gives 999 µs, while
 * 999_500 gives 1 ms.
 */
fun formatDuration(nanos: Long): String {
    val s = when {
        // The seconds text ends in a space so "s " is as wide as "ms" and "µs".
        nanos <= -999_500_000L -> "${(nanos - 500_000_000) / 1_000_000_000} s "
        nanos <= -999_500L -> "${(nanos - 500_000) / 1_000_000} ms"
        nanos <= 0L -> "${(nanos - 500) / 1000} \u00b5s"
        nanos < 999_500L -> "${(nanos + 500) / 1000} \u00b5s"
        nanos < 999_500_000L -> "${(nanos + 500_000) / 1_000_000} ms"
        else -> "${(nanos + 500_000_000) / 1_000_000_000} s "
    }
    // Right-aligns in 6 characters. Longer text is not truncated.
    return String.format("%6s", s)
}

/**
 * Type and subtype are lowercased with Locale.ROOT so the result does not depend on the device
 * locale. Parameters are stored flat as alternating name and value.
 */
fun parseMediaType(value: String): u8.q_2 {
    val typeSubtype = u8.q_2.b.b(0, value)
        ?: throw IllegalArgumentException("No subtype found for: \"$value\"")
    val type = (typeSubtype.J()[1] as String).lowercase(Locale.ROOT)
    val subtype = (typeSubtype.J()[2] as String).lowercase(Locale.ROOT)
    val parameterNamesAndValues = ArrayList<String>()
    var end = typeSubtype.M().q
    var parameterStart: Int
    while (true) {
        // Each scan starts one past the end of the previous match. Reaching the end of the string
        // means every parameter was read.
        parameterStart = end + 1
        if (parameterStart >= value.length) {
            return u8.q_2(value, type, subtype, parameterNamesAndValues.toTypedArray())
        }
        // When no parameter matches at this position, the loop exits to the exception with the
        // unparsed remainder.
        val parameter = u8.q_2.c.b(parameterStart, value) ?: break
        val groups = parameter.s as c8.i_2
        val name = groups.c(1)?.a
        // A match without a name is skipped, and scanning continues after it.
        if (name == null) {
            end = parameter.M().q
            continue
        }
        var parameterValue = groups.c(2)?.a
        if (parameterValue == null) {
            // When group 2 is absent, group 3 is required, and !! throws if it is also missing.
            parameterValue = groups.c(3)!!.a
        } else if (parameterValue.startsWith('\'') && parameterValue.endsWith('\'') && parameterValue.length > 2) {
            parameterValue = parameterValue.substring(1, parameterValue.length - 1)
        }
        parameterNamesAndValues.add(name)
        parameterNamesAndValues.add(parameterValue)
        end = parameter.M().q
    }
    throw IllegalArgumentException(
        "Parameter is not formatted correctly: \"" + value.substring(parameterStart) + "\" for: \"" + value + '"'
    )
}

/**
 * Copies each character in order. An empty string gives an empty array.
 */
fun stringToCharArray(value: String): CharArray {
    val length = value.length
    val chars = CharArray(length)
    for (i in 0 until length) {
        chars[i] = value[i]
    }
    return chars
}

fun resolveExtent(extent: Extent, direction: w4.g_2): Float {
    // w4.a_2 extents carry their own value. Any other extent depends on the direction's ordinal,
    // and ordinals above 1 throw.
    if (extent is w4.a_2) {
        return extent.d
    }
    return when (direction.ordinal) {
        0 -> Float.MIN_VALUE
        1 -> Float.MAX_VALUE
        else -> throw NoWhenBranchMatchedException()
    }
}

/**
 * The high 32 bits hold x and the low 32 bits hold y as float bits. Since NaN never equals itself,
 * a NaN radius always prints as elliptical.
 */
fun cornerRadiusToString(packed: Long): String {
    val x = Float.fromBits((packed shr 32).toInt())
    val y = Float.fromBits((packed and 0xffffffffL).toInt())
    if (x == y) {
        return "CornerRadius.circular(" + Extent.formatFixed(x) + ")"
    }
    return "CornerRadius.elliptical(" + Extent.formatFixed(x) + ", " + Extent.formatFixed(y) + ")"
}
